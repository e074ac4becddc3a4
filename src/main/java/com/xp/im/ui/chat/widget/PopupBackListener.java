/*
 * Dismisses the owning PasswordPopupWindow when the keyboard's back area is tapped, without
 * clearing the entered digits.
 */
package com.xp.im.ui.chat.widget;

import android.view.View;

class PopupBackListener implements View.OnClickListener {
    private final PasswordPopupWindow popup;

    PopupBackListener(PasswordPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
