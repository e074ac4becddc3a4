/*
 * Shows the account's current auto-clear setting for messages and lets the user pick a new one
 * from a list. setupViews sets up the toolbar and writes the text stored in AccountHelper into the
 * row. Tapping the row opens a dialog whose choices are paired by index with the values in
 * autoTimes and handled by AutoClearTimeListener. setAutoClearMsg colors the middle word of a
 * three-word text black.
 */
package com.xp.im.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.utils.AccountHelper;
import com.xp.im.utils.LogUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 隐私设置
 */
public class PrivacySettingActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_auto_clear_msg)
    TextView mTvAutoClearMsg;
    @BindView(R.id.ll_auto_clear)
    LinearLayout mLlAutoClear;

    public static void start(Context context) {
        Intent starter = new Intent(context, PrivacySettingActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_privacy);
        ButterKnife.bind(this);

        setupViews();
    }

    private void setupViews() {
        mToolbar.setTitle(R.string.privacy_setting_title);
        mToolbar.setNavigationIcon(R.mipmap.ic_arrow_back_left_white);
        setSupportActionBar(mToolbar);
        // Back navigation is handled by PrivacySettingBackListener, built with this activity.
        mToolbar.setNavigationOnClickListener(new PrivacySettingBackListener(this));

        //show current auto clean time
        setAutoClearMsg(AccountHelper.getInstance(mContext).getAutoClearMsg());
    }

    @OnClick(R.id.ll_auto_clear)
    void onClickAutoClearSetting() {
        String[] items = getResources().getStringArray(R.array.group_detail_chat_auto_clear_dialog_item);
        // Paired with items by index, so the string array must list exactly six entries in the
        // same order.
        int[] autoTimes = new int[]{0, 1, 12, 24, 72, 168};
        new AlertDialog.Builder(this)
                .setTitle(R.string.privacy_setting_auto_clear_dialog_title)
                .setItems(items, new AutoClearTimeListener(this, items,autoTimes))
                .create()
                .show();
    }

    /**
     * A value of zero or less selects the forbid message; otherwise msg is formatted into the
     * title string. OK goes to NoOpDialogListener and Cancel only dismisses.
     */
    private void showAutoClearConfirm(final long value, final String msg, String server) {
        String confirm;
        if (value <= 0) {
            confirm = getString(R.string.privacy_setting_auto_clear_default_time_dialog_title_forbit);
        } else {
            confirm = String.format(getString(R.string.privacy_setting_auto_clear_default_time_dialog_title), msg);
        }
        new AlertDialog.Builder(this)
                .setMessage(confirm)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, new NoOpDialogListener(this))
                .create()
                .show();
    }

    /**
     * Empty text falls back to the default string. If the text splits on single spaces into
     * exactly three parts, the middle part is compiled as a regex and every match in the whole
     * text is colored black: "Clear 24h history" colors "24h", chars 6 to 9. Any other shape is
     * shown as plain text, and any exception also falls back to plain text and is logged.
     */
    void setAutoClearMsg(String otherSide) {
        try {
            if (TextUtils.isEmpty(otherSide)) {
                otherSide = getString(R.string.privacy_setting_auto_clear_msg_default);
            }
            String[] split = otherSide.split(" ");
            if (split.length == 3) {
                String data = otherSide;
                String prepareColor = split[1];
                SpannableString spannableString = new SpannableString(data);
                Pattern pattern = Pattern.compile(prepareColor);
                Matcher matcher = pattern.matcher(spannableString);
                while (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), start, end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                mTvAutoClearMsg.setText(spannableString);
            } else {
                mTvAutoClearMsg.setText(otherSide);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mTvAutoClearMsg.setText(otherSide);
            LogUtils.logError("GroupChatInfoActivity setAutoClearMsg error: " + e);
        }
    }
}
