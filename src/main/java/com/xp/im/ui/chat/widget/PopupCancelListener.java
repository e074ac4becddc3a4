/*
 * Dismisses the owning PasswordPopupWindow when the panel's cancel icon is tapped; the entered
 * digits are left as they are.
 */
package com.xp.im.ui.chat.widget;

import android.view.View;

class PopupCancelListener implements View.OnClickListener {
    private final PasswordPopupWindow popup;

    PopupCancelListener(PasswordPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
