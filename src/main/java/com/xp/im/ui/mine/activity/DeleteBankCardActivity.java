/*
 * Unbinds a bank card, or an Alipay account when started with isAlipay true, after the user enters
 * a pay password into six boxes using an on-screen keypad. initData sets the title for the chosen
 * mode, keeps bankId, shows the password row, and lists the six boxes in order. It also wires the
 * keypad and asks the server whether a pay password exists. verifyOldPasswd sends the transformed
 * and encrypted password for checking, and showSetPasswdDialog offers to set a password first.
 * onSuccess reports the unbinding and closes the screen.
 */
package com.xp.im.ui.mine.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.http.apiMethods.ChatApiMethods;
import com.xp.im.http.apiMethods.MainApiMethods;
import com.xp.im.ui.chat.widget.VirtualKeyboardView;
import com.xp.im.ui.mine.presenter.AccountContract;
import com.xp.im.ui.mine.presenter.MinePresenter;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.CryptoUtils;

import java.util.ArrayList;
import java.util.List;

public class DeleteBankCardActivity extends BaseActivity implements AccountContract.BindPhoneView {


    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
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
    @BindView(R.id.virtualKeyboardView)
    VirtualKeyboardView mVirtualKeyboardView;
    @BindView(R.id.ll_input_passwd)
    LinearLayout mLlInputPasswd;
    MinePresenter presenter;
    String bankId;
    /**
     * Starts empty and is cleared again in initData before any entry.
     */
    List<String> inputPasswd = new ArrayList<>();
    /**
     * Filled in initData with the six boxes in display order, first to sixth.
     */
    List<TextView> passTextViews = new ArrayList<>();
    private boolean alipay;

    public static void start(Context context, String bankId, boolean isAlipay) {
        Intent intent = new Intent(context, DeleteBankCardActivity.class);
        intent.putExtra("bankId", bankId);
        intent.putExtra("isAlipay", isAlipay);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_bank_card);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // Read first because the title depends on it; when the extra is absent, the screen runs in
        // bank-card mode.
        alipay = getIntent().getBooleanExtra("isAlipay", false);
        setToolBar(mToolbar, alipay ? "解绑支付宝" : "解绑银行卡");
        bankId = getIntent().getStringExtra("bankId");
        mLlInputPasswd.setVisibility(View.VISIBLE);
        // Clearing first keeps the box list at exactly six entries even if initData runs again.
        inputPasswd.clear();
        passTextViews.clear();
        passTextViews.add(mTvPass1);
        passTextViews.add(mTvPass2);
        passTextViews.add(mTvPass3);
        passTextViews.add(mTvPass4);
        passTextViews.add(mTvPass5);
        passTextViews.add(mTvPass6);
        initKeyboard();
        // The server's answer on whether a pay password exists is handled by
        // DeleteBankCardResponseListener.
        ChatApiMethods.getInstance().checkHavePayPasswd(getLoginAccount(), getToken(), this, new DeleteBankCardResponseListener(this));
        presenter = new MinePresenter(this, this);
    }

    private void initKeyboard() {
        mVirtualKeyboardView.init();
        mVirtualKeyboardView.getLayoutBack().setOnClickListener(new DeleteBankCardHideKeyboardListener(this));
        mVirtualKeyboardView.getGridView().setOnItemClickListener(new PasswordKeypadItemClickListener(this));
    }

    final void verifyOldPasswd(String passwd) {
        // The raw input passes through CommonUtils.transformPasswd and then CryptoUtils.encrypt,
        // in that order, before it is sent with the login account and token.
        MainApiMethods.getInstance("").checkOldPasswd(getLoginAccount(), getToken(), CryptoUtils.encrypt(CommonUtils.transformPasswd(passwd)), new DeleteBankCardPasswordResponseListener(this));
    }

    final void showSetPasswdDialog() {
        // Not cancelable, so back presses and outside touches do not dismiss it; only one of its
        // two buttons closes it.
        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setMessage("还未设置支付密码，是否去设置？")
                .setCancelable(false)
                .setPositiveButton("去设置", new DeleteBankCardSetPasswdListener(this))
                .setNegativeButton(R.string.cancel, new DeleteBankCardFinishListener(this))
                .create();
        dialog.show();
        // Styled after show because AlertDialog creates its buttons only when shown; before that,
        // getButton returns null.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#666666"));
    }

    @Override
    public void onSuccess() {
        // Reached through the BindPhoneView contract once the unbinding succeeds.
        showToast("解绑成功");
        finish();
    }
}
