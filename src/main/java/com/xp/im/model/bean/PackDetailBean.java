/*
 * Holds one red packet detail: three top-level strings (nickName, pic, myAmount), one RedPackBean
 * with the packet's own fields, and a list of RedPackRecordBean rows. Nothing here ties the list
 * to RedPackBean's totle or packbalance, so keeping them consistent is up to the code that fills
 * the object. Money and date fields are strings in both nested types, so any sum, comparison or
 * date sort needs parsing first and must cope with null.
 */
package com.xp.im.model.bean;

import java.util.List;

/**
 * 红包详情
 */
public class PackDetailBean {

    private String nickName;
    private String pic;
    private String myAmount;
    private RedPackBean redPack;
    /**
     * redPackRecord is null until set, which is a different state from an empty list, so check for
     * null before iterating.
     */
    private List<RedPackRecordBean> redPackRecord;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getMyAmount() {
        return myAmount;
    }

    public void setMyAmount(String myAmount) {
        this.myAmount = myAmount;
    }

    public RedPackBean getRedPack() {
        return redPack;
    }

    public void setRedPack(RedPackBean redPack) {
        this.redPack = redPack;
    }

    public List<RedPackRecordBean> getRedPackRecord() {
        return redPackRecord;
    }

    public void setRedPackRecord(List<RedPackRecordBean> redPackRecord) {
        this.redPackRecord = redPackRecord;
    }

    /**
     * Packet-level record: type, gametype, money, packbalance, an int totle, a remark and two date
     * strings.
     */
    public static class RedPackBean {

        private String username;
        private String type;
        private String gametype;
        private String money;
        private String packbalance;
        /**
         * totle is the only primitive here, so it reads 0 when unset while the strings read null.
         */
        private int totle;
        private String remark;
        /**
         * createdate and enddate are kept as text. Ordering them by string comparison only works
         * when every value uses the same fixed-width format.
         */
        private String createdate;
        private String enddate;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getGametype() {
            return gametype;
        }

        public void setGametype(String gametype) {
            this.gametype = gametype;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getPackbalance() {
            return packbalance;
        }

        public void setPackbalance(String packbalance) {
            this.packbalance = packbalance;
        }

        public int getTotle() {
            return totle;
        }

        public void setTotle(int totle) {
            this.totle = totle;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }

        public String getEnddate() {
            return enddate;
        }

        public void setEnddate(String enddate) {
            this.enddate = enddate;
        }
    }

    /**
     * One row of the record list, holding six strings: username, nickName, pic, money, isLuck and
     * createDate.
     */
    public static class RedPackRecordBean {

        private String username;
        private String nickName;
        private String pic;
        private String money;
        /**
         * isLuck is a string, not a boolean, so tests on it must compare the exact text received.
         */
        private String isLuck;
        private String createDate;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getIsLuck() {
            return isLuck;
        }

        public void setIsLuck(String isLuck) {
            this.isLuck = isLuck;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }
    }
}
