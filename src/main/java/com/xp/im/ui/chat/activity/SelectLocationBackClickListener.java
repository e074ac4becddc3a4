/*
 * Plain click listener that treats a click on SelectLocationActivity's back control as the back
 * key.
 */
package com.xp.im.ui.chat.activity;

import android.view.View;

class SelectLocationBackClickListener implements View.OnClickListener {
    final SelectLocationActivity activity;

    SelectLocationBackClickListener(SelectLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
