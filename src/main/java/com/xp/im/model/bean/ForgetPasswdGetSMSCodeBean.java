package com.xp.im.model.bean;

/**
 * 找回密码-获取验证码
 */
public class ForgetPasswdGetSMSCodeBean {
}
