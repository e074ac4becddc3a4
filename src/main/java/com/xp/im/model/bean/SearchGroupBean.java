/*
 * Holds one search result as a long roomMark plus naturalName and roomPic strings, with plain
 * getters and setters.
 */
package com.xp.im.model.bean;

/**
 * 搜索群结果
 */
public class SearchGroupBean {

    /**
     * roomMark is a long and reads 0 when unset, while the two strings read null.
     */
    private long roomMark;
    private String naturalName;
    private String roomPic;

    public long getRoomMark() {
        return roomMark;
    }

    public void setRoomMark(long roomMark) {
        this.roomMark = roomMark;
    }

    public String getNaturalName() {
        return naturalName;
    }

    public void setNaturalName(String naturalName) {
        this.naturalName = naturalName;
    }

    public String getRoomPic() {
        return roomPic;
    }

    public void setRoomPic(String roomPic) {
        this.roomPic = roomPic;
    }
}
