/*
 * Handles the photo source choice dialog for SelectAvatarActivity. Item 0 takes a picture, item 1
 * opens the album, and any other index does nothing.
 */
package com.xp.im.ui.mine.activity;

import android.content.DialogInterface;

class TakePictureDialogListener implements DialogInterface.OnClickListener {
    final SelectAvatarActivity activity;

    TakePictureDialogListener(SelectAvatarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            activity.onClickTakePicture();
        } else if (1 == which) {
            activity.onClickFromAlbum();
        }
    }
}
