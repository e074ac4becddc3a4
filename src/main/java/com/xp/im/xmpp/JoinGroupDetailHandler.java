/*
 * Second step of accepting a group invitation. Given the group detail answer, it saves the group
 * info through ModelImpl, then joins the room under the name part of loginJid. The join uses the
 * room password from the details and the history settings chosen by the listener.
 */
package com.xp.im.xmpp;

import com.xp.im.model.ModelImpl;
import com.xp.im.model.bean.GroupDetailBean;
import com.xp.im.utils.CommonUtils;

import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smackx.muc.DiscussionHistory;
import org.jivesoftware.smackx.muc.MultiUserChat;

class JoinGroupDetailHandler implements rx.functions.Action1 {
    final GroupInvitationListener listener;
    final MultiUserChat chat;
    final String loginJid;
    final DiscussionHistory history;

    JoinGroupDetailHandler(GroupInvitationListener listener, MultiUserChat chat, String loginJid,
                           DiscussionHistory history) {
        this.listener = listener;
        this.chat = chat;
        this.loginJid = loginJid;
        this.history = history;
    }
    @Override
    public void call(Object o) {
        joinRoom((GroupDetailBean)o);
    }

    public void joinRoom(GroupDetailBean data) {
        new ModelImpl(CommonUtils.getContext()).saveGroupInfo(data);

        try {
            // The join waits up to Smack's default reply timeout; a failure is only printed, so
            // the saved group info stays even when joining fails.
            chat.join(CommonUtils.getNameFromJid(loginJid), data.getRoom().getPassword(), history,
                    SmackConfiguration.getDefaultPacketReplyTimeout());
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
