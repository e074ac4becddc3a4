/*
 * Rx action that copies a fetched nickname and picture path onto a friend row, updates that row by
 * its id, and posts event code 120 on the EventBus. call casts the raw item to UserPicAndNameBean
 * before passing it on.
 */
package com.xp.im.xmpp;

import com.xp.im.model.bean.UserPicAndNameBean;
import com.xp.im.model.db.FriendDb;
import com.xp.im.model.event.EventCommon;

import rx.functions.Action1;

import org.greenrobot.eventbus.EventBus;

class FriendProfileUpdater implements Action1 {
    final FriendDb friend;
    final XmppManager manager;

    FriendProfileUpdater(XmppManager manager, FriendDb friend) {
        this.manager = manager;
        this.friend = friend;
    }

    @Override
    public void call(Object model) {
        this.updateFriendProfile((UserPicAndNameBean) model);
    }

    public void updateFriendProfile(UserPicAndNameBean result) {
        friend.setNickName(result.getNickName());
        friend.setAvatarPath(result.getPic());
        friend.update(friend.getId());
        EventBus.getDefault().post(new EventCommon(120));
    }
}
