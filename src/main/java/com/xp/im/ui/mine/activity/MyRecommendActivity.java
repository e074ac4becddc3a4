/*
 * Shows a paged list of the people the user has recommended, with the total count in a header,
 * loading pages of 20 through MinePresenter as the list scrolls. pageNo is the next page to
 * request: initViews asks for page 1, onLoadNext asks for the current pageNo, and
 * showRecommendList advances it only when a page brings data. An empty first page swaps the list
 * for a no-data message, while an empty later page marks the list as ended.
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
import com.xp.im.model.bean.RecommendListBean;
import com.xp.im.ui.mine.adapter.RecommendAdapter;
import com.xp.im.ui.mine.presenter.AccountContract;
import com.xp.im.ui.mine.presenter.MinePresenter;
import com.xp.im.utils.widget.ListViewAutoLoad;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的推荐页面<br>
 * 1，我推荐过的人列表<br>
 */
public class MyRecommendActivity extends BaseActivity implements AccountContract.RecommendView, ListViewAutoLoad.OnLoadNextListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.list_view)
    ListViewAutoLoad listView;
    @BindView(R.id.tv_nodata)
    TextView mTvNoData;
    @BindView(R.id.tv_reco_num)
    TextView mTvRecoNum;

    private List<RecommendListBean.ResultBean> recommendList = new ArrayList<>();
    private RecommendAdapter adapter = null;
    private MinePresenter presenter = null;
    /**
     * Example: with 45 people, pages 1 to 3 return 20, 20 and 5 rows and leave pageNo at 4, and
     * the empty page 4 then ends loading.
     */
    private int pageNo = 1, pageSize = 20;
    private String code = null;

    public static void start(Context context, String code) {
        Intent it = new Intent(context, MyRecommendActivity.class);
        it.putExtra("code", code);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_recommend_friend);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        setToolBar(toolbar, "我的推荐");
        pageNo = 1;
        recommendList.clear();
        code = getIntent().getStringExtra("code");
        listView.setOnLoadNextListener(this);
        presenter = new MinePresenter(this, this);
        presenter.loadRecommendList(getLoginAccount(), code, pageNo, pageSize);
    }

    @Override
    public void onLoadNext() {
        presenter.loadRecommendList(getLoginAccount(), code, pageNo, pageSize);
    }

    @Override
    public void showRecommendList(RecommendListBean recommendListBean) {
        // The header count comes from the server's total row count, not from the rows loaded so
        // far.
        mTvRecoNum.setText(String.format("我推荐过的人(%s)", String.valueOf(recommendListBean.getTotalRow())));
        List<RecommendListBean.ResultBean> result = recommendListBean.getResult();
        if (result != null && result.size() > 0) {
            mTvNoData.setVisibility(View.GONE);
            pageNo++;
            recommendList.addAll(result);
            // The adapter is created with the first non-empty page and afterwards only told to
            // refresh from the same growing list.
            if (adapter == null) {
                adapter = new RecommendAdapter(mContext, R.layout.item_mine_recommend_friend, recommendList);
                listView.setAdapter(adapter);
            } else {
                adapter.updateData(recommendList);
            }
            listView.setLoading(false);
        } else {
            if (1 == pageNo) {
                listView.setVisibility(View.GONE);
                mTvNoData.setVisibility(View.VISIBLE);
            } else {
                listView.setEnd(true);
            }
        }
    }
}
