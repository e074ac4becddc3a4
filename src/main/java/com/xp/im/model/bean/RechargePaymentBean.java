/*
 * Describes one recharge payment option: the owning agent and its parent agent ids, bank card and
 * bank details, a twobarcode string, limit and order integers, a state and a type. Every field has
 * a plain getter and setter, with no validation and no derived values. Ids, bank data and type are
 * Strings, while limit1, order1 and state are ints that default to 0 when never set.
 */
package com.xp.im.model.bean;

public class RechargePaymentBean {
    private String agentid;

    private String agentparentid;

    /**
     * A separate String from agentparentid; nothing in this class keeps the two consistent.
     */
    private String agentparentids;

    private String bankcard;

    private String bankname;

    private String bankofdeposit;

    private String banktype;

    /**
     * Because id is a String, match it by equals rather than by number.
     */
    private String id; // 充值属性的keyCode

    /**
     * An int that stays 0 when absent, so a 0 limit cannot be told apart from an unset one.
     */
    private int limit1;

    /**
     * Same default of 0 as limit1 when the value is missing.
     */
    private int order1;

    private String remarks; // 充值类名称

    /**
     * An int here, unlike the String state in OrderDetailBean, so the two cannot be compared
     * directly.
     */
    private int state;

    private String twobarcode;

    /**
     * Compare as a string, for example "2" for the bank card case, not as an int.
     */
    private String type; // 0 微信  1 支付宝 2 银行卡 3 现金 4 第三方

    public String getAgentid() {
        return agentid;
    }

    public void setAgentid(String agentid) {
        this.agentid = agentid;
    }

    public String getAgentparentid() {
        return agentparentid;
    }

    public void setAgentparentid(String agentparentid) {
        this.agentparentid = agentparentid;
    }

    public String getAgentparentids() {
        return agentparentids;
    }

    public void setAgentparentids(String agentparentids) {
        this.agentparentids = agentparentids;
    }

    public String getBankcard() {
        return bankcard;
    }

    public void setBankcard(String bankcard) {
        this.bankcard = bankcard;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getBankofdeposit() {
        return bankofdeposit;
    }

    public void setBankofdeposit(String bankofdeposit) {
        this.bankofdeposit = bankofdeposit;
    }

    public String getBanktype() {
        return banktype;
    }

    public void setBanktype(String banktype) {
        this.banktype = banktype;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getLimit1() {
        return limit1;
    }

    public void setLimit1(int limit1) {
        this.limit1 = limit1;
    }

    public int getOrder1() {
        return order1;
    }

    public void setOrder1(int order1) {
        this.order1 = order1;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTwobarcode() {
        return twobarcode;
    }

    public void setTwobarcode(String twobarcode) {
        this.twobarcode = twobarcode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
