/*
 * Shows the user's recharge records as a list that loads more pages on demand. initData resets
 * paging and asks MinePresenter for page 1, and each reply arrives in showPackList, which appends
 * the rows, advances page and creates or refreshes the adapter. ListViewAutoLoad calls onLoadNext
 * to fetch the next page. An empty reply before any page has arrived shows the no-data text, while
 * one after that marks the list as ended.
 */
package com.xp.im.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.model.bean.PackListBean;
import com.xp.im.ui.mine.adapter.PackGainAdapter;
import com.xp.im.ui.mine.presenter.AccountContract;
import com.xp.im.ui.mine.presenter.MinePresenter;
import com.xp.im.utils.widget.ListViewAutoLoad;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值记录
 */

public class RechargeRecordActivity extends BaseActivity implements AccountContract.PackListThreeView
        , ListViewAutoLoad.OnLoadNextListener {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.list_view)
    ListViewAutoLoad mListView;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;

    /**
     * One list that keeps growing as pages arrive; the adapter is built on it and refreshed with
     * it.
     */
    private List<PackListBean.ResultBean> records = new ArrayList<>();
    private PackGainAdapter adapter = null;
    private MinePresenter presenter = null;

    /**
     * Fixed record type passed unchanged to every loadRechargeList call.
     */
    private String type = "3";
    /**
     * One-based number of the next page to request; it is only incremented after a non-empty page
     * arrives.
     */
    private int page = 1;
    private int pageSize = 20;

    public static void start(Context context) {
        Intent intent = new Intent(context, RechargeRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_record);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        setToolBar(mToolbar, "充值记录");
        page = 1;
        // Emptied before the first request so records from an earlier load are not shown twice.
        records.clear();
        mListView.setOnLoadNextListener(this);
        presenter = new MinePresenter(this, this);
        presenter.loadRechargeList(type, page, pageSize);
    }

    @Override
    public void onLoadNext() {
        // Requests page as it stands, which showPackList has already moved past the last page
        // received.
        presenter.loadRechargeList(type, page, pageSize);
    }

    @Override
    public void showPackList(List<PackListBean.ResultBean> list) {
        if (list != null && list.size() > 0) {
            mTvNoData.setVisibility(View.GONE);
            // With pageSize 20, the first non-empty reply moves page from 1 to 2, so the next
            // onLoadNext asks for page 2.
            page++;
            records.addAll(list);
            if (adapter == null) {
                adapter = new PackGainAdapter(mContext, R.layout.item_recharge_record, records);
                mListView.setAdapter(adapter);
            } else {
                adapter.setData(records);
            }
            // Releases the list's loading state so scrolling can trigger onLoadNext again.
            mListView.setLoading(false);
        } else {
            // page is still 1 only if no rows have ever arrived, so the screen swaps the list for
            // the no-data text.
            if (1 == page) {
                mListView.setVisibility(View.GONE);
                mTvNoData.setVisibility(View.VISIBLE);
            } else {
                // A later empty page means every record is shown; loading is not reset here.
                mListView.setEnd(true);
            }
        }
    }
}
