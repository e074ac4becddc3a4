/*
 * Describes the user's withdrawal accounts: a service charge, Alipay and WeChat account strings,
 * and a list of bank cards, each with display data such as a name, picture and background color.
 * All values stay as received; nothing here validates or formats them.
 */
package com.xp.im.model.bean;

import java.util.List;

/**
 * 我的提现账户
 */
public class BankInfoBean {

    /**
     * A string, so any arithmetic on the charge needs parsing first.
     */
    private String serviceCharge;
    private String alipay;
    private String wechat;
    /**
     * Null until set, so check it before iterating.
     */
    private List<OfbankcardsBean> ofbankcards;

    public String getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public String getAlipay() {
        return alipay;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public List<OfbankcardsBean> getOfbankcards() {
        return ofbankcards;
    }

    public void setOfbankcards(List<OfbankcardsBean> ofbankcards) {
        this.ofbankcards = ofbankcards;
    }

    public static class OfbankcardsBean {

        /**
         * An int, 0 when absent.
         */
        private int id;
        private String cardType;
        private String bankName;
        private String accountHolder;
        /**
         * Kept as a string, so leading zeros and long card numbers survive unchanged.
         */
        private String cardNo;
        private String showName;
        private String pic;
        /**
         * Stored as text in whatever form the answer gives; nothing here parses it into a color.
         */
        private String backColor;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCardType() {
            return cardType;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getAccountHolder() {
            return accountHolder;
        }

        public void setAccountHolder(String accountHolder) {
            this.accountHolder = accountHolder;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public String getShowName() {
            return showName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getBackColor() {
            return backColor;
        }

        public void setBackColor(String backColor) {
            this.backColor = backColor;
        }
    }
}
