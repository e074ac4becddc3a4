/*
 * Declares the instant-messaging operations the app calls: login and state checks, adding,
 * updating, deleting and removing friends, sending messages and notifications, changing nickname,
 * avatar and remark, disconnecting and looking up a friend's nickname.
 */
package com.xp.im.xmpp;

import com.xp.im.exception.ImWrappedException;

public interface ImService {

    boolean isLoggedIn();

    void login2();

    boolean addFriend(String jid, String nickName) throws ImWrappedException;

    boolean isConnected();

    void deleteFriend(String friendJid);

    void sendMessage2(String toJid, String body);

    void updateFriend(String friendJid, String nickName, String avatarPath)
            throws ImWrappedException;

    /**
     * Unlike deleteFriend, removeFriend declares ImWrappedException.
     */
    void removeFriend(String friendJid) throws ImWrappedException;

    void sendNotification(String toJid, String tittle, String contents, String tag);

    void disconnect();

    void changeNickName(String nickName, String tag) throws ImWrappedException;

    void changeAvatar( String logoPath);

    void changeRemark(String remark, String tag) throws ImWrappedException;

    String getFriendNick(String jid);


}
