/*
 * Holds two string ids, openId and qqId; either one stays null while its setter has not been
 * called.
 */
package com.xp.im.model.bean;

/**
 * 第三方账号绑定情况
 */
public class BindThirdBean {

    private String openId;
    private String qqId;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getQqId() {
        return qqId;
    }

    public void setQqId(String qqId) {
        this.qqId = qqId;
    }
}
