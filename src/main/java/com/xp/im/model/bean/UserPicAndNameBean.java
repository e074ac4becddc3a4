/*
 * Pairs a user's nickname with a picture reference, both plain strings that stay null until set.
 */
package com.xp.im.model.bean;

/**
 * 用户头像和昵称
 */
public class UserPicAndNameBean {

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
