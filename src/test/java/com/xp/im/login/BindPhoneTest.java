package com.xp.im.login;

import com.xp.im.AppTestBase;
import com.xp.im.ui.login.BindPhoneActivity;
import com.xp.im.ui.main.MainActivity;

import org.junit.Test;

public class BindPhoneTest extends AppTestBase {
    /** A third-party sign-in whose id has no account yet goes on to bind a phone, then logs in. */
    @Test
    public void bindPhoneAfterThirdPartySignInLogsIn() throws Exception {
        String mobile = newMobile();
        openLogin();
        BindPhoneActivity.start(phone.current(), "wx" + mobile, "");
        phone.settle();
        phone.step("type et_account " + mobile);
        phone.step("click tv_sms_code");
        waitUntil("code sent", () -> !phone.find("tv_sms_code").isEnabled(), 10_000);
        phone.step("type et_sms_code " + smsCode(mobile));
        phone.step("click btn_next");
        waitForActivity(MainActivity.class, 30_000);
    }
}
