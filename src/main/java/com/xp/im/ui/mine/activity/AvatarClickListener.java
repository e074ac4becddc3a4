/*
 * Reacts to a tap on an avatar cell. The first cell opens the photo source choice dialog; any
 * other cell writes its bundled image to a temporary PNG and hands that path back to
 * SelectAvatarActivity.
 */
package com.xp.im.ui.mine.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.xp.im.AppConstants;
import com.xp.im.utils.CommonUtils;

import java.io.File;

class AvatarClickListener implements View.OnClickListener {
    final AvatarAdapter avatarAdapter;
    final int position;
    final Integer avatar;

    AvatarClickListener(AvatarAdapter avatarAdapter, int position, Integer avatar) {
        this.avatarAdapter = avatarAdapter;
        this.position = position;
        this.avatar = avatar;
    }

    @Override
    public void onClick(View view) {
        if (this.position == 0) {
            this.avatarAdapter.activity.showChoiceDialog();
        } else {
            Bitmap bitmap = BitmapFactory.decodeResource(this.avatarAdapter.activity.getResources(), this.avatar.intValue());
            File dirFile = new File(AppConstants.AVATAR_DIR);
            // Creates the avatar directory on first use so the save below has a folder to write
            // into.
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            String path = AppConstants.AVATAR_DIR + "tmp_avatar.png";
            // Removes the previous temporary file so the length check below reflects only this
            // save.
            CommonUtils.deleteFile(path);
            this.avatarAdapter.activity.saveBitmap(path, bitmap);
            // The path is returned only when the saved file has content. A zero-length or missing
            // file, whose length reads 0, leaves the activity unchanged.
            if (new File(path).length() > 0) {
                this.avatarAdapter.activity.returnPath(path);
            }
        }
    }
}
