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
        // remove(position) on List<Integer> removes by index. Views are dropped before the
        // listener deletes the row.
        if (adapter.actionListener != null) {
            adapter.boundPositions.remove(position);
            adapter.leftEdits.remove(position);
            adapter.rightEdits.remove(position);
            adapter.actionListener.onDeleteClick(position);
        }
    }
}
