/*
 * Opens a list dialog of the R.array.my_avatar_dialog strings whenever any toolbar menu item is
 * tapped, whichever item it is, and hands the chosen row to MyAvatarDialogClickListener.
 */
package com.xp.im.ui.mine.activity;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.xp.im.R;

class MyAvatarMenuItemClickListener implements Toolbar.OnMenuItemClickListener {
  final MyAvatarActivity activity;

  MyAvatarMenuItemClickListener(MyAvatarActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    boolean r = false;
    AlertDialog dialog = new AlertDialog.Builder(activity.mContext)
        .setItems(activity.getResources().getStringArray(R.array.my_avatar_dialog),
            new MyAvatarDialogClickListener(this))
        .create();
    dialog.show();

    // Always false, so the menu click is reported as not consumed.
    return r;
  }
}
