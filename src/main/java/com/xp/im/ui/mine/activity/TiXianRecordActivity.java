/*
 * Paged list of the records that the presenter returns for type "5". initView resets paging,
 * registers this activity as the list's next-page listener and requests page 1. onLoadNext
 * requests the current page again with the same type and page size. showPackList appends each
 * non-empty page and advances page. After the first page, an empty response marks the list as
 * ended; an empty first page hides the list and shows the no-data text.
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
import com.xp.im.ui.mine.adapter.PackPlainAdapter;
import com.xp.im.ui.mine.presenter.AccountContract;
import com.xp.im.ui.mine.presenter.MinePresenter;
import com.xp.im.utils.widget.ListViewAutoLoad;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录
 */
public class TiXianRecordActivity extends BaseActivity implements AccountContract.PackListTwoView, ListViewAutoLoad.OnLoadNextListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.list_view)
    ListViewAutoLoad mListView;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;

    /**
     * Accumulates every page loaded so far; the adapter is always given this whole list.
     */
    private List<PackListBean.ResultBean> records = new ArrayList<>();
    private PackPlainAdapter adapter = null;
    private MinePresenter presenter = null;
    private String type = "5";

    /**
     * Starts at 1 and advances only after a non-empty page. For example, pages 1 and 2 returning
     * 20 rows each leave page at 3, and onLoadNext then asks for page 3.
     */
    private int page = 1;
    private int pageSize = 20;

    /**
     * 启动当前页面
     * @param context 界面的上下文环境
     */
    public static void start(Context context){
        Intent intent = new Intent(context, TiXianRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixian_record);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        setToolBar(mToolbar, "提现记录");

        page = 1;
        records.clear();
        mListView.setOnLoadNextListener(this);

        presenter = new MinePresenter(this, this);
        presenter.loadTixianList(type, page, pageSize);
    }

    @Override
    public void onLoadNext() {
        presenter.loadTixianList(type, page, pageSize);
    }

    @Override
    public void showPackList(List<PackListBean.ResultBean> resultBean) {
        // A non-empty page hides the no-data text, advances page, and either builds the adapter on
        // the first page or refreshes it with the accumulated list.
        if(resultBean != null && resultBean.size() > 0){
            mTvNoData.setVisibility(View.GONE);
            page ++;
            records.addAll(resultBean);
            if(adapter == null){
                adapter = new PackPlainAdapter(mContext, R.layout.item_tixian_record, records);
                mListView.setAdapter(adapter);
            }else {
                adapter.setData(records);
            }
            mListView.setLoading(false);
        }else if(1 != page){
            mListView.setEnd(true);
        }else { // 加载的第一页的数据，就是没有数据
            mListView.setVisibility(View.GONE);
            mTvNoData.setVisibility(View.VISIBLE);
        }
    }
}
