/*
 * Stores an incoming friend request once the requester's profile has arrived. It replaces any
 * earlier request row from the same jid for this account and saves a new untreated one with the
 * profile's avatar and name. It then turns on the new friend reminder flag, posts EventCommon(114)
 * and shows a notification.
 */
package com.xp.im.xmpp;

import android.text.TextUtils;

import com.xp.im.R;
import com.xp.im.model.bean.UserPicAndNameBean;
import com.xp.im.model.db.NewFriendDb;
import com.xp.im.model.event.EventCommon;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.SharedPrefUtils;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;

class SaveFriendRequest implements rx.functions.Action1 {
    final XmppManager manager;
    final String loginJid;
    final String fromJid;

    SaveFriendRequest(XmppManager manager, String loginJid, String fromJid) {
        this.manager = manager;
        this.loginJid = loginJid;
        this.fromJid = fromJid;
    }

    @Override
    public void call(Object o) {
        saveRequest((UserPicAndNameBean)o);
    }

    public void saveRequest(UserPicAndNameBean pic) {
        DataSupport.deleteAll(NewFriendDb.class, "loginJid = ? and fromJid = ?", loginJid, fromJid);

        // An empty nickname falls back to the name part of fromJid; the change is made on the bean
        // itself, so the notification below uses it too.
        if (TextUtils.isEmpty(pic.getNickName())) {
            pic.setNickName(CommonUtils.getNameFromJid(fromJid));
        }
        NewFriendDb newFriendDb = new NewFriendDb();
        newFriendDb.setLoginJid(loginJid);
        newFriendDb.setFromJid(fromJid);
        newFriendDb.setResult("nottreat");
        newFriendDb.setAvatarPath(pic.getPic());
        newFriendDb.setNickName(pic.getNickName());
        newFriendDb.setMsg(CommonUtils.getContext().getResources().getString(R.string.friend_new_request_msg));
        newFriendDb.save();

        SharedPrefUtils.putBoolean(CommonUtils.getContext(), "is_show_friend_request_remind", true);//显示新朋友通知提醒
        EventBus.getDefault().post(new EventCommon(114));

        manager.showFriendRequestNotification(CommonUtils.getContext(), pic.getNickName());
    }
}
