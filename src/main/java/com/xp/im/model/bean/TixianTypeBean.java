/*
 * Describes one way to withdraw money: its type, shown title, account, url, bank id and account
 * holder's real name. Every field is a string that is stored as given, and any field the source
 * leaves out stays null.
 */
package com.xp.im.model.bean;

/**
 * 提现方式
 */
public class TixianTypeBean {

    private String type;
    private String title;
    private String account;
    private String url;
    /**
     * Stays null unless it is set.
     */
    private String bankId;
    private String realname;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }
}
