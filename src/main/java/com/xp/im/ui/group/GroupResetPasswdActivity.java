/*
 * Changes a group's password. The ensure button first passes a fast-click guard. It then checks
 * that both fields are non-empty and equal, and only then calls XmppManager.setRoomPassword from
 * the click handler. An empty result means success: the new password is written to shared
 * preferences and the screen closes. Any other result is shown to the user as the failure text.
 */
package com.xp.im.ui.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.SharedPrefUtils;
import com.xp.im.xmpp.XmppManager;

public class GroupResetPasswdActivity extends BaseActivity {

    /**
     * Taken from the "gid" extra without a check and passed unchanged to setRoomPassword.
     */
    private String groupId;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_new_passwd)
    EditText etNewPasswd;
    @BindView(R.id.et_passwd_again)
    EditText etPasswdAgain;
    @BindView(R.id.btn_ensure)
    Button btnEnsure;
    // new password
    private String newPasswd;

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, GroupResetPasswdActivity.class);
        intent.putExtra("gid", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_reset_passwd);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setToolBar(toolbar, "群密码修改");
        groupId = getIntent().getStringExtra("gid");
    }

    @OnClick(R.id.btn_ensure)
    void onClickBtn() {
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        // Validation must run first because it is what fills newPasswd.
        if (checkPasswords()) {
            updatePassword();
        }
    }

    private boolean checkPasswords() {
        String passwd = etNewPasswd.getText().toString();
        String passwdAgain = etPasswdAgain.getText().toString();
        // Both fields get the same empty message. For "abc" and "abd" the first two checks pass
        // and the equality check rejects them.
        if (TextUtils.isEmpty(passwd)) {
            showToast("密码不能为空");
            return false;
        }
        if (TextUtils.isEmpty(passwdAgain)) {
            showToast("密码不能为空");
            return false;
        }
        if (!passwd.equals(passwdAgain)) {
            showToast("两次密码输入不一致");
            return false;
        }
        newPasswd = passwd;
        return true;
    }

    private void updatePassword() {
        // The call is made synchronously, so the screen waits until it returns.
        String result = XmppManager.getInstance().setRoomPassword(groupId, newPasswd);
        // An empty or null result counts as success; any text is treated as an error message.
        if (TextUtils.isEmpty(result)) {
            showToast("修改成功");
            // The key joins account, group id and a suffix: account "u1" with group "g1" gives
            // "u1g1group_passwd".
            SharedPrefUtils.putString(mContext, getLoginAccount() + groupId + "group_passwd", newPasswd);
            finish();
        } else {
            showToast("修改失败：" + result);
        }
    }
}
