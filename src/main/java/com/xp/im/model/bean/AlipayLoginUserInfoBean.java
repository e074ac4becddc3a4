/*
 * Holds the nickname, icon, gender and region of a user signed in through Alipay, as plain strings
 * with getters and setters.
 */
package com.xp.im.model.bean;

/**
 * 支付宝登录用户资料
 */
public class AlipayLoginUserInfoBean {

    private String nickName;
    private String icon;
    /**
     * Kept as raw text; nothing here checks or converts it.
     */
    private String gender;
    private String region;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }
}
