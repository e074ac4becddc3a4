/*
 * Carries one home-page game room as a flat record of strings plus three numeric fields: maxUsers
 * and state as int, and roomMark as long. There is no logic beyond the getters and setters. Values
 * are stored exactly as given, so any validation lies with the code that fills or reads the
 * object.
 */
package com.xp.im.model.bean;

/**
 * 首页游戏房间
 */
public class BeanMainGameNew {

    private String roomId;
    private String roomName;
    private String naturalName;
    private String roomPic;
    private String description;
    private String password;
    private String img;
    /**
     * maxUsers and state are primitives, so an unset value reads as 0. The String fields read as
     * null instead, so 0 alone cannot show whether a value was supplied.
     */
    private int maxUsers;
    /**
     * roomMark is a long, so values beyond the int range are held without overflow.
     */
    private long roomMark;
    private String type;
    /**
     * redPackAmount, redPackTotle and multiple are kept as text. Code that needs numbers from them
     * must parse them and handle null or malformed input itself.
     */
    private String redPackAmount;
    private String redPackTotle;
    private String multiple;
    private int state;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getMaxUsers() {
        return maxUsers;
    }

    public void setMaxUsers(int maxUsers) {
        this.maxUsers = maxUsers;
    }

    public long getRoomMark() {
        return roomMark;
    }

    public void setRoomMark(long roomMark) {
        this.roomMark = roomMark;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRedPackAmount() {
        return redPackAmount;
    }

    public void setRedPackAmount(String redPackAmount) {
        this.redPackAmount = redPackAmount;
    }

    public String getRedPackTotle() {
        return redPackTotle;
    }

    public void setRedPackTotle(String redPackTotle) {
        this.redPackTotle = redPackTotle;
    }

    public String getMultiple() {
        return multiple;
    }

    public void setMultiple(String multiple) {
        this.multiple = multiple;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
