/*
 * Carries the conditions for a user search, a key plus gender and region filters, as serializable
 * strings; any of them may stay null, because the setters accept anything.
 */
package com.xp.im.model.bean;

import java.io.Serializable;

/**
 * 按条件查找用户的参数
 */
public class SearchUserParam implements Serializable {

    private String key;
    private String gender;
    private String region;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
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
