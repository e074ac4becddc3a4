/*
 * Holds the login token returned to the app together with the account's real name, mobile number
 * and referral code. All four are plain strings, stored as given.
 */
package com.xp.im.model.bean;

/**
 * 登录令牌及账户资料
 */
public class TokenBean {

    /**
     * Stays null until it is set.
     */
    private String token;
    private String realName;
    private String mobile;
    private String referralCode;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }
}
