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
        // Returning true consumes the long press, so the view does not also perform its
        // click.
        this.adapter.activity.confirmDeleteImage(this.position);
        return true;
    }
}
