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
     * remove(position) on a List<Integer> removes by index, not by value. The view lists are cut
     * before the listener is told. Nothing happens without a listener.
     */
    @Override
    public void onClick(View v) {
        if (adapter.actionListener != null) {
            adapter.boundPositions.remove(position);
            adapter.leftEdits.remove(position);
            adapter.rightEdits.remove(position);
            adapter.actionListener.onDeleteClick(position);
        }
    }
}
