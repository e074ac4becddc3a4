/*
 * Lets the user enter a new password twice, and passes both trimmed strings to
 * MinePresenter.changePassword when the ensure button is tapped. The presenter answers through
 * onPasswdChanged, which closes the screen. onDestroy calls presenter.destroy before the base
 * teardown.
 */
package com.xp.im.ui.mine.activity;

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
import com.xp.im.ui.mine.presenter.AccountContract;
import com.xp.im.ui.mine.presenter.MinePresenter;

/**
 * 设置新密码页面
 */
public class ChangePasswdActivity extends BaseActivity implements AccountContract.LogoutView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.et_new_passwd)
    EditText mEtNewPasswd;
    @BindView(R.id.et_passwd_again)
    EditText mEtPasswdAgain;

    private MinePresenter presenter;

    public static void start(Context context) {
        Intent intent = new Intent(context, ChangePasswdActivity.class);
        context.startActivity(intent);
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_new_passwd);
        ButterKnife.bind(this);

        // The presenter is created before the toolbar is set up. onClickEnsure and onDestroy both
        // use it.
        presenter = new MinePresenter(this, this);
        initToolbar();
    }

    private void initToolbar() {
        setToolBar(mToolbar, R.string.change_passwd_title);
    }

    @OnClick(R.id.btn_ensure)
    void onClickEnsure() {
        // Both inputs are trimmed before the presenter sees them, so leading or trailing spaces
        // never reach changePassword.
        presenter.changePassword(mEtNewPasswd.getText().toString().trim(), mEtPasswdAgain.getText().toString().trim());
    }

    @Override
    public void onPasswdChanged() {
        finish();
    }


    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy, while the activity is still intact.
        presenter.destroy();
        super.onDestroy();
    }
}
