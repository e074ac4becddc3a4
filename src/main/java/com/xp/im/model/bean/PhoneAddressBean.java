/*
 * Pairs a username with a mobile string; both are stored as given, with no number formatting or
 * validation.
 */
package com.xp.im.model.bean;

/**
 * 通讯录中已注册的用户
 */
public class PhoneAddressBean {

    private String username;
    private String mobile;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
