/*
 * Holds a username, a password and a status, all strings. They are stored exactly as passed to the
 * setters, with no checks or transformation, and stay null until set.
 */
package com.xp.im.model.bean;

/**
 * 登录账户信息
 */
public class LoginBean {

    private String username;
    private String password;
    private String status;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
