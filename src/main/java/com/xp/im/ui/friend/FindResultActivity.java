/*
 * Pages through user search results for a SearchUserParam passed in the Intent extras under
 * "params". initViews starts at page 1 and requests it; showUserResults appends each non-empty
 * page to results, advances page and refreshes the list, and once the load-next listener is
 * registered the list can request the following page through onLoadNext. An empty reply shows the
 * no-data text on page 1 and marks the list ended afterwards.
 */
package com.xp.im.ui.friend;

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
import com.xp.im.model.bean.SearchUserBean;
import com.xp.im.model.bean.SearchUserParam;
import com.xp.im.ui.friend.searchadapter.SearchUserAdapter;
import com.xp.im.ui.friend.searchmvp.SearchContract;
import com.xp.im.ui.friend.searchmvp.SearchPresenterImpl;
import com.xp.im.utils.widget.ListViewAutoLoad;

import java.util.ArrayList;
import java.util.List;

public class FindResultActivity extends BaseActivity implements SearchContract.UserResultView,
    ListViewAutoLoad.OnLoadNextListener{

  @BindView(R.id.toolbar) Toolbar mToolbar;
  @BindView(R.id.list_view) ListViewAutoLoad mListView;
  @BindView(R.id.tv_nodata) TextView mTvNodata;

  private SearchUserParam searchParam;
  private SearchPresenterImpl presenter;
  private SearchUserAdapter adapter;
  private int page;
  private String pageSize = "30";
  private List<SearchUserBean> results = new ArrayList<>();

  public static void start(Context ctx, SearchUserParam searchParam){
    Intent intent = new Intent(ctx, FindResultActivity.class);
    Bundle bundle = new Bundle();
    bundle.putSerializable("params", searchParam);
    intent.putExtras(bundle);
    ctx.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_find_result);
    ButterKnife.bind(this);
    initViews();
  }

  private void initViews(){
    setToolBar(mToolbar, R.string.find_result_title);
    searchParam = (SearchUserParam) getIntent().getExtras().getSerializable("params");
    // A missing extra falls back to an empty SearchUserParam so onLoadNext can still read its
    // getters.
    if (null == searchParam) searchParam = new SearchUserParam();
    page = 1;
    results.clear();
    presenter = new SearchPresenterImpl(this, this);
    onLoadNext();
  }

  @Override
  public void showUserResults(List<SearchUserBean> users) {
    if (null != users && users.size() > 0){
      mTvNodata.setVisibility(View.GONE);
      mListView.setVisibility(View.VISIBLE);
      results.addAll(users);
      // page advances only on a non-empty reply; after pages 1 and 2 arrive, the next request asks
      // for page 3.
      page++;
      // The adapter and load-next listener are set up on the first non-empty page, so no auto-load
      // can be triggered before results exist.
      if (null == adapter) {
        adapter = new SearchUserAdapter(this, R.layout.item_find_result, results,
            com.bumptech.glide.Glide.with(this));
        mListView.setAdapter(adapter);
        mListView.setOnLoadNextListener(this);
      } else {
        adapter.updateData(results);
      }
      mListView.setLoading(false);
    } else {
      // page still at 1 means nothing has arrived, so the empty view replaces the list; on later
      // pages the list is only marked ended.
      if (1 == page){
        mTvNodata.setVisibility(View.VISIBLE);
        mListView.setVisibility(View.GONE);
      } else {
        mListView.setEnd(true);
      }
    }
  }

  @Override
  public void onLoadNext() {
    presenter.searchUser2(
        searchParam.getGender(),
        searchParam.getRegion(),
        searchParam.getKey(),
        searchParam.getKey(),
        String.valueOf(page),
        pageSize
    );
  }
}
