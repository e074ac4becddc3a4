/*
 * Settings screen for new-message alerts. onCreate binds the views and builds the toolbar. Inside
 * initToolbar it also creates a MinePresenter and asks it for the show-detail setting, and the
 * answer comes back through setDetailEnabled. initSettings then fills four checkboxes from stored
 * booleans that default to true and attaches a listener to each one. The same detail checkbox is
 * set both from preferences and from the presenter, so whichever runs last decides what the user
 * sees.
 */
package com.xp.im.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.ui.mine.presenter.AccountContract;
import com.xp.im.ui.mine.presenter.MinePresenter;
import com.xp.im.utils.SharedPrefUtils;

public class NewMessageRemindActivity extends BaseActivity implements AccountContract.NicknameView {


    /**
     * Null until initToolbar runs; it is created there, not in onCreate.
     */
    MinePresenter mPresenter;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.cb_voice)
    CheckBox mCbVoice;
    @BindView(R.id.cb_shock)
    CheckBox mCbShock;
    @BindView(R.id.cb_show_notification)
    CheckBox mCbShowNotification;
    @BindView(R.id.cb_show_notification_detail)
    CheckBox mCbShowNotificationDetail;
    @BindView(R.id.ll_other)
    LinearLayout mLlOther;

    public static void launch(Context context) {
        Intent intent = new Intent(context, NewMessageRemindActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_message_remind);
        ButterKnife.bind(this);
        initToolbar();
        initSettings();
    }


    private void initToolbar() {
        mToolbar.setTitle(R.string.new_message_remind_title);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.ic_arrow_back_left_white);
        mToolbar.setNavigationOnClickListener(new NewMessageRemindBackListener(this));
        // The presenter gets this activity as its NicknameView, which is how setDetailEnabled gets
        // called.
        mPresenter = new MinePresenter(mContext, this);
        mPresenter.getMsgShowDetail();
    }

    /**
     * description : init settings value and listeners
     */
    private void initSettings() {

        //notification
        boolean b = SharedPrefUtils.getBooleanWithDefault(this, "new_message_is_show_notification", true);
        // The box is checked before its listener is attached, so setting the stored value does not
        // fire the listener.
        mCbShowNotification.setChecked(b);
        //如果关闭了新消息提醒, 将其他选项设置不可见
        mLlOther.setVisibility(b ? View.VISIBLE : View.GONE);
        mCbShowNotification.setOnCheckedChangeListener(new NewMessageRemindCheckedListener(this));

        //show detail
        b = SharedPrefUtils.getBooleanWithDefault(this, "new_message_is_show_detail", true);
        mCbShowNotificationDetail.setChecked(b);
        mCbShowNotificationDetail.setOnCheckedChangeListener(new NewMessageShowDetailListener(this));

        //voice
        b = SharedPrefUtils.getBooleanWithDefault(this, "new_message_is_voice", true);
        mCbVoice.setChecked(b);
        mCbVoice.setOnCheckedChangeListener(new NewMessageVoiceListener(this));

        //shock
        b = SharedPrefUtils.getBooleanWithDefault(this, "new_message_is_shock", true);
        mCbShock.setChecked(b);
        mCbShock.setOnCheckedChangeListener(new NewMessageShockListener(this));


    }

    @Override
    public void setDetailEnabled(String data) {
        // Only the exact string "1" checks the box; null or any other value clears it. A change of
        // state fires the listener attached in initSettings.
        mCbShowNotificationDetail.setChecked("1".equals(data));

    }
}
