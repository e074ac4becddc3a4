/*
 * Holds one request to join a group that needs approval: its id, status, the beInvited string, and
 * two nested user summaries. One summary is for the invited person and one is for the user.
 */
package com.xp.im.model.bean;

/**
 * 入群验证记录
 */
public class VerifyMemberBean {

    private String id;
    private String status;
    /**
     * A plain string that sits beside beInvitedUser; the two are set separately, so they can
     * disagree.
     */
    private String beInvited;
    private UserBean beInvitedUser;
    /**
     * Either nested user may be null when the source leaves it out, so check before reading a
     * nickname or picture.
     */
    private UserBean user;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBeInvited() {
        return beInvited;
    }

    public void setBeInvited(String beInvited) {
        this.beInvited = beInvited;
    }

    public UserBean getBeInvitedUser() {
        return beInvitedUser;
    }

    public void setBeInvitedUser(UserBean beInvitedUser) {
        this.beInvitedUser = beInvitedUser;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Keeps only a nickname and a picture; it is static, so an instance can exist without an outer
     * record.
     */
    public static class UserBean {

        private String nickName;
        private String pic;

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
    }
}
