/*
 * Plain, undebounced click listener that treats a click on SelectGroupActivity's back control as
 * the back key.
 */
package com.xp.im.ui.chat.activity;

import android.view.View;

class SelectGroupBackClickListener implements View.OnClickListener {
    final SelectGroupActivity activity;

    SelectGroupBackClickListener(SelectGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
