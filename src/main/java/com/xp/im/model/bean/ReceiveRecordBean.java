/*
 * Holds three summary strings, totalAmount, redPackRecordTotal and isLuckTotle, and a list of
 * RedPackRecordBean rows; the summaries are stored as given and never recomputed from the list.
 * The nested RedPackRecordBean has the same simple name as the one in PackDetailBean but different
 * fields, so imports must name the right outer class.
 */
package com.xp.im.model.bean;

import java.util.List;

/**
 * 收到的红包
 */
public class ReceiveRecordBean {

    private String totalAmount;
    private String redPackRecordTotal;
    private String isLuckTotle;
    /**
     * redPackRecord is null until set, so check it before iterating.
     */
    private List<RedPackRecordBean> redPackRecord;

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getRedPackRecordTotal() {
        return redPackRecordTotal;
    }

    public void setRedPackRecordTotal(String redPackRecordTotal) {
        this.redPackRecordTotal = redPackRecordTotal;
    }

    public String getIsLuckTotle() {
        return isLuckTotle;
    }

    public void setIsLuckTotle(String isLuckTotle) {
        this.isLuckTotle = isLuckTotle;
    }

    public List<RedPackRecordBean> getRedPackRecord() {
        return redPackRecord;
    }

    public void setRedPackRecord(List<RedPackRecordBean> redPackRecord) {
        this.redPackRecord = redPackRecord;
    }

    /**
     * One row: an int redpackid plus username, money, type and createdate as strings.
     */
    public static class RedPackRecordBean {

        /**
         * redpackid is an int, so an unset id reads 0.
         */
        private int redpackid;
        private String username;
        /**
         * money is text, so totals over rows need parsing.
         */
        private String money;
        private String type;
        private String createdate;

        public int getRedpackid() {
            return redpackid;
        }

        public void setRedpackid(int redpackid) {
            this.redpackid = redpackid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }
    }
}
