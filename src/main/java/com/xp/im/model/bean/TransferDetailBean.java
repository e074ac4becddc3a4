/*
 * Holds one transfer record for a list: the transfer number, the sender's account, nickname and
 * picture, the receiver's nickname, a topic string, the amount and the creation date. Only the
 * sender has an account field here; the receiver is known only by nickname.
 */
package com.xp.im.model.bean;

/**
 * 转账记录
 */
public class TransferDetailBean {

    private String transferno;
    private String fromusername;
    private String fromnickname;
    private String frompic;
    private String tonickname;
    private String topic;
    /**
     * Kept as text, so it has to be parsed before any arithmetic or comparison; a value that is
     * not numeric is stored without complaint.
     */
    private String transfermoney;
    /**
     * A string; its date format is whatever the source supplies, and it is not parsed here.
     */
    private String createdate;

    public String getTransferno() {
        return transferno;
    }

    public void setTransferno(String transferno) {
        this.transferno = transferno;
    }

    public String getFromusername() {
        return fromusername;
    }

    public void setFromusername(String fromusername) {
        this.fromusername = fromusername;
    }

    public String getFromnickname() {
        return fromnickname;
    }

    public void setFromnickname(String fromnickname) {
        this.fromnickname = fromnickname;
    }

    public String getFrompic() {
        return frompic;
    }

    public void setFrompic(String frompic) {
        this.frompic = frompic;
    }

    public String getTonickname() {
        return tonickname;
    }

    public void setTonickname(String tonickname) {
        this.tonickname = tonickname;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getTransfermoney() {
        return transfermoney;
    }

    public void setTransfermoney(String transfermoney) {
        this.transfermoney = transfermoney;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }
}
