/*
 * Logs the user out: it tells the service to log out, blanks four stored login values and sets
 * is_first_login back to true. It then opens the login screen, keeps only LoginActivity in the
 * activity stack and finishes this activity.
 */
package com.xp.im.ui.main;

import android.content.DialogInterface;

import com.xp.im.base.BaseActivity;
import com.xp.im.ui.login.LoginActivity;
import com.xp.im.utils.SharedPrefUtils;

class LogoutClickListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    LogoutClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        MainActivity.xxService.logout();
        // These strings are overwritten with empty values rather than removed.
        SharedPrefUtils.putString(activity, "find_error", "");
        SharedPrefUtils.putString(activity, "login_nick_name", "");
        SharedPrefUtils.putString(activity, "login_jid", "");
        SharedPrefUtils.putString(activity, "login_avatar_path", "");
        SharedPrefUtils.putBoolean(activity, "is_first_login", true);
        LoginActivity.start(activity, "");
        BaseActivity.ActivityManager.getInstance().remain(LoginActivity.class);
        activity.finish();
    }
}
