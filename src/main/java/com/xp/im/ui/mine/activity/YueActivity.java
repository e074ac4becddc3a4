/*
 * Shows a balance screen whose toolbar has a menu from yue_record, a back arrow and a menu
 * listener. Its recharge button opens the recharge screen. Its withdraw button only shows a toast.
 */
package com.xp.im.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.utils.CommonUtils;

public class YueActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    public static void start(Context context) {
        Intent intent = new Intent(context, YueActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yue);
        ButterKnife.bind(this);
        initToolbar();

    }

    private void initToolbar() {
        setSupportActionBar(mToolbar);
        // The back arrow and the menu clicks are handled by listener objects that hold this
        // activity.
        mToolbar.setNavigationIcon(R.mipmap.ic_arrow_back_left_white);
        mToolbar.setTitle("余额");
        mToolbar.setNavigationOnClickListener(new YueBackListener(this));
        mToolbar.setOnMenuItemClickListener(new GroupMemberMenuListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.yue_record, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @OnClick(R.id.btn_recharge)
    void onClickRecharge() {
        // Repeated quick taps return early, so the recharge screen is not opened twice.
        if (CommonUtils.isFastClick()) {
            return;
        }
        RechargeActivityNew.start3(mContext);
    }

    @OnClick(R.id.btn_tixian)
    void onClickTixian() {
        if (CommonUtils.isFastClick()) {
            return;
        }
        // This only shows a toast. No screen is opened and no request is made.
        showToast("提现");
    }

}
