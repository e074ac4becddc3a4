package com.xp.im.ui.group;

import android.view.View;

class EditGameAnnounImageLongClick implements View.OnLongClickListener {
    final EditGameAnnounImageAdapter adapter;
    final int position;

    EditGameAnnounImageLongClick(EditGameAnnounImageAdapter editGameAnnounImageAdapter, int i) {
        this.adapter = editGameAnnounImageAdapter;
        this.position = i;
    }

    @Override
    public boolean onLongClick(View view) {
        // Returning false leaves the long press unconsumed, so the view may still perform its
        // click as well.
        this.adapter.activity.confirmDeleteImage(this.position);
        return false;
    }
}
