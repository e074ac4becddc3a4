/*
 * Acts on the row chosen in the avatar dialog built by MyAvatarMenuItemClickListener, reaching
 * MyAvatarActivity through that listener. Row 0 calls SelectAvatarActivity.start with true and
 * 129; any other row decodes the current login avatar file and saves it as a PNG named after the
 * login account inside AppConstants.SD_ROOT_DIR, then shows a long toast naming that folder.
 */
package com.xp.im.ui.mine.activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.xp.im.AppConstants;
import com.xp.im.R;
import com.xp.im.utils.CommonUtils;

import java.io.File;

class MyAvatarDialogClickListener implements DialogInterface.OnClickListener {
  final MyAvatarMenuItemClickListener menuListener;

  MyAvatarDialogClickListener(MyAvatarMenuItemClickListener menuListener) {
    this.menuListener = menuListener;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    if (which == 0) {
      SelectAvatarActivity.start(menuListener.activity, true, 129);
    } else {
      // The folder is created first so the path built below for the PNG has an existing parent
      // directory.
      File downloadFile = new File(AppConstants.SD_ROOT_DIR);
      if (!downloadFile.exists()) {
        downloadFile.mkdirs();
      }
      Bitmap bitmap = BitmapFactory.decodeFile(menuListener.activity.getLoginAvatar());
      CommonUtils.saveBitmap(
          AppConstants.SD_ROOT_DIR + menuListener.activity.getLoginAccount() + ".png", bitmap);
      menuListener.activity.showToastLong(String.format(
          menuListener.activity.getString(R.string.group_qr_btn_save_toast),
          AppConstants.SD_ROOT_DIR));
    }
  }
}
