package com.xp.im.ui.friend;

import android.view.View;

import com.xp.im.model.db.NewFriendDb;

class NewFriendItemLongClickListener implements View.OnLongClickListener {
  final NewFriendAdapter adapter;
  final NewFriendDb db;

  NewFriendItemLongClickListener(NewFriendAdapter adapter, NewFriendDb db) {
    this.adapter = adapter;
    this.db = db;
  }

  @Override public boolean onLongClick(View v) {
    adapter.activity.showDeleteRequestDialog(db.getLoginJid(), db.getFromJid());
    // Returning true consumes the long press, so the view does not deliver a normal click when
    // the press ends.
    return true;
  }
}
