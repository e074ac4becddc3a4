/*
 * Rx action that copies a fetched nickname and picture into the local friend table and the chat
 * list for one friend of the logged-in account, posting EventRoster(1) between the two writes. If
 * no friend row matches, it only logs.
 */
package com.xp.im.xmpp;

import com.xp.im.model.bean.UserPicAndNameBean;
import com.xp.im.model.db.ChatItemDb;
import com.xp.im.model.db.FriendDb;
import com.xp.im.model.event.EventRoster;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.LogUtils;
import com.xp.im.utils.SharedPrefUtils;

import rx.functions.Action1;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;

class FriendInfoUpdater implements Action1
{
    final XmppManager smackImpl;
    final String friendJid;

    FriendInfoUpdater(XmppManager xmppmanager, String jid)
    {
        smackImpl = xmppmanager;
        friendJid = jid;
    }

    @Override
    public void call(Object obj)
    {
        updateFriendInfo((UserPicAndNameBean)obj);
    }

    public void updateFriendInfo(UserPicAndNameBean userPicAndNameBean)
    {
        List friendDbs = DataSupport.where("loginJid = ? and jid = ?",
                SharedPrefUtils.getString2(CommonUtils.getContext(), "login_jid"), friendJid).find(FriendDb.class);
        if(friendDbs != null && friendDbs.size() > 0)
        {
            // The first match only carries the new values, and updateAll writes them to every row
            // with the same login JID and friend JID.
            FriendDb fDb = (FriendDb)friendDbs.get(0);
            fDb.setNickName(userPicAndNameBean.getNickName());
            fDb.setAvatarPath(userPicAndNameBean.getPic());
            fDb.updateAll("loginJid = ? and jid = ?",
                    SharedPrefUtils.getString2(CommonUtils.getContext(), "login_jid"), friendJid);
            EventBus.getDefault().post(new EventRoster(1));

            ChatItemDb chatItemDb = new ChatItemDb();
            // The chat item takes fDb.getName(), the row's name field, while the avatar comes from
            // the bean, and chat rows are matched on toJid.
            chatItemDb.setNickName(fDb.getName());
            chatItemDb.setAvatarPath(userPicAndNameBean.getPic());
            chatItemDb.updateAll("loginJid = ? and toJid = ?",
                    SharedPrefUtils.getString2(CommonUtils.getContext(), "login_jid"), friendJid);

            LogUtils.logDebug("SmackImpl login updateInfo 好友状态更新");
        }
        else
        {
            // With no match, neither table changes and no event is posted.
            LogUtils.logError("SmackImpl login updateInfo 未查询到好友。。。");
        }
    }
}
