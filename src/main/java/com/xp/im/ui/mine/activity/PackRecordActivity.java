/*
 * Paged list of records for one type chosen by the caller. The string resource id passed to launch
 * becomes the toolbar title and is mapped to a type code. onLoadNext asks MinePresenter for page
 * mPageIndex of mPageSize rows. showPackList appends each non-empty page to one shared list and
 * moves the page index forward. An empty reply after the first page marks the list as ended.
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
import com.xp.im.ui.mine.adapter.PackRecordAdapter;
import com.xp.im.ui.mine.presenter.AccountContract;
import com.xp.im.ui.mine.presenter.MinePresenter;
import com.xp.im.utils.widget.ListViewAutoLoad;

import java.util.ArrayList;
import java.util.List;

public class PackRecordActivity extends BaseActivity
        implements AccountContract.PackListFiveView
        , ListViewAutoLoad.OnLoadNextListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.listView)
    ListViewAutoLoad listView;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    /**
     * Holds the string resource id from the intent; it defaults to pack_type_title when the extra
     * is absent.
     */
    private int mTypeResId;
    private List<PackListBean.ResultBean> mDataList = new ArrayList<>();
    private PackRecordAdapter mAdapter = null;
    private MinePresenter mPresenter = null;
    /**
     * Kept at "1" when the id matches none of the four branches, for example the default title id.
     */
    private String mTypeCode = "1";
    /**
     * The next page to request; it starts at 1 and grows only when a non-empty page arrives.
     */
    private int mPageIndex = 1;
    private int mPageSize = 20;

    public static void launch(Context context, int typeNameResId) {
        Intent intent = new Intent(context, PackRecordActivity.class);
        intent.putExtra("typeNameResId", typeNameResId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pack_record);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        mTypeResId = getIntent().getIntExtra("typeNameResId", R.string.pack_type_title);
        setToolBar(toolbar, mTypeResId);
        mPageIndex = 1;
        mDataList.clear();
        // The mapping is send to "6", grep to "7", thunder to "1" and cow to "2".
        if (mTypeResId == R.string.pack_type_record_send) {
            mTypeCode = "6";
        } else if (mTypeResId == R.string.pack_type_record_grep) {
            mTypeCode = "7";
        } else if (mTypeResId == R.string.pack_type_record_thunder) {
            mTypeCode = "1";
        } else if (mTypeResId == R.string.pack_type_record_cow) {
            mTypeCode = "2";
        }
        // The listener is attached before the first load, so scrolling can ask for the following
        // pages.
        listView.setOnLoadNextListener(this);
        mPresenter = new MinePresenter(this, this);
        // The first page is requested directly, without waiting for a scroll.
        onLoadNext();
    }

    @Override
    public void onLoadNext() {
        mPresenter.loadPackList(mTypeCode, mPageIndex, mPageSize);
    }

    @Override
    public void showPackList(List<PackListBean.ResultBean> dataList) {
        // With a full first page of 20 rows, mPageIndex goes from 1 to 2 and mDataList holds 20
        // rows.
        if (dataList != null && dataList.size() > 0) {
            mTvNoData.setVisibility(View.GONE);
            mPageIndex++;
            mDataList.addAll(dataList);
            // The adapter is built once, on the first non-empty page; later pages pass the same
            // growing list to setData.
            if (mAdapter == null) {
                mAdapter = new PackRecordAdapter(mContext, R.layout.item_pack_reord, mDataList);
                listView.setAdapter(mAdapter);
            } else {
                mAdapter.setData(mDataList);
            }
            // Clearing the loading flag lets the list ask for the next page.
            listView.setLoading(false);
        } else {
            // A null or empty first page changes nothing, so mTvNoData keeps its layout
            // visibility; an empty page after that ends paging.
            if (1 != mPageIndex) {
                listView.setEnd(true);
            }
        }
    }
}
