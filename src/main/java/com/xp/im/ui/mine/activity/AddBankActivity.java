/*
 * Runs the bank-card binding form. The stored real name prefills the name field, the three text
 * inputs share one text watcher, and a row of six password cells is driven by a custom virtual
 * keyboard. On every resume the real name is checked. If it is missing, a dialog that cannot be
 * cancelled offers to set it. Otherwise the server is asked whether a pay password exists, and the
 * answer goes to AddBankSubscriber. verifyPayPasswd sends an entered password for checking. The
 * Next button passes realName, bankName and payPasswd to MinePresenter.bindBankCard2, and success
 * arrives in onSuccess.
 */
package com.xp.im.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.http.apiMethods.ChatApiMethods;
import com.xp.im.http.apiMethods.MainApiMethods;
import com.xp.im.model.event.EventCommon;
import com.xp.im.ui.chat.widget.VirtualKeyboardView;
import com.xp.im.ui.mine.presenter.AccountContract;
import com.xp.im.ui.mine.presenter.MinePresenter;
import com.xp.im.utils.AccountHelper;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.CryptoUtils;

import java.util.ArrayList;
import java.util.List;

public class AddBankActivity extends BaseActivity implements AccountContract.BindBankView {

    // 传递到下一步的信息，先临时保存
    String realName, bankName, payPasswd;
    private MinePresenter presenter;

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
    @BindView(R.id.et_people)
    EditText mEtPeople;
    @BindView(R.id.et_bank_num)
    EditText mEtBankNum;
    @BindView(R.id.btn_next)
    Button mBtnNext;
    @BindView(R.id.et_bank_name)
    EditText mEtBankName;

    /**
     * 存放用户的每一个支付密码。
     */
    List<String> passwordDigits = new ArrayList<>();
    /**
     * 密码所显示在视图上。
     */
    List<TextView> passwordViews = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, AddBankActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank);
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {
        setToolBar(mToolbar, "添加银行卡");

        // The password row is forced visible at start, whatever visibility the layout gives it.
        mLlInputPasswd.setVisibility(View.VISIBLE);

        // The cells are added in display order, so index 0 is mTvPass1 and index 5 is mTvPass6.
        passwordDigits.clear();
        passwordViews.clear();
        passwordViews.add(mTvPass1);
        passwordViews.add(mTvPass2);
        passwordViews.add(mTvPass3);
        passwordViews.add(mTvPass4);
        passwordViews.add(mTvPass5);
        passwordViews.add(mTvPass6);

        setupKeyboard();

        mEtBankName.addTextChangedListener(textWatcher);
        mEtBankNum.addTextChangedListener(textWatcher);
        mEtPeople.addTextChangedListener(textWatcher);

        // Created last in initViews. onClickNext calls it, so this must run before any click.
        presenter = new MinePresenter(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, not just the first one. Returning from another screen therefore
        // rechecks the name, and either prefills it or shows the dialog again.
        checkRealName();
    }

    private void checkRealName() {
        // Also stores the name in the realName field, which onClickNext later sends to the
        // presenter. On the empty branch the field stays empty or null.
        realName = AccountHelper.getInstance(this).getRealName();
        if (TextUtils.isEmpty(realName)) {
            showSetRealNameDialog();
        } else {
            // The pay-password check that follows runs only on this branch, after the name field
            // has been prefilled.
            mEtPeople.setText(realName);

            // 检查支付密码
            ChatApiMethods.getInstance().checkHavePayPasswd(getLoginAccount(), getToken(), this, new AddBankSubscriber(this));
        }
    }


    @OnClick(R.id.btn_next)
    void onClickNext() {
        if (CommonUtils.isFastClick()) {
            return;
        }

        // Sends the three fields exactly as they are at the click; any field not yet assigned is
        // null.
        presenter.bindBankCard2(realName, bankName, payPasswd);
    }



    private void setupKeyboard() {
        // init runs first. The back layout and the key grid then each get a listener that holds
        // this activity.
        mVirtualKeyboardView.init();
        mVirtualKeyboardView.getLayoutBack().setOnClickListener(new KeyboardBackClickListener(this));

        // 虚拟键盘的点击响应处理
        mVirtualKeyboardView.getGridView().setOnItemClickListener(new KeyboardItemClickListener(this));
    }

    /**
     * 验证输入的支付密码是否正确
     */
    void verifyPayPasswd(String passwd) {
        // The entered password goes through CommonUtils.encodePasswd and then CryptoUtils.encrypt
        // before checkOldPasswd sends it with the login account and token. The result arrives in
        // VerifyPasswdCallback.
        MainApiMethods.getInstance("").checkOldPasswd(getLoginAccount(), getToken(), CryptoUtils.encrypt(CommonUtils.encodePasswd(passwd)), new VerifyPasswdCallback(this));
    }

    /**
     * This field initializer runs before onCreate, so initViews can attach the watcher to all
     * three inputs.
     */
    TextWatcher textWatcher = new BankTextWatcher(this);

    private void showSetRealNameDialog() {
        // setCancelable(false) leaves the two buttons as the only way to close the dialog; back
        // and outside taps do not dismiss it.
        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setMessage("还未设置真实姓名，是否去设置？")
                .setCancelable(false)
                .setPositiveButton("去设置", new RealNameDialogConfirmListener(this))
                .setNegativeButton(R.string.cancel, new RealNameDialogCancelListener(this))
                .create();
        dialog.show();
        // getButton returns a button only after show has built the dialog, so the negative button
        // is recoloured grey here, after display.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#666666"));
    }

    /**
     * 当检测到用户并未设置支付密码时，弹窗询问是否进行该操作
     */
    final void showSetPayPasswdDialog() {
        // Built like the real-name dialog and also cannot be cancelled, but with its own confirm
        // and cancel listeners.
        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setMessage("还未设置支付密码，是否去设置？")
                .setCancelable(false)
                .setPositiveButton("去设置", new PayPasswdDialogConfirmListener(this))
                .setNegativeButton(R.string.cancel, new PayPasswdDialogCancelListener(this))
                .create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#666666"));
    }


    @Override
    public void onSuccess() {
        showToast("绑定成功");
        finish();
    }

    @Override
    public void onMessageReceive(EventCommon event) {
        // As in AddAlipayActivity, event type 163 closes the screen and every other type is
        // ignored.
        if (event.getType() == 163) {
            finish();
        }
    }


}
