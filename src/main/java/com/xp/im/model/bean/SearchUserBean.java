/*
 * Holds one user returned by a user search: account name, nickname and picture, each a plain
 * string with a getter and setter that do no checking.
 */
package com.xp.im.model.bean;

/**
 * 搜索用户结果
 */
public class SearchUserBean {

    private String username;
    private String nickName;
    private String pic;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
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
}
