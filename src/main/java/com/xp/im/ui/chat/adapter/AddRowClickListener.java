/*
 * Forwards a click on the add row to the adapter's actionListener as onAddClick, reading it at
 * click time; nothing happens while it is null.
 */
package com.xp.im.ui.chat.adapter;

import android.view.View;

class AddRowClickListener implements View.OnClickListener {
    final ThunderManySettingAdapter adapter;

    AddRowClickListener(ThunderManySettingAdapter adapter){
        this.adapter = adapter;
    }
    @Override
    public void onClick(View v) {
        if (adapter.actionListener != null) {
            adapter.actionListener.onAddClick();
        }
    }
}
