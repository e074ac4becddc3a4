/*
 * Long-press handler for a friend row; it asks for confirmation before anything is deleted.
 */
package com.xp.im.ui.main.fragment;

import android.view.View;

import com.xp.im.R;
import com.xp.im.model.db.FriendDb;
import com.xp.im.utils.DialogUtils;

class FriendItemLongClickListener implements View.OnLongClickListener {
    final FriendMainTabFragment.FriendListAdapter adapter;
    final FriendDb friend;

    FriendItemLongClickListener(FriendMainTabFragment.FriendListAdapter adapter, FriendDb friend) {
        this.adapter = adapter;
        this.friend = friend;
    }

    @Override
    public boolean onLongClick(View v) {
        // The message resource is formatted with the friend's name. Cancel does nothing, and
        // confirm posts the delete event through DeleteFriendConfirmListener, which reads this
        // listener's friend.
        DialogUtils.showConfirmDialog(adapter.context, adapter.fragment.getResources().getString(R.string.friend_delete_friend_title)
                , String.format(adapter.fragment.getResources().getString(R.string.friend_delete_friend_msg), friend.getName())
                , new DeleteFriendCancelListener(this)
                , new DeleteFriendConfirmListener(this)
        );
        // Returning true consumes the long click.
        return true;
    }
}
