/*
 * Opens a profile when a request row in the Added state is tapped; rows in other states and rapid
 * repeat taps are ignored.
 */
package com.xp.im.ui.friend;

import android.view.View;

import com.xp.im.model.db.FriendDb;
import com.xp.im.model.db.NewFriendDb;
import com.xp.im.ui.group.GroupMemberDetailActivity;
import com.xp.im.utils.CommonUtils;

import org.litepal.crud.DataSupport;

class NewFriendItemClickListener implements View.OnClickListener {
  final NewFriendAdapter adapter;
  final NewFriendDb db;

  NewFriendItemClickListener(NewFriendAdapter adapter, NewFriendDb db) {
    this.adapter = adapter;
    this.db = db;
  }

  @Override public void onClick(View v) {
    if (!CommonUtils.isFastDoubleClick()) {
      if ("Added".equals(db.getResult())) {
        // A FriendDb row for this sender under the current login opens the friend detail page;
        // without one, the group member page opens with an empty first argument.
        if (DataSupport.where("loginJid = ? and jid = ?", adapter.activity.getLoginJid(), db.getFromJid())
            .count(FriendDb.class) > 0) {
          FriendDetailActivity.start(adapter.context, db.getFromJid());
        } else {
          GroupMemberDetailActivity.start(adapter.context, "", db.getFromJid());
        }
      }
    }
  }
}
