/*
 * On a dialog button press, starts CheckPhoneActivity from the activity's mContext with an empty
 * string and true, unless CommonUtils.isFastDoubleClick reports a rapid repeat.
 */
package com.xp.im.ui.main.activity;

import android.content.DialogInterface;

import com.xp.im.ui.mine.activity.CheckPhoneActivity;
import com.xp.im.utils.CommonUtils;

class PayPasswdForgetClickListener implements DialogInterface.OnClickListener {
    final PayPasswdActivity activity;

    PayPasswdForgetClickListener(PayPasswdActivity payPasswdActivity) {
        activity = payPasswdActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (!CommonUtils.isFastDoubleClick()) {
            CheckPhoneActivity.start(activity.mContext, "", true);
        }
    }
}
