/*
 * Describes one group member by jid and role, with optional offlineDate and pardon strings. The
 * three constructors cover jid and role only, those plus pardon, or all four values; fields not
 * passed stay null. It implements Serializable, and all of its fields are Strings.
 */
package com.xp.im.model.bean;

import java.io.Serializable;

public class GroupMemberManageBean implements Serializable {


    private String jid;
    private String offlineDate;
    private String pardon;



    /**
     * The only constructor that sets offlineDate.
     */
    public GroupMemberManageBean(String jid, String role, String offlineDate, String pardon) {
        this.jid = jid;
        this.role = role;
        this.offlineDate = offlineDate;
        this.pardon = pardon;
    }

    /**
     * Declared after the first constructor but still an ordinary instance field; every constructor
     * assigns it.
     */
    private String role;

    /**
     * offlineDate and pardon stay null with this form.
     */
    public GroupMemberManageBean(String jid, String role) {
        this.jid = jid;
        this.role = role;
    }

    public GroupMemberManageBean(String jid, String role, String pardon) {
        this.jid = jid;
        this.role = role;
        this.pardon = pardon;
    }




    public String getOfflineDate() {
        return offlineDate;
    }

    public void setOfflineDate(String offlineDate) {
        this.offlineDate = offlineDate;
    }

    public String getPardon() {
        return pardon;
    }

    public void setPardon(String pardon) {
        this.pardon = pardon;
    }

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }
}
