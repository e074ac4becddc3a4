/*
 * Handles the change-cover option in the dialog opened by TopBgClickListener: it reaches the
 * activity through that parent to show a toast, then dismisses the dialog.
 */
package com.xp.im.ui.circle;

import android.app.Dialog;
import android.view.View;

import com.xp.im.utils.CommonUtils;

class CoverChangeListener implements View.OnClickListener {

    final TopBgClickListener parent;
    final Dialog dialog;

    CoverChangeListener(TopBgClickListener parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (CommonUtils.isFastClick()) {
            return;
        }

        parent.activity.showToast("更换相册封面");
        dialog.dismiss();
    }
}
