/*
 * Handles toolbar menu items on the friend detail screen. For the delete item, it asks for
 * confirmation in a dialog wired to DeleteFriendCancelListener and DeleteFriendConfirmListener.
 */
package com.xp.im.ui.friend;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.xp.im.R;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.DialogUtils;

class DeleteFriendMenuListener implements Toolbar.OnMenuItemClickListener {
    final FriendDetailActivity activity;

    DeleteFriendMenuListener(FriendDetailActivity friendDetailActivity) {
        this.activity = friendDetailActivity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.delete:
                // A fast repeat tap returns false and does not open a second dialog.
                if (CommonUtils.isFastClick()) {
                    return false;
                }
                // The dialog message is built by formatting the name currently shown in mTvName
                // into the string resource.
                DialogUtils.showConfirmDialog(activity.mContext, activity.getResources().getString(R.string.friend_delete_friend_title),
                        String.format(activity.getResources().getString(R.string.friend_delete_friend_msg), activity.mTvName.getText().toString()),
                        new DeleteFriendCancelListener(this),
                        new DeleteFriendConfirmListener(this));
                return true;
            default:
                // Any other menu item is reported as handled, and no action is taken.
                return true;
        }
    }
}
