/*
 * Navigation click handler that finishes the add-group activity directly.
 */
package com.xp.im.ui.group;

import android.view.View;

class SwapAddGroupBackListener implements View.OnClickListener {
    final SwapAddGroupActivity activity;

    SwapAddGroupBackListener(SwapAddGroupActivity target) {
        this.activity = target;
    }

    public void onClick(View p0) {
        activity.finish();
    }
}
