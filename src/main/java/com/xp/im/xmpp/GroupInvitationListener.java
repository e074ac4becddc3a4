/*
 * Handles a multi-user chat invitation for the logged-in account. Only an invitation to a room not
 * yet stored does work. It stores the room as a group chat row and starts a group detail request
 * whose JoinGroupDetailHandler joins the room once details arrive. It also adds a chat list entry
 * marked read, posts two EventCommon events and shows a chat notification. Invitations to a stored
 * room are only logged. Any exception is caught and logged, so a failing step stops the later ones
 * without reaching the caller.
 */
package com.xp.im.xmpp;

import com.xp.im.R;
import com.xp.im.http.apiMethods.GroupApiMethods;
import com.xp.im.model.db.ChatItemDb;
import com.xp.im.model.db.GroupChatsDb;
import com.xp.im.model.event.EventCommon;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.LogUtils;
import com.xp.im.utils.SharedPrefUtils;

import org.greenrobot.eventbus.EventBus;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smackx.muc.DiscussionHistory;
import org.jivesoftware.smackx.muc.InvitationListener;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.litepal.crud.DataSupport;

class GroupInvitationListener implements InvitationListener {
    final XmppManager manager;

    GroupInvitationListener(XmppManager manager) {
        this.manager = manager;
    }
    @Override
    public void invitationReceived(XMPPConnection xmppConnection, MultiUserChat multiUserChat, String inviter, String reason, String password, Message message) {
        // The password is masked in the log and shows as *** or null.
        LogUtils.logDebug("收到群聊邀请 room: "+multiUserChat + "  inviter: "+inviter+"  reason: "+reason+
                "  password: "+(password == null ? null : "***")+"  message: "+message);
        try {
            String loginJid = SharedPrefUtils.getString2(CommonUtils.getContext(), "login_jid");
            // Rooms are keyed by the message sender, so a count of zero for this account means
            // this room was never stored.
            if (DataSupport.where("loginJid = ? and jid = ?", loginJid, message.getFrom())
                    .count(GroupChatsDb.class) <= 0) {//第一次被邀请
                DiscussionHistory discussionHistory = new DiscussionHistory();
                // Zero max chars asks the room to send no history when joining.
                discussionHistory.setMaxChars(0);

                //保存到groupChats数据库
                GroupChatsDb groupChats = new GroupChatsDb();
                groupChats.setJid(message.getFrom());
                groupChats.setLoginJid(loginJid);
                groupChats.setPasswd(password);
                groupChats.setName(reason);
                groupChats.setIconPath("");
                groupChats.setType("groupchat");
                groupChats.save();

                //获取群详情
                GroupApiMethods.getInstance().getGroupDetail(message.getFrom().split("@")[0], loginJid,
                        new JoinGroupDetailHandler(this, multiUserChat, loginJid, discussionHistory));

                //保存到对话数据库
                ChatItemDb chatsItem = new ChatItemDb();
                chatsItem.setLoginJid(loginJid);
                chatsItem.setToJid(message.getFrom());
                chatsItem.setLastMsg(CommonUtils.getContext().getResources().getString(R.string.group_chat_join));
                chatsItem.setTime(System.currentTimeMillis());
                chatsItem.setNickName(reason);
                chatsItem.setAvatarPath("");
                chatsItem.setType("groupchat");
                chatsItem.setIsRead("1");
                chatsItem.save();

                EventBus.getDefault().post(new EventCommon(120));
                EventBus.getDefault().post(new EventCommon(112));

                //被邀请后 进入群聊通知栏提醒
                manager.showChatNotification(CommonUtils.getContext(), groupChats.getLoginJid(),
                        message.getFrom(), chatsItem.getLastMsg(), "groupchat", false);
            }
        } catch(Exception e) {
            e.printStackTrace();
            LogUtils.logError("加入群聊出错："+e);
        }
    }
}
