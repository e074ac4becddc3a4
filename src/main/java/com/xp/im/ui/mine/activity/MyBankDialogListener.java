/*
 * Dialog button handler that opens MyBankActivity in tixian mode from TixianActivity. It skips the
 * launch when CommonUtils flags the click as too fast.
 */
package com.xp.im.ui.mine.activity;

import android.content.DialogInterface;

import com.xp.im.utils.CommonUtils;

class MyBankDialogListener implements DialogInterface.OnClickListener {
    final TixianActivity activity;

    MyBankDialogListener(TixianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (!CommonUtils.isFastClick()) {
            MyBankActivity.start(activity.mContext, "type_tixian");
        }
    }
}
