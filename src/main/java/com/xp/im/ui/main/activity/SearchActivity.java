/*
 * Lets the user filter their stored friends by a typed keyword. onCreate loads every FriendDb row
 * for the current login JID once. The text watcher then feeds keywords to filterFriends, which
 * rebuilds mResultFriends from that snapshot and pushes it into an adapter created on first use.
 */
package com.xp.im.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.model.db.FriendDb;
import com.xp.im.ui.main.adapter.FriendSearchAdapter;
import com.xp.im.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class SearchActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    @BindView(R.id.iv_delete)
    ImageView mIvDelete;

    @BindView(R.id.et_search)
    EditText mEtSearch;

    @BindView(R.id.list_view)
    ListView mListView;

    private List<FriendDb> mAllFriends;

    List<FriendDb> mResultFriends = new ArrayList<>();
    FriendSearchAdapter mAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);

        loadFriends();
    }

    private void loadFriends() {
        mEtSearch.addTextChangedListener(mSearchWatcher);

        // The list is read only once here, so friends added while the screen is open do not appear
        // until it is reopened.
        mAllFriends = DataSupport.where("loginJid = ?", getLoginJid()).find(FriendDb.class);
    }

    TextWatcher mSearchWatcher = new SearchTextWatcher(this);

    /**
     * Does a case-sensitive substring match on name, nickname or account. An empty keyword matches
     * every friend, because contains("") is true. With friends "Tom" and "Amy", keyword "m"
     * matches both and "T" matches only Tom.
     */
    void filterFriends(String keyword) {
        mResultFriends.clear();

        for (FriendDb friendDb : mAllFriends) {
            if (friendDb.getName().contains(keyword)
                    || friendDb.getNickName().contains(keyword)
                    || friendDb.getAccount().contains(keyword)) {
                mResultFriends.add(friendDb);
            }
        }

        // On the first call the adapter receives mResultFriends itself. Later calls reuse the
        // adapter and pass it the new keyword before the new data.
        if (mAdapter == null) {
            mAdapter = new FriendSearchAdapter(this, R.layout.item_search_list, mResultFriends, keyword);
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.setKeyword(keyword);
            mAdapter.updateData(mResultFriends);
        }
    }

    @OnClick(R.id.iv_back)
    void onClickBack() {
        // forbid click back quickly
        if (CommonUtils.isFastClick()) {
            return;
        }

        finish();
    }

    @OnClick(R.id.iv_delete)
    void onClickDelete() {
        // forbid click delete quickly
        if (CommonUtils.isFastClick()) {
            return;
        }

        // setText fires the registered TextWatcher just as typing does.
        mEtSearch.setText("");
    }
}
