package com.xp.im.ui.chat.adapter;

import android.view.View;

class ThunderManyDeleteClickListener implements View.OnClickListener {
    final ThunderManyEditAdapter adapter;

    final int position;

    ThunderManyDeleteClickListener(ThunderManyEditAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        // Remaining rows keep their views, so only the last position's view drops out; the add row
        // is never deleted. Views are dropped before the listener deletes the row.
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
