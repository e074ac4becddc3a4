/*
 * Handles a tap on one friend row of TransferSelectActivity, using that row's FriendDb; the
 * activity's type decides whether the friend is sent back as a card or a transfer to them opens.
 */
package com.xp.im.ui.main.activity;

import android.view.View;

import com.xp.im.model.db.FriendDb;
import com.xp.im.model.event.EventCommon;
import com.xp.im.utils.CommonUtils;

import org.greenrobot.eventbus.EventBus;

class TransferSelectItemClickListener implements View.OnClickListener {
    final TransferSelectActivity.FriendSelectAdapter holder;
    final FriendDb friend;

    TransferSelectItemClickListener(TransferSelectActivity.FriendSelectAdapter friendSelectAdapter, FriendDb friend) {
        holder = friendSelectAdapter;
        this.friend = friend;
    }

    @Override
    public void onClick(View v) {
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        // 根据type判断跳转的页面
        if ("type_card".equals(holder.activity.type)) {
            // Posts EventCommon code 190 with the friend's account, name and avatar path, then
            // finishes the selection screen.
            EventBus.getDefault().post(new EventCommon(190, friend.getAccount(),
                    friend.getName(), friend.getAvatarPath()));
            holder.activity.finish();
        } else {
            // Any other type, null included, opens TransferActivity with the friend's JID rather
            // than the account.
            TransferActivity.start(holder.context, friend.getJid(),
                    friend.getName(), friend.getAvatarPath());
        }
    }
}
