/*
 * Holds one recharge order record: player and agent accounts, payee names, bank details, amounts,
 * a state, a type, a visibility flag and two timestamps. The amounts, state and type are Strings,
 * while rechargetime and submittime are longs. Each field has a plain getter and setter with no
 * checks, so any value, including null, is stored as given.
 */
package com.xp.im.model.bean;

public class OrderDetailBean {

    private String account;// 玩家账号

    private String accountname;// 真实姓名

    private String accountnickname;// 微信昵称或支付宝昵称

    private String agentid;// 代理账号

    private String bankcard;// 银行账号

    private String bankofdeposit;// 开户银行

    private String id;// id号

    private String money;// 充值前点券

    /**
     * Stored as a String like money, so parse it before any arithmetic or comparison of amounts.
     */
    private String realmoney;

    /**
     * A long that stays 0 when never set, so 0 may mean the time was not supplied.
     */
    private long rechargetime;// 充值时间

    /**
     * Free text with no allowed values enforced here.
     */
    private String state;

    /**
     * Like rechargetime, a long that defaults to 0 when absent.
     */
    private long submittime;

    /**
     * Kept as a String, so compare with digit strings such as "1" rather than the int 1.
     */
    private String type; // 充值方式 0微信  1支付宝 2银行卡  3现金

    private String visiblestate;// 是否可见

    public String getBankcard() {
        return bankcard;
    }

    public void setBankcard(String bankcard) {
        this.bankcard = bankcard;
    }

    public String getBankofdeposit() {
        return bankofdeposit;
    }

    public void setBankofdeposit(String bankofdeposit) {
        this.bankofdeposit = bankofdeposit;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAccountname() {
        return accountname;
    }

    public void setAccountname(String accountname) {
        this.accountname = accountname;
    }

    public String getAccountnickname() {
        return accountnickname;
    }

    public void setAccountnickname(String accountnickname) {
        this.accountnickname = accountnickname;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getRealmoney() {
        return realmoney;
    }

    public void setRealmoney(String realmoney) {
        this.realmoney = realmoney;
    }

    public long getRechargetime() {
        return rechargetime;
    }

    public void setRechargetime(long rechargetime) {
        this.rechargetime = rechargetime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public long getSubmittime() {
        return submittime;
    }

    public void setSubmittime(long submittime) {
        this.submittime = submittime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVisiblestate() {
        return visiblestate;
    }

    public void setVisiblestate(String visiblestate) {
        this.visiblestate = visiblestate;
    }

    public String getAgentid() {
        return agentid;
    }

    public void setAgentid(String agentid) {
        this.agentid = agentid;
    }
}
