/*
 * On a list item tap, makes mEtManyThunder focusable, closes the soft keyboard and then opens it
 * again for that field.
 */
package com.xp.im.ui.chat.game;

import android.view.View;
import android.widget.AdapterView;

class SendThunderSerialItemClickListener implements AdapterView.OnItemClickListener {
    final SendThunderSerialActivity activity;

    SendThunderSerialItemClickListener(SendThunderSerialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        activity.mEtManyThunder.setFocusable(true);
        activity.closeSoftKeyBoard();
        activity.showSoftKeyboard(activity.mEtManyThunder);
    }
}
