package com.xp.im.ui.chat.adapter;

import android.view.View;

class DeleteRowClickListener implements View.OnClickListener {

    final ThunderManySettingAdapter adapter;

    final int position;

    DeleteRowClickListener(ThunderManySettingAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Remaining rows keep their views, so only the last position's view drops out; the add row is
     * never deleted. The view lists are cut before the listener is told. Nothing happens without
     * a listener.
     */
    @Override
    public void onClick(View v) {
        if (adapter.actionListener != null) {
            int index = position < adapter.getCount() - 1 ? adapter.boundPositions.indexOf(adapter.getCount() - 1) : -1;
            if (index >= 0) {
                adapter.boundPositions.remove(index);
                adapter.leftEdits.remove(index);
                adapter.rightEdits.remove(index);
            }
            adapter.actionListener.onDeleteClick(position);
        }
    }
}
