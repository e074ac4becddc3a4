/*
 * Stores one conversation entry of the chat list as a LitePal row, identified by the pair of the
 * logged-in account's jid and the peer's jid. Most members are plain accessors. isTop and
 * getNameInGroup run queries on other tables using that same pair, so loginJid and toJid must be
 * set before either is called. isTop reads FriendSettingDb. getNameInGroup reads GroupChatsDb and
 * can fall back to AccountHelper's nickname. getLastMsg returns the stored text with a prefix
 * built from atMsg in front of it.
 */
package com.xp.im.model.db;

import android.text.TextUtils;

import com.xp.im.ui.main.MainActivity;
import com.xp.im.utils.AccountHelper;
import com.xp.im.utils.CommonUtils;

import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 这是个聊天界面item项，记录跟人的聊天信息。
 * 数据存储在本地SQL
 */
public class ChatItemDb extends DataSupport {

    /**
     * LitePal treats a field named id as the row's primary key and fills it in on save.
     */
    private int id;
    private String toJid;       //对方账户jid
    private String loginJid;    //当前登录账号jid
    private String lastMsg;     //最新一条信息
    private Long time;          //最近一条信息的发送时间
    private String avatarPath;  //头像路径
    private String nickName;    //昵称
    private String isRead;      //是否已读
    private String type;        //聊天类型，如 chat
    private int noReadCount;    //未读消息条数
    private String atMsg;       //@消息，拼接在最新消息前面
    private String draft;       //草稿
    private String isCustomer;   //是否是客服客户信息
    private String customerType; //客服客户类型

    //是否置顶
    public boolean isTop() {
        // Looks up the settings row for this exact (loginJid, toJid) pair. If several rows match,
        // only the first one counts.
        List<FriendSettingDb> roomList = DataSupport
                .where("loginJid = ? and jid = ?", loginJid, toJid)
                .find(FriendSettingDb.class);
        // A missing row, an empty result or any value other than the exact string "1" all mean the
        // entry is not pinned.
        return roomList != null && roomList.size() > 0 && "1".equals(roomList.get(0).getTopChat());
    }

    //我在群中的昵称，为空时返回账户昵称
    public String getNameInGroup() {
        // Starts as an empty string, so a "chat" conversation returns "" rather than null.
        String nickNameInGroup = "";
        // A null type is not equal to "chat", so it takes the group branch and queries
        // GroupChatsDb.
        if (!"chat".equals(getType())) {
            List<GroupChatsDb> myRoomList = DataSupport
                    .where("loginJid = ? and jid = ?", getLoginJid(), toJid)
                    .find(GroupChatsDb.class);
            if (myRoomList != null && myRoomList.size() > 0) {
                // Only the first matching group row is used. Its nickname may itself be empty,
                // which the next check covers.
                nickNameInGroup = myRoomList.get(0).getMyNickName();
            }
            //在群中我的昵称为空
            if (TextUtils.isEmpty(nickNameInGroup)) {
                // This also runs when no GroupChatsDb row exists, so an unknown group still yields
                // the account-wide nickname.
                nickNameInGroup = AccountHelper.getInstance(MainActivity.xxService).getNickName();
            }
        }
        return nickNameInGroup;
    }

    public String getIsCustomer() {
        return isCustomer;
    }

    public void setIsCustomer(String isCustomer) {
        this.isCustomer = isCustomer;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    private String groupType; //群组的类型

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getToJid() {
        return toJid;
    }

    public void setToJid(String toJid) {
        this.toJid = toJid;
    }

    public String getLoginJid() {
        return loginJid;
    }

    public void setLoginJid(String loginJid) {
        this.loginJid = loginJid;
    }

    public String getLastMsg() {
        // The result differs from the stored field. Passing it back into setLastMsg would save the
        // prefix into lastMsg and repeat it on the next read.
        return CommonUtils.buildAtPrefix(getAtMsg()) + lastMsg;
    }

    public void setLastMsg(String lastMsg) {
        this.lastMsg = lastMsg;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getNoReadCount() {
        return noReadCount;
    }

    public void setNoReadCount(int noReadCount) {
        this.noReadCount = noReadCount;
    }

    public String getAtMsg() {
        return atMsg;
    }

    public void setAtMsg(String atMsg) {
        this.atMsg = atMsg;
    }

    public String getDraft() {
        return draft;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }
}
