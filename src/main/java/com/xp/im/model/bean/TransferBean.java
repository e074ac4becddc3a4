/*
 * Carries one transfer number as a String through a getter and setter.
 */
package com.xp.im.model.bean;

public class TransferBean {

    private String transferNo;

    public String getTransferNo() {
        return transferNo;
    }

    public void setTransferNo(String transferNo) {
        this.transferNo = transferNo;
    }
}
