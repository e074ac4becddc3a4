/*
 * Walks the forgotten-password path end to end. An account is registered, a text code is requested
 * and read back, and a new password is set. The app must then log in with it and open the main
 * screen.
 */
package com.xp.im.login;

import com.xp.im.AppTestBase;
import com.xp.im.ui.login.ResetPasswdActivity;
import com.xp.im.ui.main.MainActivity;

import org.junit.Test;

public class PasswordTest extends AppTestBase {
    @Test
    public void forgottenPasswordIsResetAndLogsIn() throws Exception {
        String mobile = LoginTest.account();
        openLogin();
        phone.step("click tv_forget_passwd");
        phone.settle();
        phone.step("type et_account " + mobile);
        phone.step("click tv_sms_code");
        // The hint names the number from index 7 on; for an 11-digit number, that is its last four
        // digits.
        waitUntil("code sent", () -> phone.texts().contains("验证码已发送至" + mobile.substring(7)), 10_000);
        phone.step("type et_sms_code " + smsCode(mobile));
        phone.step("click btn_next");
        waitForActivity(ResetPasswdActivity.class, 10_000);
        phone.step("type et_new_passwd new456");
        phone.step("type et_passwd_again new456");
        phone.waitFor(600); // the screen ignores a tap within 0.5 s of the last one
        phone.step("click btn_ensure"); // the app logs in with the new password
        waitForActivity(MainActivity.class, 30_000);
    }
}
