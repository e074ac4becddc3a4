/*
 * Holds a group's detail as the current member's affiliation string plus one nested RoomBean with
 * the room's fields. RoomBean has the same room fields as BeanMainGameNew except img and state,
 * and adds creationDate and pardonBack. Both levels are plain getters and setters, so room stays
 * null until setRoom is called, and reading any room field needs a null check on it first.
 */
package com.xp.im.model.bean;

import java.util.Date;

/**
 * 群详情：当前用户在群中的角色和群信息
 */
public class GroupDetailBean {

    /**
     * affiliation is a free string; nothing here limits its values, so comparisons must match the
     * exact text supplied.
     */
    private String affiliation;
    private RoomBean room;

    public String getAffiliation() {
        return affiliation;
    }

    public void setAffiliation(String affiliation) {
        this.affiliation = affiliation;
    }

    public RoomBean getRoom() {
        return room;
    }

    public void setRoom(RoomBean room) {
        this.room = room;
    }

    /**
     * Nested room record. Because it is static, it can be created on its own without an outer
     * GroupDetailBean instance.
     */
    public static class RoomBean {

        private String roomId;
        private String roomName;
        private String naturalName;
        private String roomPic;
        private String description;
        private String password;
        /**
         * creationDate is a mutable java.util.Date. The getter and setter hand over the same
         * object without copying, so changing that Date elsewhere also changes what this bean
         * holds.
         */
        private Date creationDate;
        /**
         * maxUsers is an int and roomMark is a long, so both read as 0 until set, unlike the
         * String fields, which read as null.
         */
        private int maxUsers;
        private long roomMark;
        private String type;
        /**
         * redPackAmount, redPackTotle, multiple and pardonBack hold text. Any numeric use needs
         * parsing that also copes with null.
         */
        private String redPackAmount;
        private String redPackTotle;
        private String multiple;
        private String pardonBack;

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

        public Date getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(Date creationDate) {
            this.creationDate = creationDate;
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

        public String getPardonBack() {
            return pardonBack;
        }

        public void setPardonBack(String pardonBack) {
            this.pardonBack = pardonBack;
        }
    }
}
