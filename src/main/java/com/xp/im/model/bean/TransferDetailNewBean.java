/*
 * Holds the details of one transfer: its number, the account, the amount, the trade status and the
 * creation and modification dates.
 */
package com.xp.im.model.bean;

/**
 * 转账详情
 */
public class TransferDetailNewBean {

    private String transferNo;
    private String username;
    /**
     * Unlike the other fields this is a double, so it reads as 0.0 when never set, and binary
     * rounding can show in values such as 0.1 + 0.2.
     */
    private double money;
    /**
     * A status string, compared as text by whoever reads it.
     */
    private String tradeStatus;
    private String createDate;
    private String modifyDate;

    public String getTransferNo() {
        return transferNo;
    }

    public void setTransferNo(String transferNo) {
        this.transferNo = transferNo;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getTradeStatus() {
        return tradeStatus;
    }

    public void setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }
}
