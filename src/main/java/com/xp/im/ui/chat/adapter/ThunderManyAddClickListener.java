/*
 * Forwards a click on tv_add to ThunderManyEditAdapter's actionListener as onAddClick, checking
 * for null at click time.
 */
package com.xp.im.ui.chat.adapter;

import android.view.View;

class ThunderManyAddClickListener implements View.OnClickListener {
    final ThunderManyEditAdapter adapter;

    ThunderManyAddClickListener(ThunderManyEditAdapter adapter){
        this.adapter = adapter;
    }
    @Override
    public void onClick(View v) {
        if (adapter.actionListener != null) {
            adapter.actionListener.onAddClick();
        }
    }
}
