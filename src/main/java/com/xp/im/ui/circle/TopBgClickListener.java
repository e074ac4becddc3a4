/*
 * Opens the change-cover dialog when the header cover image is clicked, then hands itself and the
 * dialog to CoverChangeListener, which reaches the activity and dismisses the dialog.
 */
package com.xp.im.ui.circle;

import android.app.Dialog;
import android.view.View;

import com.xp.im.R;
import com.xp.im.utils.CommonUtils;

class TopBgClickListener implements View.OnClickListener {

    final CircleActivityNew activity;

    TopBgClickListener(CircleActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (CommonUtils.isFastClick()) {
            return;
        }

        final Dialog dialog = new Dialog(activity.mContext, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_circle_change_top_bg);
        dialog.show();

        // The listener is set after show(); each click that passes the fast-click check builds a
        // new dialog.
        dialog.findViewById(R.id.tv_change).setOnClickListener(new CoverChangeListener(this, dialog));
    }
}
