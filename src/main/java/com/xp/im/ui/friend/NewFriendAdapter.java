/*
 * Binds each friend-request row: avatar, nickname and message first, then either the result label
 * or the action buttons depending on the request state, and finally fresh listeners that carry
 * this row's NewFriendDb and position.
 */
package com.xp.im.ui.friend;

import android.content.Context;

import com.xp.im.R;
import com.xp.im.model.db.NewFriendDb;
import com.xp.im.utils.adapter.SingleLayoutAdapter;
import com.xp.im.utils.adapter.ViewHolder;

import java.util.List;

class NewFriendAdapter extends SingleLayoutAdapter<NewFriendDb> {
  final NewFriendActivity activity;

  NewFriendAdapter(NewFriendActivity activity, Context context, int layoutId, List<NewFriendDb> datas) {
    super(context, layoutId, datas);
    this.activity = activity;
  }

  @Override
  protected void convert(final ViewHolder holder, final NewFriendDb db, final int position) {
    holder.loadAvatarByIndex(com.bumptech.glide.Glide.with(activity), R.id.iv_avatar, db.getAvatarPath())
        .setText2(R.id.tv_name, db.getNickName()).setText2(R.id.tv_msg, db.getMsg());

    // Only the "nottreat" state shows the buttons; any other result, null included, shows the
    // label.
    if ("nottreat".equals(db.getResult())) {
      holder.setVisible(R.id.tv_result, false).setVisible(R.id.ll_btns, true);
    } else {
      holder.setVisible(R.id.tv_result, true).setVisible(R.id.ll_btns, false).setTextIfPositive(R.id.tv_result, db.getResultResId());
    }

    // Listeners are rebuilt on each bind so a recycled view acts on the row it now shows.
    holder.setOnClickListener2(R.id.rl_item, new NewFriendItemClickListener(this, db));
    holder.setOnLongClickListener2(R.id.rl_item, new NewFriendItemLongClickListener(this, db));
    holder.setOnClickListener2(R.id.tv_added, new NewFriendAddClickListener(this, db, position));
  }
}
