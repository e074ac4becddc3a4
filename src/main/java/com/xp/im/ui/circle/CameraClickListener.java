/*
 * Handles the camera option in the dialog from showChoiceDialog: it shows a toast on the activity
 * and then dismisses the dialog.
 */
package com.xp.im.ui.circle;

import android.app.Dialog;
import android.view.View;

import com.xp.im.utils.CommonUtils;

/**
 * 点击拍摄按钮
 */
class CameraClickListener implements View.OnClickListener {

    final CircleActivityNew activity;
    final Dialog dialog;

    CameraClickListener(CircleActivityNew activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // A rejected fast click returns before dismiss, so the dialog stays open.
        if (CommonUtils.isFastClick()) {
            return;
        }

        activity.showToast("拍摄");
        dialog.dismiss();
    }
}
