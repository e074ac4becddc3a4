/*
 * Click binding for the game announcement editor's add-image control, which forwards taps to the
 * activity's onClickAddImg.
 */
package com.xp.im.ui.group;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Because it extends Butter Knife's DebouncingOnClickListener, doClick runs only for taps that the
 * debounce lets through.
 */
class EditGameAnnounAddImgClick extends DebouncingOnClickListener {
    final EditGameAnnounActivity_ViewBinding binding;
    final EditGameAnnounActivity activity;

    EditGameAnnounAddImgClick(EditGameAnnounActivity_ViewBinding editGameAnnounActivity_ViewBinding, EditGameAnnounActivity editGameAnnounActivity) {
        this.binding = editGameAnnounActivity_ViewBinding;
        this.activity = editGameAnnounActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClickAddImg();
    }
}
