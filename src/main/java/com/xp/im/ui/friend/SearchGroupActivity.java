/*
 * Collects a group search keyword and opens SearchGroupResultActivity with it; its binding class
 * routes the search button's clicks to onClickSearch.
 */
package com.xp.im.ui.friend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.utils.CommonUtils;

public class SearchGroupActivity extends BaseActivity {
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.et_key) EditText mEtKey;

    public static void start(Context context) {
        Intent intent = new Intent(context, SearchGroupActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_group);
        ButterKnife.bind(this);
        initToolbar();
    }

    private void initToolbar() {
        setToolBar(mToolbar, R.string.search_group_title);
    }

    @OnClick(R.id.btn_search) void onClickSearch() {
        if (!CommonUtils.isFastDoubleClick()) {
            // The keyword is trimmed but not checked, so an empty string is passed on;
            // isFastDoubleClick drops a rapid repeat tap so two result screens are not opened at
            // once.
            SearchGroupResultActivity.start(mContext,  mEtKey.getText().toString().trim());
        }
    }
}
