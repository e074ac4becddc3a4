package com.xp.im.xmpp;

import com.xp.im.model.bean.UserPicAndNameBean;
import com.xp.im.model.db.FriendDb;
import com.xp.im.model.event.EventCommon;
import com.xp.im.model.event.EventRoster;

import org.greenrobot.eventbus.EventBus;

class UpdateFriendInfo implements rx.functions.Action1 {
    final AddFriendAction addAction;
    final FriendDb friend;

    UpdateFriendInfo(AddFriendAction addAction, FriendDb friend) {
        this.addAction = addAction;
        this.friend = friend;
    }
    @Override
    public void call(Object o) {
        updateFriend((UserPicAndNameBean)o);
    }

    /**
     * Overwrites nickname and avatar with the profile answer, then posts EventCommon(120) and EventRoster(1).
     */
    public void updateFriend(UserPicAndNameBean pic) {
        friend.setNickName(pic.getNickName());
        friend.setAvatarPath(pic.getPic());
        // Relies on the id assigned when AddFriendAction saved this row.
        friend.update(friend.getId());

        EventBus.getDefault().post(new EventCommon(120));
        // the friend list re-sorts under the name now known
        EventBus.getDefault().post(new EventRoster(1));
    }
}
