/*
 * Holds a list of room records, each a RedDetailBean with room identity, display text, a user
 * limit and red-pack figures. The outer class only stores and hands back the list reference, and
 * each nested record is a plain field holder with one getter and setter per field. Values that
 * look numeric come in mixed types: redPackAmount, redPackTotle and multiple are strings,
 * isValidate and pardonBack are doubles, maxUsers is an int and roomMark a long. Callers must
 * parse or compare each in its matching type.
 */
package com.xp.im.model.bean;

import java.util.List;

public class GameRedBean {


    /**
     * Null until setMucRooms is called. The getter returns this same reference, so edits to the
     * returned list change this object's contents.
     */
    private List<RedDetailBean> mucRooms;

    public List<RedDetailBean> getMucRooms() {
        return mucRooms;
    }

    public void setMucRooms(List<RedDetailBean> mucRooms) {
        this.mucRooms = mucRooms;
    }

    /**
     * Static nested class, so instances can be created without an outer GameRedBean.
     */
    public static class RedDetailBean {
        /**
         * Typed as Object, so its runtime type depends on whatever fills it; check or cast before
         * use.
         */
        private Object creationDate;
        private String description;
        /**
         * A double rather than a boolean, so test it against numeric values such as 0 or 1.
         */
        private double isValidate;
        private int maxUsers;
        /**
         * A String despite its name; parse it before any arithmetic.
         */
        private String multiple;
        private String naturalName;
        /**
         * Like isValidate, a double that defaults to 0.0 when never set.
         */
        private double pardonBack;
        private String password;
        /**
         * redPackAmount and redPackTotle are both strings; convert them before comparing or
         * adding.
         */
        private String redPackAmount;
        private String redPackTotle;
        private String roomId;
        /**
         * A long that stays 0 when never set, so 0 cannot be told apart from an absent value.
         */
        private long roomMark;
        private String roomName;
        private String roomPic;
        private String subject;
        private String type;

        public Object getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(Object creationDate) {
            this.creationDate = creationDate;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public double getIsValidate() {
            return isValidate;
        }

        public void setIsValidate(double isValidate) {
            this.isValidate = isValidate;
        }

        public int getMaxUsers() {
            return maxUsers;
        }

        public void setMaxUsers(int maxUsers) {
            this.maxUsers = maxUsers;
        }

        public String getMultiple() {
            return multiple;
        }

        public void setMultiple(String multiple) {
            this.multiple = multiple;
        }

        public String getNaturalName() {
            return naturalName;
        }

        public void setNaturalName(String naturalName) {
            this.naturalName = naturalName;
        }

        public double getPardonBack() {
            return pardonBack;
        }

        public void setPardonBack(double pardonBack) {
            this.pardonBack = pardonBack;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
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

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public long getRoomMark() {
            return roomMark;
        }

        public void setRoomMark(long roomMark) {
            this.roomMark = roomMark;
        }

        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public String getRoomPic() {
            return roomPic;
        }

        public void setRoomPic(String roomPic) {
            this.roomPic = roomPic;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
