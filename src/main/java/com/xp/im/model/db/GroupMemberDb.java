/*
 * Stores one member of one group as a LitePal row, so that members can be cached for each account
 * and each group. The shown fields are the member's jid, nickname, avatar, gender, in-group remark
 * and role.
 */
package com.xp.im.model.db;

import org.litepal.crud.DataSupport;

/**
 * 群成员实体类，按 loginJid、gid、jid 查找
 */
public class GroupMemberDb extends DataSupport {

    /**
     * Assigned by LitePal on save; there is no setter.
     */
    private int id;
    private String loginJid;    //当前登录账户jid
    /**
     * Has a setter but no getter, so it can be written and queried but is not read back through
     * this class; the same holds for gender.
     */
    private String gid;         //群的jid
    private String jid;         //成员的jid
    private String nickName;    //成员昵称
    private String avatarPath;  //头像路径
    private String gender;      //性别
    /**
     * Separate from nickName: this is the name the member uses in the group, so the two can
     * differ.
     */
    private String remark;      //成员在群中的昵称
    /**
     * A plain string; role values are not checked here.
     */
    private String role;        //成员在群中的身份

    public int getId() {
        return id;
    }

    public String getLoginJid() {
        return loginJid;
    }

    public void setLoginJid(String loginJid) {
        this.loginJid = loginJid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }
}
