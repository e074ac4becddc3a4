/*
 * Exercises the login screens against a running backend. Each test opens the login screen, or
 * starts the alternate login activity on top of it, then drives views by id with typed steps and
 * waits for the main screen or a toast. account() registers a fresh mobile number by a direct HTTP
 * POST so that password logins have an account to use. PasswordTest and WelcomeTest reuse
 * account() and PASSWD.
 */
package com.xp.im.login;

import android.app.Dialog;

import com.xp.im.AppTestBase;
import com.xp.im.ui.login.LoginActivity;
import com.xp.im.ui.login.LoginActivityNew;
import com.xp.im.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTestBase {
    /**
     * Shared with WelcomeTest, which saves this password for the launcher, so it must match what
     * account() registers.
     */
    static final String PASSWD = "abc123";

    /** An account made at the backend beforehand, as an earlier registration would have. */
    static String account() throws Exception {
        String mobile = newMobile();
        // Posts straight to the backend on the loopback address, not through the app, so only the
        // register endpoint has to answer.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8080/account/api/user/v1/register.html").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("username=" + mobile + "&password=" + PASSWD).getBytes(StandardCharsets.UTF_8));
        }
        // Any reply without a zero code fails here, before the app is touched.
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"code\":0"));
        return mobile;
    }

    void waitForToast(String text) throws Exception {
        // Only the latest toast is compared, so an older toast with the same text no longer counts
        // once a newer one has replaced it.
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()), 20_000);
    }

    @Test
    public void accountAndPasswordOpenMain() throws Exception {
        login(account(), PASSWD);
    }

    /** The second version of the login screen (nothing starts it) logs in by mobile and text code. */
    @Test
    public void mobileAndSmsCodeOpenMain() throws Exception {
        openLogin();
        LoginActivityNew.start(phone.current(), "");
        phone.settle();
        String mobile = newMobile();
        // Switches this screen to code login before the mobile field is typed into.
        phone.step("click tv_login_type");
        phone.settle();
        phone.step("type et_phone " + mobile);
        phone.step("click tv_sms_code");
        // The code button turning disabled is taken as the sign that the code was sent, before
        // smsCode reads it.
        waitUntil("code sent", () -> !phone.find("tv_sms_code").isEnabled(), 10_000);
        phone.step("type et_sms_code " + smsCode(mobile));
        phone.step("click btn_login");
        waitForActivity(MainActivity.class, 30_000);
    }

    @Test
    public void wrongPasswordShowsError() throws Exception {
        openLogin();
        phone.step("type et_username " + account());
        phone.step("type et_passwd wrong99");
        phone.step("click btn_login");
        // After the backend refuses the password, the app must still be on the login screen.
        waitForToast("账号或密码错误");
        assertTrue(phone.current() instanceof LoginActivity);
    }

    @Test
    public void emptyInputShowsMessage() throws Exception {
        openLogin();
        phone.step("click btn_login");
        waitForToast("账号和密码不能为空");
    }

    @Test
    public void thirdPartySignInNotCompletedShowsMessage() throws Exception {
        openLogin();
        phone.step("click tv_login_weixin");
        // With no third-party app present, the sign-in ends as cancelled, and no progress dialog
        // may be left showing.
        waitForToast("取消授权");
        Dialog d = ShadowDialog.getLatestDialog();
        assertFalse("progress still showing", d != null && d.isShowing());
        assertTrue(phone.current() instanceof LoginActivity);
    }
}
