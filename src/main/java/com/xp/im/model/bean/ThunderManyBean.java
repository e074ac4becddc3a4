/*
 * Holds one setting of a group game: the room it belongs to, plus a key and its value. All three
 * are strings with no checking, so the meaning of each key lives with the code that reads it.
 */
package com.xp.im.model.bean;

/**
 * 群游戏设置项
 */
public class ThunderManyBean {

    private String roomId;
    private String key;
    private String value;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
