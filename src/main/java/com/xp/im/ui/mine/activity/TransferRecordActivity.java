/*
 * Lists records page by page. The first page loads in initView, and each later page loads when the
 * list asks for more. showPackList appends each non-empty page to one shared list and advances the
 * page number. It shows an empty-state label when page one is empty and marks the list finished
 * when a later page is empty.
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
import com.xp.im.ui.mine.adapter.PackSignedAdapter;
import com.xp.im.ui.mine.presenter.AccountContract;
import com.xp.im.ui.mine.presenter.MinePresenter;
import com.xp.im.utils.widget.ListViewAutoLoad;

import java.util.ArrayList;
import java.util.List;

public class TransferRecordActivity extends BaseActivity implements AccountContract.PackListView, ListViewAutoLoad.OnLoadNextListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.list_view)
    ListViewAutoLoad mListView;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;

    private List<PackListBean.ResultBean> records = new ArrayList<PackListBean.ResultBean>();
    private PackSignedAdapter adapter = null;
    private MinePresenter presenter = null;
    /**
     * Sent unchanged with every page request.
     */
    private String recordType = "4";
    /**
     * The next page to request. It advances only when a page returns data, so a failed or empty
     * load asks for the same page again.
     */
    private int pageIndex = 1;
    private int pageSize = 20;

    public static void start(Context context) {
        Intent intent = new Intent(context, TransferRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_record);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setToolBar(mToolbar, "转账记录");
        // Starting from page 1 with no records is what lets showPackList tell "nothing at all"
        // from "no more".
        pageIndex = 1;
        records.clear();
        mListView.setOnLoadNextListener(this);
        presenter = new MinePresenter(this, this);
        presenter.loadTransferList(recordType, pageIndex, pageSize);
    }

    @Override
    public void onLoadNext() {
        presenter.loadTransferList(recordType, pageIndex, pageSize);
    }

    @Override
    public void showPackList(List<PackListBean.ResultBean> data) {
        // For example, a first page of 20 rows makes pageIndex 2 and holds 20 records. A second
        // page of 5 makes pageIndex 3 and 25 records.
        if (data != null && data.size() > 0) {
            mTvNoData.setVisibility(View.GONE);
            pageIndex++;
            records.addAll(data);
            // The adapter is created once with the records list. Later pages pass the whole grown
            // list to refreshData.
            if (adapter == null) {
                adapter = new PackSignedAdapter(mContext, R.layout.item_transfer_record, records);
                mListView.setAdapter(adapter);
            } else {
                adapter.refreshData(records);
            }
            // Clearing the loading flag lets the list trigger the next load.
            mListView.setLoading(false);
        } else if (1 == pageIndex) {
            mListView.setVisibility(View.GONE);
            mTvNoData.setVisibility(View.VISIBLE);
        } else {
            // An empty later page tells the list there is nothing more to load.
            mListView.setEnd(true);
        }
    }

}
