/*
 * Confirm button of the delete-image dialog. It removes the image at the captured position from
 * the activity's images and refreshes the grid.
 */
package com.xp.im.ui.group;

import android.content.DialogInterface;

import com.xp.im.utils.CommonUtils;

class EditGameAnnounImageDeleteDialog implements DialogInterface.OnClickListener {
    final EditGameAnnounActivity activity;
    final int position;

    EditGameAnnounImageDeleteDialog(EditGameAnnounActivity editGameAnnounActivity, int i) {
        this.activity = editGameAnnounActivity;
        this.position = i;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (!CommonUtils.isFastDoubleClick()) {
            // An out-of-range position makes remove throw. The exception is caught, its stack
            // trace is printed and a failure toast is shown, so the activity keeps running.
            try {
                this.activity.images.remove(this.position);
                this.activity.refreshImages();
            } catch (Exception e) {
                e.printStackTrace();
                this.activity.showToast("删除失败");
            }
        }
    }
}
