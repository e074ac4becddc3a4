/*
 * Holds two summary strings, totalAmount and redPackTotal, next to a list of RedPacksBean rows.
 * The summaries are stored as given and never derived from the list, so nothing here keeps them
 * equal to the list's size or the sum of its money values.
 */
package com.xp.im.model.bean;

import java.util.List;

/**
 * 发出的红包
 */
public class PackSendRecordBean {

    private String totalAmount;
    private String redPackTotal;
    /**
     * redPacks stays null until set; a null list and an empty one are different states for a
     * caller that iterates it.
     */
    private List<RedPacksBean> redPacks;

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getRedPackTotal() {
        return redPackTotal;
    }

    public void setRedPackTotal(String redPackTotal) {
        this.redPackTotal = redPackTotal;
    }

    public List<RedPacksBean> getRedPacks() {
        return redPacks;
    }

    public void setRedPacks(List<RedPacksBean> redPacks) {
        this.redPacks = redPacks;
    }

    /**
     * One row: int id, totle and allowance, plus strings for username, money, isexpire and
     * createdate.
     */
    public static class RedPacksBean {

        private int id;
        private String username;
        private String money;
        /**
         * totle and allowance are ints that read 0 when unset, so 0 alone cannot show whether a
         * value was supplied.
         */
        private int totle;
        private int allowance;
        /**
         * isexpire is text, not a boolean, so checks must compare the exact string.
         */
        private String isexpire;
        private String createdate;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public int getTotle() {
            return totle;
        }

        public void setTotle(int totle) {
            this.totle = totle;
        }

        public int getAllowance() {
            return allowance;
        }

        public void setAllowance(int allowance) {
            this.allowance = allowance;
        }

        public String getIsexpire() {
            return isexpire;
        }

        public void setIsexpire(String isexpire) {
            this.isexpire = isexpire;
        }

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }
    }
}
