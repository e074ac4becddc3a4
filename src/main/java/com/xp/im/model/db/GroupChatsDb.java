/*
 * Stores one group that the logged-in account has joined as a LitePal row. Rows are looked up by
 * loginJid together with jid, so the same group can have a separate row for each account. The chat
 * screen reads the row to pick a red-packet sender by groupType, to join with passwd, to sign
 * messages with myNickName and to exempt affiliation "10" from muting.
 */
package com.xp.im.model.db;

import org.litepal.crud.DataSupport;

/**
 * 群组列表实体类，记录当前账户加入的群
 * 数据存储在本地SQL
 */
public class GroupChatsDb extends DataSupport {

    /**
     * Assigned by LitePal on save; there is no setter.
     */
    private int id;
    /**
     * Scopes the row to one account; a query without it can return groups of other accounts on the
     * same device.
     */
    private String loginJid;        //当前登录账户jid
    private String jid;             //群的jid
    private String name;            //群名称
    private String iconPath;        //群头像路径
    /**
     * The chat screen checks the string "groupchat" when it decides whether a chat is a group.
     */
    private String type;            //聊天类型，如 groupchat
    /**
     * The chat screen passes it to loadGroupPasswd when it joins the room.
     */
    private String passwd;          //群密码
    private String announment;      //群公告
    /**
     * Has a setter but no getter, so it is written but not read through this class; the same holds
     * for maxMembers and outDeathAccount.
     */
    private long createTime;        //群的创建时间
    private int maxMembers;         //群成员上限
    /**
     * Turned into a string and passed to the game send screens as the group number.
     */
    private long groupId;           //群号
    /**
     * Compared with AppConstants.OPTION_0 to OPTION_6 to choose the red-packet screen; when it is
     * empty, OPTION_0 or any unlisted value, the ordinary red-packet screen opens.
     */
    private String groupType;       //群组的类型
    /**
     * Kept as a string, not a count, and passed as given to the thunder and HuNan send screens.
     */
    private String redPackTotle;    //红包个数
    private String redPackAmount;   //红包金额
    private String multiple;        //倍数
    private String outDeathAccount; //免死账号
    private String roomId;          //群的服务器id
    /**
     * When it is non-empty it replaces the account nickname for this room in the chat screen.
     */
    private String myNickName;      //我在群中的昵称
    private String offlineDate;     //离线时间，重新加入群时使用
    /**
     * With the value "10", the muted input is not shown when the room is muted.
     */
    private String affiliation;     //我在群中的身份

    public int getId() {
        return id;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPasswd() {
        return passwd;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    public String getAnnounment() {
        return announment;
    }

    public void setAnnounment(String announment) {
        this.announment = announment;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setMaxMembers(int maxMembers) {
        this.maxMembers = maxMembers;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getRedPackTotle() {
        return redPackTotle;
    }

    public void setRedPackTotle(String redPackTotle) {
        this.redPackTotle = redPackTotle;
    }

    public String getRedPackAmount() {
        return redPackAmount;
    }

    public void setRedPackAmount(String redPackAmount) {
        this.redPackAmount = redPackAmount;
    }

    public String getMultiple() {
        return multiple;
    }

    public void setMultiple(String multiple) {
        this.multiple = multiple;
    }

    public void setOutDeathAccount(String outDeathAccount) {
        this.outDeathAccount = outDeathAccount;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getMyNickName() {
        return myNickName;
    }

    public void setMyNickName(String myNickName) {
        this.myNickName = myNickName;
    }

    public String getOfflineDate() {
        return offlineDate;
    }

    public void setOfflineDate(String offlineDate) {
        this.offlineDate = offlineDate;
    }

    public String getAffiliation() {
        return affiliation;
    }

    public void setAffiliation(String affiliation) {
        this.affiliation = affiliation;
    }
}
