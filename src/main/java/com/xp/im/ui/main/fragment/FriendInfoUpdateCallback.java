/*
 * Applies one fetched avatar and nickname to a chat partner. It writes them to the matching friend
 * row, if one exists, and to all chat rows for that login and partner. It also counts finished
 * requests on the fragment and, once the count reaches the expected total, refreshes the
 * fragment's list and posts a common event. Each instance is bound to the single chat item whose
 * partner was queried.
 */
package com.xp.im.ui.main.fragment;

import com.xp.im.model.bean.UserPicAndNameBean;
import com.xp.im.model.db.ChatItemDb;
import com.xp.im.model.db.FriendDb;
import com.xp.im.model.event.EventCommon;
import com.xp.im.utils.LogUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;

class FriendInfoUpdateCallback implements rx.functions.Action1 {
    final ChatMainTabFragment fragment;
    final ChatItemDb chatItem;

    FriendInfoUpdateCallback(ChatMainTabFragment fragment, ChatItemDb chatItem) {
        this.fragment = fragment;
        this.chatItem = chatItem;
    }

    @Override
    public void call(Object info) {
        // The result is cast from Object, so anything other than UserPicAndNameBean throws
        // ClassCastException.
        updateFriendInfo((UserPicAndNameBean) info);
    }

    public void updateFriendInfo(UserPicAndNameBean data) {
        // This unsaved FriendDb is used for the chat update below only when no stored friend
        // matches.
        FriendDb friend = new FriendDb();
        friend.setAvatarPath(data.getPic());
        friend.setNickName(data.getNickName());

        List<FriendDb> friends = DataSupport.where("loginJid = ? and jid = ?", chatItem.getLoginJid(), chatItem.getToJid()).find(FriendDb.class);
        // When stored rows exist, only the first is updated, by its id, with the new picture and
        // nickname.
        if (friends != null && friends.size() > 0) {
            friend = friends.get(0);
            friend.setAvatarPath(data.getPic());
            friend.setNickName(data.getNickName());
            friend.update(friend.getId());
        }

        ChatItemDb item = new ChatItemDb();
        // The chat nickname comes from the friend's getName rather than straight from the fetched
        // data.
        item.setNickName(friend.getName());
        item.setAvatarPath(data.getPic());
        // Writes to every chat row of this login and partner, not just the item this callback was
        // built with.
        item.updateAll("loginJid = ? and toJid = ?", chatItem.getLoginJid(), chatItem.getToJid());

        // The shared counter is raised once per finished request.
        fragment.requestTotal ++;
        LogUtils.logDebug("ChatMainTabFragment updateFriendInfo 请求之后: " + fragment.requestTotal);
        // The list is refreshed only when the counter equals the expected total; e.g. with
        // pendingRequestCount 3, the third callback triggers refreshList and event 144.
        if (fragment.requestTotal == fragment.pendingRequestCount) {
            LogUtils.logDebug("ChatMainTabFragment updateFriendInfo 请求完毕。。。。。。。。。");
            fragment.refreshList();
            EventBus.getDefault().post(new EventCommon(144));
        }
    }
}
