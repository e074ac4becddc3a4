/*
 * Toggles one member's selection in SelectAutoGrapPackActivity when its row is tapped, keeping the
 * jid list, name list and row checkbox in step before refreshing the ensure button.
 */
package com.xp.im.ui.chat.game;

import android.view.View;

import com.xp.im.R;
import com.xp.im.model.db.FriendDb;
import com.xp.im.utils.adapter.ViewHolder;

class MemberCheckClickListener implements View.OnClickListener {
  final SelectAutoGrapPackActivity.SelectMemberAdapter adapter;
  final FriendDb friend;
  final ViewHolder holder;

  MemberCheckClickListener(SelectAutoGrapPackActivity.SelectMemberAdapter adapter, FriendDb friend, ViewHolder holder) {
    this.adapter = adapter;
    this.friend = friend;
    this.holder = holder;
  }

  @Override
  public void onClick(View view) {
    // Selection is keyed by jid, while pendingJids holds names, so both lists must be changed
    // together.
    if (adapter.activity.selectedJids.contains(friend.getJid())) {
      adapter.activity.selectedJids.remove(friend.getJid());
      adapter.activity.pendingJids.remove(friend.getName());
      holder.setChecked2(R.id.cb_select_delete, false);
      adapter.activity.updateEnsureButton();
    } else {
      // At most six members may be selected; a seventh tap only shows a toast and leaves the
      // checkbox unchanged.
      if (adapter.activity.selectedJids.size() >= 6) {
        adapter.activity.showToast("只能选择6名秒抢用户！");
      } else {
        adapter.activity.selectedJids.add(friend.getJid());
        adapter.activity.pendingJids.add(friend.getName());
        holder.setChecked2(R.id.cb_select_delete, true);
        adapter.activity.updateEnsureButton();
      }
    }
  }
}
