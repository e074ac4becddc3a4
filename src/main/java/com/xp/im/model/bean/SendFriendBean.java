/*
 * Describes one friend or group picked as the target of a forwarded message: its jid, display
 * name, avatar, chat type and a name used inside a group. Every field is a plain string that
 * starts as null and is never checked.
 */
package com.xp.im.model.bean;

/**
 * 转发消息时选中的好友或群
 */
public class SendFriendBean {

    private String jid;
    private String name;
    private String avatar;
    private String chatType;
    /**
     * Stays null unless it is set, for example for a friend target that has no name inside a
     * group.
     */
    private String nameInGroup;

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getChatType() {
        return chatType;
    }

    public void setChatType(String chatType) {
        this.chatType = chatType;
    }

    public String getNameInGroup() {
        return nameInGroup;
    }

    public void setNameInGroup(String nameInGroup) {
        this.nameInGroup = nameInGroup;
    }
}
