/*
 * Drives the pay-password screen as a small state machine. The "type" extra picks the starting
 * state (set, reset or forget); when it is none of the three, the presenter's reply to
 * checkPayPasswordSet arrives in showPasswordCheck, which picks reset on code 0 and set otherwise.
 * Each completed entry reaches inputPasswd, which either stores it and advances mState or sends
 * hashed-then-encrypted values to MainPresenterImpl. Presenter callbacks then advance the state or
 * finish the activity. mFirstPasswd, mConfirmPasswd and mOldPasswd keep their values across
 * states, so a change request can pair the old password with the new one.
 */
package com.xp.im.ui.main.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.base.BaseResponse;
import com.xp.im.model.event.EventCommon;
import com.xp.im.ui.chat.widget.VirtualKeyboardView;
import com.xp.im.ui.main.presenter.MainContract;
import com.xp.im.ui.main.presenter.MainPresenterImpl;
import com.xp.im.utils.AccountHelper;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.CryptoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付密码设置
 */
public class PayPasswdActivity extends BaseActivity implements MainContract.PayPasswordView {

    public static final String SET_PASSWD_TYPE = "set_passwd";
    public static final String RESET_PASSWD_TYPE = "reset_passwd";
    public static final String FORGET_PASSWD_TYPE = "forget_passwd";

    /**
     * Callers pass one of the three *_TYPE constants. Any other value, including null, makes
     * initState ask the presenter whether a password already exists.
     */
    public static void start(Context context, String type) {
        Intent intent = new Intent(context, PayPasswdActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * 支付密码类型
     */
    private String mType;
    /**
     * 原支付密码
     */
    private String mOldPasswd;
    /**
     * 第一次输入支付密码
     */
    private String mFirstPasswd;
    /**
     * 第二次输入支付密码
     */
    private String mConfirmPasswd;

    @BindView(R.id.tv_pass1)
    TextView mTvPass1;
    @BindView(R.id.tv_pass2)
    TextView mTvPass2;
    @BindView(R.id.tv_pass3)
    TextView mTvPass3;
    @BindView(R.id.tv_pass4)
    TextView mTvPass4;
    @BindView(R.id.tv_pass5)
    TextView mTvPass5;
    @BindView(R.id.tv_pass6)
    TextView mTvPass6;

    @BindView(R.id.tv_tips)
    TextView mTvTips;

    @BindView(R.id.virtualKeyboardView)
    VirtualKeyboardView mVirtualKeyboardView;
    private MainPresenterImpl mPresenter = null;

    List<String> mPasswdList = new ArrayList<>();
    List<TextView> mPasswdViews = new ArrayList<>();

    /**
     * Until initState or showPasswordCheck assigns one of these, mState stays 0, and any entry
     * falls into the default branch with an error toast.
     */
    private final int STATE_SET_FIRST = 1;
    private final int STATE_SET_CONFIRM = 2;
    private final int STATE_RESET_OLD = 3;
    private final int STATE_FORGET_NEW = 4;
    private final int STATE_RESET_CONFIRM = 5;

    private int mState = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_passwd);
        // Binding must come before initState, which writes to mTvTips and adds the bound pass
        // views to mPasswdViews.
        ButterKnife.bind(this);

        initState();
    }

    private void initState() {
        mType = getIntent().getStringExtra("type");
        // The activity is passed both as the context and as the PayPasswordView that receives
        // presenter results.
        mPresenter = new MainPresenterImpl(this, this);

        if (PayPasswdActivity.SET_PASSWD_TYPE.equals(mType)) {
            setToolBar(mToolbar, R.string.pay_passwd_title_set);
            mTvTips.setText(R.string.pay_passwd_set);
            mState = STATE_SET_FIRST;
        } else if (PayPasswdActivity.RESET_PASSWD_TYPE.equals(mType)) {
            setToolBar(mToolbar, R.string.pay_passwd_title_reset);
            mTvTips.setText(R.string.pay_passwd_reset);
            mState = STATE_RESET_OLD;
        } else if (PayPasswdActivity.FORGET_PASSWD_TYPE.equals(mType)) {
            setToolBar(mToolbar, R.string.pay_passwd_title_forget);
            // Forget skips old-password entry: calling onOldPasswordVerified directly sets
            // STATE_FORGET_NEW and its tip, so this flow starts at new-password entry.
            onOldPasswordVerified();
        } else {
            mPresenter.checkPayPasswordSet();
        }

        // mPasswdViews holds the six digit boxes in display order, and clearing it first keeps it
        // at exactly six.
        mPasswdList.clear();
        mPasswdViews.clear();
        mPasswdViews.add(mTvPass1);
        mPasswdViews.add(mTvPass2);
        mPasswdViews.add(mTvPass3);
        mPasswdViews.add(mTvPass4);
        mPasswdViews.add(mTvPass5);
        mPasswdViews.add(mTvPass6);

        initKeyboard();

        // The phone check runs after state setup, so the bind-phone dialog appears over an already
        // initialized screen.
        String phone = AccountHelper.getInstance(mContext).getPhone();
        if (TextUtils.isEmpty(phone)) {
            showBindPhoneDialog();
        }
    }

    private void showBindPhoneDialog() {
        // Not cancelable, so back presses or outside touches cannot dismiss it and the user must
        // choose one of the two buttons.
        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setMessage("设置支付密码需要绑定手机号，是否去绑定？")
                .setCancelable(false)
                .setPositiveButton("去绑定", new PayPasswdForgetClickListener(this))
                .setNegativeButton(R.string.cancel, new PayPasswdCancelListener(this))
                .create();
        dialog.show();
        // The negative button's colour is set only after show(), because AlertDialog's buttons do
        // not exist before the dialog is shown.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#666666"));
    }

    private void initKeyboard() {
        mVirtualKeyboardView.init();
        mVirtualKeyboardView.getLayoutBack().setOnClickListener(new PayPasswdHideKeyboardListener(this));
        mVirtualKeyboardView.getGridView().setOnItemClickListener(new PayPasswdKeypadItemClickListener(this));
    }

    @OnClick({R.id.tv_pass1, R.id.tv_pass2, R.id.tv_pass3, R.id.tv_pass4, R.id.tv_pass5, R.id.tv_pass6})
    void onClickShowKeboard(TextView tv) {
        mVirtualKeyboardView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPasswordCheck(BaseResponse response) {
        // Code 0 means a password already exists, so the user must first enter the old one; any
        // other code starts a fresh set.
        if (response.getCode() == 0) {
            setToolBar(mToolbar, R.string.pay_passwd_title_reset);
            mTvTips.setText(R.string.pay_passwd_reset);
            mState = STATE_RESET_OLD;
        } else {
            setToolBar(mToolbar, R.string.pay_passwd_title_set);
            mTvTips.setText(R.string.pay_passwd_set);
            mState = STATE_SET_FIRST;
        }
    }

    /**
     * Acts on one completed entry according to mState. In the set flow, a first entry "123456" is
     * kept in mFirstPasswd and moves the state to STATE_SET_CONFIRM. A second "123456" then sends
     * the encoded, encrypted value, while "654321" shows a mismatch toast and returns to
     * STATE_SET_FIRST.
     */
    void inputPasswd(String passwd) {
        switch (mState) {
            case STATE_SET_FIRST: {
                mFirstPasswd = passwd;
                mState = STATE_SET_CONFIRM;
                mTvTips.setText(R.string.pay_passwd_set_again);
                break;
            }
            case STATE_SET_CONFIRM: {
                mConfirmPasswd = passwd;

                // A mismatch discards both entries and restarts from the first one, rather than
                // asking again only for the confirmation.
                if (mFirstPasswd.equals(mConfirmPasswd)) {
                    mPresenter.setPayPassword(CryptoUtils.encrypt(CommonUtils.encodePasswd(mFirstPasswd)));
                } else {
                    showToast(R.string.pay_passwd_input_not_same);

                    mTvTips.setText(R.string.pay_passwd_set);
                    mState = STATE_SET_FIRST;
                }
                break;
            }
            case STATE_RESET_OLD: {
                mOldPasswd = passwd;
                // Only sends the old password for checking. The state stays STATE_RESET_OLD and
                // moves on only when onOldPasswordVerified runs.
                mPresenter.checkOldPassword(CryptoUtils.encrypt(CommonUtils.encodePasswd(mOldPasswd)));
                break;
            }
            // Shared by the forget and reset flows: both reach new-password entry through
            // onOldPasswordVerified, the only method that sets this state.
            case STATE_FORGET_NEW: {
                mFirstPasswd = passwd;
                mState = STATE_RESET_CONFIRM;
                mTvTips.setText(R.string.pay_passwd_reset_new_passwd_again);
                break;
            }
            case STATE_RESET_CONFIRM: {
                mConfirmPasswd = passwd;
                if (mFirstPasswd.equals(mConfirmPasswd)) {
                    // mType tells the two flows apart. The change branch needs mOldPasswd, which
                    // only STATE_RESET_OLD stores.
                    if (PayPasswdActivity.FORGET_PASSWD_TYPE.equals(mType)) {
                        mPresenter.forgetPayPassword(mFirstPasswd);
                    } else {
                        mPresenter.changePayPassword(CryptoUtils.encrypt(CommonUtils.encodePasswd(mOldPasswd)), CryptoUtils.encrypt(CommonUtils.encodePasswd(mFirstPasswd)));
                    }
                } else {
                    showToast(R.string.pay_passwd_input_not_same);

                    mTvTips.setText(R.string.pay_passwd_reset_new_passwd);
                    // On a mismatch, both flows restart new-password entry. mOldPasswd is kept, so
                    // a reset does not ask for the old password again.
                    mState = STATE_FORGET_NEW;
                }
                break;
            }
            default: {
                showToast("当前状态错误：" + mState);
            }
        }
    }

    /**
     * Success callbacks show a toast and close the screen; the change and forget flows share the
     * same done message.
     */
    @Override
    public void onPasswordSet() {
        showToast(R.string.pay_passwd_set_done);
        finish();
    }

    @Override
    public void onPasswordChanged() {
        showToast(R.string.pay_passwd_reset_done);
        finish();
    }

    @Override
    public void onOldPasswordVerified() {
        mState = STATE_FORGET_NEW;
        mTvTips.setText(R.string.pay_passwd_reset_new_passwd);
    }

    @Override
    public void onPasswordReset() {
        showToast(R.string.pay_passwd_reset_done);
        finish();
    }

    @Override
    public void onMessageReceive(EventCommon e) {
        if (e.getType() == 163) {
            finish();
        } else if (e.getType() == 167) {
            showToast("支付密码错误");
        }
    }
}
