/*
 * Shows the customer-service entry screen: onCreate binds views with ButterKnife and then runs
 * initView, which sets the toolbar and decides whether the announcement row is shown. Two click
 * handlers, each ignored when CommonUtils.isFastClick reports a rapid repeat, open the
 * customer-service detail screen or a web page in ShowH5Activity.
 */
package com.xp.im.ui.main.activity;

import com.xp.im.AppConstants;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.ui.common.ShowH5Activity;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.SharedPrefUtils;

public class CustomerServiceActivity extends BaseActivity {

    @BindView(R.id.tv_system_announcement)
    TextView mTvSystemAnnouncement;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    public static void start(Context context) {
        Intent intent = new Intent(context, CustomerServiceActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_service);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        setToolBar(toolbar, "客服中心");

        // The key is the login account followed by "reco_code". A missing entry yields the empty
        // default, so the announcement row stays hidden until a code is stored for this account.
        String code = SharedPrefUtils.getStringWithDefault(mContext, getLoginAccount() + "reco_code", "");
        if (!TextUtils.isEmpty(code)) {
            mTvSystemAnnouncement.setVisibility(View.VISIBLE);
        } else {
            mTvSystemAnnouncement.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_customer_service)
    void onClickCS() {
        if (!CommonUtils.isFastClick()) {
            CustomerServiceDetailActivity.start(mContext);
        }
    }

    @OnClick(R.id.tv_system_announcement)
    void onClickSA() {
        if (!CommonUtils.isFastClick()) {
            // The page address is AppConstants.WEB_BASE_URL with the article list path appended
            // directly; no separator is inserted between them.
            ShowH5Activity.startWithUrl(this, AppConstants.WEB_BASE_URL + "red-admin/newsArticle/appListPage");
        }
    }
}
