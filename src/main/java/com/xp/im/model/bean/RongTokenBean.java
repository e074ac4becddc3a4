/*
 * Holds a single token string, which is null until setToken is called.
 */
package com.xp.im.model.bean;

public class RongTokenBean {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
