/*
 * Describes one customer-service contact with five string fields: id, username, nickname, img and
 * type. Its getters and setters store values as given.
 */
package com.xp.im.model.bean;

/**
 * 客服
 */
public class CustomerBean {

    private String id;
    private String username;
    private String nickname;
    private String img;
    /**
     * type is free text here, and nothing restricts which values it may hold.
     */
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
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
