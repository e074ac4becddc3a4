/*
 * Shows the user's transfer records as a paged list. onCreate binds views and asks the presenter
 * for page 1; the presenter answers through showTransferRecords, which appends each non-empty
 * page, moves the page counter forward and creates or refreshes the adapter. When the list reaches
 * its end, onLoadNext requests the page the counter now holds.
 */
package com.xp.im.ui.main.activity;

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
import com.xp.im.model.bean.TransferDetailBean;
import com.xp.im.ui.main.adapter.TransferDetailAdapter;
import com.xp.im.ui.main.presenter.MainContract;
import com.xp.im.ui.main.presenter.MainPresenterImpl;
import com.xp.im.utils.widget.ListViewAutoLoad;

import java.util.ArrayList;
import java.util.List;

public class TransferRecordActivity extends BaseActivity implements MainContract.TransferRecordView, ListViewAutoLoad.OnLoadNextListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.list_view)
    ListViewAutoLoad mListView;
    @BindView(R.id.tv_nodata)
    TextView mTvNodata;

    private MainPresenterImpl presenter = null;
    /**
     * Number of the next page to request; it starts at 1 and goes up by one after each non-empty
     * result.
     */
    private int page = 1;
    private TransferDetailAdapter adapter = null;
    private List<TransferDetailBean> transferList = new ArrayList<>();

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, TransferRecordActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_record);
        ButterKnife.bind(this);

        loadData();
    }

    private void loadData() {
        setToolBar(mToolbar, R.string.tra_record_title);
        presenter = new MainPresenterImpl(this, this);
        // Resetting page and clearing the list before the first request makes the page-1 empty
        // check below mean there are no records at all.
        page = 1;
        transferList.clear();

        presenter.loadTransferRecords(page);
    }

    @Override
    public void showTransferRecords(List<TransferDetailBean> data) {
        if (data != null && data.size() > 0) {
            mTvNodata.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
            transferList.addAll(data);
            // The counter moves only on a non-empty result, so a null or empty reply leaves the
            // same page to be asked for again.
            page++;

            if (adapter == null) {
                // The adapter and the load-next listener are created only once the first non-empty
                // page arrives, so the list cannot ask for more before it has data.
                adapter = new TransferDetailAdapter(this, R.layout.item_transfer_record, transferList);
                mListView.setAdapter(adapter);
                mListView.setOnLoadNextListener(this);
            } else {
                // transferList now holds every page loaded so far, so the adapter gets the whole
                // list and not just this page.
                adapter.updateData(transferList);
            }

            mListView.setLoading(false);
        } else {
            // An empty reply for page 1 swaps the list for the no-data text; an empty reply for a
            // later page marks the list as ended.
            if (1 == page) {
                mTvNodata.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.GONE);
            } else {
                mListView.setEnd(true);
            }
        }
    }

    @Override
    public void onLoadNext() {
        // Uses the counter as it stands, which already points past the last page loaded.
        presenter.loadTransferRecords(page);
    }
}
