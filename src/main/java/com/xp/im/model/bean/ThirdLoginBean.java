/*
 * Holds the result of a third-party login: the account name, its password and a first-login flag.
 * All three are strings, so isFirst is compared as text and not as a boolean.
 */
package com.xp.im.model.bean;

/**
 * 第三方登录结果
 */
public class ThirdLoginBean {

    private String username;
    private String passwrod;
    private String isFirst;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPasswrod() {
        return passwrod;
    }

    public void setPasswrod(String passwrod) {
        this.passwrod = passwrod;
    }

    public String getIsFirst() {
        return isFirst;
    }

    public void setIsFirst(String isFirst) {
        this.isFirst = isFirst;
    }
}
