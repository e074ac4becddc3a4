/*
 * Shows group search results for the keyword in the launching intent, loading them page by page.
 * initData resets the page to 1 and asks SearchPresenterImpl for the first page; showGroupResults
 * appends each non-empty page and advances the counter, and ListViewAutoLoad calls onLoadNext for
 * the next page once the first results are in.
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
import com.xp.im.model.bean.SearchGroupBean;
import com.xp.im.ui.friend.searchadapter.SearchGroupAdapter;
import com.xp.im.ui.friend.searchmvp.SearchContract;
import com.xp.im.ui.friend.searchmvp.SearchPresenterImpl;
import com.xp.im.utils.widget.ListViewAutoLoad;

import java.util.ArrayList;
import java.util.List;

public class SearchGroupResultActivity extends BaseActivity implements SearchContract.GroupResultView, ListViewAutoLoad.OnLoadNextListener {
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.tv_nodata) TextView mTvNodata;
    @BindView(R.id.list_view) ListViewAutoLoad mListView;

    private SearchGroupAdapter adapter = null;
    private List<SearchGroupBean> groups = new ArrayList<>();

    private String keyword;
    /**
     * Next page to request, starting at 1; it advances only when a page comes back non-empty.
     */
    private int page;
    private String pageSize = "30";

    private SearchPresenterImpl presenter;

    public static void start(Context context, String keyword) {
        Intent intent = new Intent(context, SearchGroupResultActivity.class);
        intent.putExtra("key", keyword);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_group_result);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        setToolBar(mToolbar, R.string.search_result_title);
        keyword = getIntent().getStringExtra("key");
        page = 1;
        groups.clear();
        presenter = new SearchPresenterImpl(this, this);
        onLoadNext();
    }

    @Override
    public void showGroupResults(List<SearchGroupBean> groups) {
        if (groups != null && groups.size() > 0) {
            mTvNodata.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
            this.groups.addAll(groups);
            page++;
            if (adapter == null) {
                adapter = new SearchGroupAdapter(this, R.layout.item_search_group_result, this.groups);
                mListView.setAdapter(adapter);
                // Attaching the load-next listener only after the first non-empty page keeps an
                // empty search from triggering further loads.
                mListView.setOnLoadNextListener(this);
            } else {
                adapter.refreshData(this.groups);
            }
            // Clears the loading state so the list can ask for the following page.
            mListView.setLoading(false);
        } else {
            // An empty reply on page 1 means no results at all; later, for example after one page
            // of 30 has moved page to 2, an empty reply marks the end of the list.
            if (1 == page) {
                mTvNodata.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.GONE);
            }else{
                mListView.setEnd(true);
            }
        }
    }

    @Override
    public void onLoadNext() {
        // The keyword fills both search parameters of searchGroup2.
        presenter.searchGroup2(keyword, keyword, String.valueOf(page), pageSize);
    }
}
