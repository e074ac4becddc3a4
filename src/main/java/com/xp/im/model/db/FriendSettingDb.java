/*
 * Stores per-conversation settings for one (loginJid, jid) pair as a LitePal row. It has only
 * plain accessors. The flags are Strings, and the auto-clear interval is a long with a separate
 * text field beside it. ChatItemDb.isTop reads topChat from the first row that matches the pair.
 */
package com.xp.im.model.db;

import org.litepal.crud.DataSupport;

/**
 * 好友的状态配置，如是否免打扰、是否置顶等
 */

public class FriendSettingDb extends DataSupport {

    private String loginJid;    //当前登录账户jid
    private String jid;         //对方jid
    /**
     * LitePal uses this field as the primary key and fills it in on save.
     */
    private int id;
    private String disturb; //免打扰
    /**
     * ChatItemDb.isTop treats only the exact string "1" as pinned.
     */
    private String topChat; //是否置顶
    private String saveToContacts;  //是否已经保存到通讯录
    private String displayMemberNickname;   //群内是否显示成员昵称
    /**
     * A primitive long, so an unset value reads back as 0 rather than null.
     */
    private long autoClearTime; //阅后即焚时间设置（自动清空消息时间）
    private String privateChat; //是否允许私聊

    /**
     * Stored separately from autoClearTime. Nothing here keeps the two in agreement.
     */
    private String autoClearText;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDisturb() {
        return disturb;
    }

    public void setDisturb(String disturb) {
        this.disturb = disturb;
    }

    public String getTopChat() {
        return topChat;
    }

    public void setTopChat(String topChat) {
        this.topChat = topChat;
    }

    public String getSaveToContacts() {
        return saveToContacts;
    }

    public void setSaveToContacts(String saveToContacts) {
        this.saveToContacts = saveToContacts;
    }

    public String getDisplayMemberNickname() {
        return displayMemberNickname;
    }

    public void setDisplayMemberNickname(String displayMemberNickname) {
        this.displayMemberNickname = displayMemberNickname;
    }

    public long getAutoClearTime() {
        return autoClearTime;
    }

    public void setAutoClearTime(long autoClearTime) {
        this.autoClearTime = autoClearTime;
    }

    public String getLoginJid() {
        return loginJid;
    }

    public void setLoginJid(String loginJid) {
        this.loginJid = loginJid;
    }

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public String getAutoClearText() {
        return autoClearText;
    }

    public void setAutoClearText(String autoClearText) {
        this.autoClearText = autoClearText;
    }

    public String getPrivateChat() {
        return privateChat;
    }

    public void setPrivateChat(String privateChat) {
        this.privateChat = privateChat;
    }
}
