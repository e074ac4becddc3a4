/*
 * Carries two lists: the group rooms the user has joined and the user's per-room remarks. Both
 * RoomRemarkBean and MucRoomsBean have a roomName, but nothing here links the two lists, so a
 * caller must match them itself. Either list is null until set.
 */
package com.xp.im.model.bean;

import java.util.Date;
import java.util.List;

/**
 * 已加入的群列表及用户在各群中的备注
 */
public class AllGroupBean {

    private List<MucRoomsBean> mucRooms;
    private List<RoomRemarkBean> roomRemark;

    public List<MucRoomsBean> getMucRooms() {
        return mucRooms;
    }

    public void setMucRooms(List<MucRoomsBean> mucRooms) {
        this.mucRooms = mucRooms;
    }

    public List<RoomRemarkBean> getRoomRemark() {
        return roomRemark;
    }

    public void setRoomRemark(List<RoomRemarkBean> roomRemark) {
        this.roomRemark = roomRemark;
    }

    public static class MucRoomsBean {

        /**
         * roomId is separate from roomName; by AppConstants' rule a room jid is roomName plus
         * AppConstants.MUC_DOMAIN_SUFFIX.
         */
        private String roomId;
        private String roomName;
        private String naturalName;
        private String roomPic;
        private String description;
        private String password;
        /**
         * A Date, unlike RoomRemarkBean.offlineDate, which stays a string.
         */
        private Date creationDate;
        /**
         * An int, 0 when the answer leaves it out.
         */
        private int maxUsers;
        /**
         * A long, so values past the int range fit.
         */
        private long roomMark;
        /**
         * Text of the same form as the string codes AppConstants.OPTION_0 to OPTION_6; compare it
         * with equals.
         */
        private String type;
        /**
         * redPackAmount, redPackTotle and multiple stay strings; parse them before any arithmetic,
         * and expect null when they are absent.
         */
        private String redPackAmount;
        private String redPackTotle;
        private String multiple;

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
    }

    /**
     * One row of per-room user data, named by roomName.
     */
    public static class RoomRemarkBean {

        private String roomName;
        private String remark;
        /**
         * Kept as text; no date parsing happens here.
         */
        private String offlineDate;
        /**
         * A plain string; nothing here restricts its values.
         */
        private String affiliation;

        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getOfflineDate() {
            return offlineDate;
        }

        public void setOfflineDate(String offlineDate) {
            this.offlineDate = offlineDate;
        }

        public String getAffiliation() {
            return affiliation;
        }

        public void setAffiliation(String affiliation) {
            this.affiliation = affiliation;
        }
    }
}
