/*
 * Navigation click handler that finishes the group QR code activity directly.
 */
package com.xp.im.ui.group;

import android.view.View;

class GroupQRCodeBackListener implements View.OnClickListener {
    final GroupQRCodeActivity activity;

    GroupQRCodeBackListener(GroupQRCodeActivity target) {
        this.activity = target;
    }

    public void onClick(View p0) {
        activity.finish();
    }
}
