/*
 * Stores one customer-service contact as a LitePal row, keeping its jid in step with the account
 * name. The jid is never set directly; it is derived from the account and the IM host each time
 * setUsername runs.
 */
package com.xp.im.model.db;

import android.text.TextUtils;

import com.xp.im.AppConstants;

import org.litepal.crud.DataSupport;

/**
 * 客服列表实体类
 */
public class CustomerDb extends DataSupport {

    /**
     * The primary key; LitePal assigns it on save, and there is no setter.
     */
    private int id;
    private String cid;         //客服id
    private String username;    //客服账户
    private String jid;         //客服jid，由账户生成
    private String nickname;    //客服昵称
    private String img;         //客服头像
    private String type;        //客服类型

    public int getId() {
        return id;
    }

    /**
     * cid has no getter here, so the value is written to the row but is not read back through this
     * class.
     */
    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setUsername(String username) {
        this.username = username;
        // The jid is always rebuilt from the account, e.g. "kf1" gives "kf1@" + IM_HOST.
        this.jid = TextUtils.isEmpty(username) ? null : username + "@" + AppConstants.IM_HOST;
    }

    /**
     * Null until setUsername receives a non-empty account, and null again if the account is
     * cleared.
     */
    public String getJid() {
        return jid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
