/*
 * Shows the balance history as a paged, auto-loading list. MinePresenter fetches pages of pageSize
 * 20 for balanceType "0"; each non-empty reply reaches showPackList, which appends to records,
 * advances page and refreshes the adapter, while ListViewAutoLoad calls onLoadNext to request the
 * next page. An empty first page swaps the list for the no-data text, and an empty later page
 * marks the list's end.
 */
package com.xp.im.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.model.bean.PackListBean;
import com.xp.im.ui.mine.adapter.PackTradeAdapter;
import com.xp.im.ui.mine.presenter.AccountContract;
import com.xp.im.ui.mine.presenter.MinePresenter;
import com.xp.im.utils.widget.ListViewAutoLoad;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的账户中：余额记录
 */
public class YueRecordActivity extends BaseActivity implements
    AccountContract.PackListFourView, ListViewAutoLoad.OnLoadNextListener {

  @BindView(R.id.toolbar)
  Toolbar mToolbar;
  @BindView(R.id.list_view)
  ListViewAutoLoad mListView;
  @BindView(R.id.tv_no_data)
  TextView mTvNoData;

  /**
   * Holds every record loaded so far; the adapter is built on this same list, so it grows with
   * each page.
   */
  private List<PackListBean.ResultBean> records = new ArrayList<>();
  private PackTradeAdapter adapter = null;
  private MinePresenter presenter = null;

  /**
   * Sent unchanged with every request; page starts at 1 and only showPackList advances it.
   */
  private String balanceType = "0";
  private int page = 1;
  private int pageSize = 20;

  /**
   * Starts the screen from any Context with a plain Intent carrying no extras.
   */
  public static void start(Context mContext) {
    Intent intent = new Intent(mContext, YueRecordActivity.class);
    mContext.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_balance_record);
    ButterKnife.bind(this);
    initView();
  }

  private void initView() {
    setToolBar(mToolbar, "余额明细");
    // Paging is reset before the first request, so showPackList treats the reply as page 1.
    page = 1;
    records.clear();
    mListView.setOnLoadNextListener(this);
    presenter = new MinePresenter(this, this);
    presenter.loadYueList(balanceType, page, pageSize);
  }

  @Override
  public void onLoadNext() {
    // Requests the page held in page, which showPackList has already moved past the last loaded
    // one.
    presenter.loadYueList(balanceType, page, pageSize);
  }

  @Override
  public void showPackList(List<PackListBean.ResultBean> records) {
    // Example: page 1 brings 20 rows and page becomes 2; onLoadNext asks for page 2, and if that
    // is empty page stays 2 and setEnd(true) is called.
    if (records == null || records.size() <= 0) {
      if (1 == this.page) {
        mListView.setVisibility(View.GONE);
        mTvNoData.setVisibility(View.VISIBLE);
      } else {
        mListView.setEnd(true);
      }
      return;
    }
    mTvNoData.setVisibility(View.GONE);
    this.page++;
    this.records.addAll(records);
    // The adapter is created on the first non-empty page only; later pages call updateData with
    // the grown list.
    if (adapter == null) {
      adapter = new PackTradeAdapter(mContext, R.layout.item_balance_record, this.records);
      mListView.setAdapter(adapter);
    } else {
      adapter.updateData(this.records);
    }
    mListView.setLoading(false);
  }
}
