/*
 * Screen for setting a new login password. A tap on the ensure button reads both fields, checks
 * them, and only when every check passes shows progress and calls XmppManager.changePassword,
 * subscribing a ChangePasswdSubscriber built with this activity. onChangeSuccess shows a toast and
 * closes the screen.
 */
package com.xp.im.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.ui.mine.presenter.AccountContract;
import com.xp.im.ui.mine.presenter.MinePresenter;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.widget.ClearEditText;
import com.xp.im.xmpp.XmppManager;

/**
 * 设置登陆密码的页面
 */
public class SetPasswdActivity extends BaseActivity implements AccountContract.ChangeNameView {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.et_new_passwd)
    ClearEditText mEtNewPasswd;
    @BindView(R.id.et_passwd_again)
    ClearEditText mEtPasswdAgain;

    private String passwd;
    private String newPasswd;
    private String passwdAgain;

    MinePresenter presenter = null;

    public static void start(Context context) {
        Intent intent = new Intent(context, SetPasswdActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_passwd);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        setToolBar(mToolbar,"设置密码");

        presenter = new MinePresenter(this, this);
    }

    /**
     * 点击确定的事件
     */
    @OnClick(R.id.btn_ensure)
    void onClickEnsure() {
        // Both inputs are trimmed, so leading and trailing spaces are not part of the password,
        // and a field holding only spaces counts as empty.
        newPasswd = mEtNewPasswd.getText().toString().trim();
        passwdAgain = mEtPasswdAgain.getText().toString().trim();
        if(!TextUtils.isEmpty(newPasswd) && !TextUtils.isEmpty(passwdAgain)){
            // Length is checked on the new password only; equality with the second field is
            // checked next. For example, 5 characters is rejected, 6 and 20 are accepted, and 21
            // is rejected.
            if(newPasswd.length() > 20 || newPasswd.length() < 6){
                showToast("密码长度为6-20位");
            }else if(!newPasswd.equals(passwdAgain)){
                showToast("两次密码输入不一致");
            }else if(!CommonUtils.isFastDoubleClick()){
                submitPasswd();
            }
        }else {
            showToast("密码不能为空");
        }
    }

    /**
     * 提交登陆密码的修改
     */
    private void submitPasswd() {
        showProgress();
        XmppManager.getInstance().changePassword(newPasswd)
                .subscribe(new ChangePasswdSubscriber(this));
    }

    @Override
    public void onChangeSuccess() {
        showToast("设置成功");
        finish();
    }
}
