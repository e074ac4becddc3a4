/*
 * Holds the room user total as a String, so callers parse it before using it as a number.
 */
package com.xp.im.model.bean;

public class GroupTotalNumBean {

    private String roomUserTotle;

    public String getRoomUserTotle() {
        return roomUserTotle;
    }

    public void setRoomUserTotle(String roomUserTotle) {
        this.roomUserTotle = roomUserTotle;
    }
}
