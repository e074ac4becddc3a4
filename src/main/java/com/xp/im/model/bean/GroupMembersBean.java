/*
 * Describes one group member with six string fields, among them jid, affiliation and pardon. They
 * are read and written through plain getters and setters.
 */
package com.xp.im.model.bean;

/**
 * 群成员
 */
public class GroupMembersBean {

    /**
     * jid is stored as given; nothing here checks its format.
     */
    private String jid;
    private String nickName;
    private String pic;
    private String remark;
    /**
     * affiliation and pardon are plain strings, so comparisons must match the exact text supplied.
     */
    private String affiliation;
    private String pardon;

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

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAffiliation() {
        return affiliation;
    }

    public void setAffiliation(String affiliation) {
        this.affiliation = affiliation;
    }

    public String getPardon() {
        return pardon;
    }

    public void setPardon(String pardon) {
        this.pardon = pardon;
    }
}
