/*
 * Checks that registering through the app keeps the session token and password, and that the
 * agreement link on the register screen opens the web page activity.
 */
package com.xp.im.login;

import android.text.TextUtils;

import com.xp.im.AppTestBase;
import com.xp.im.ui.common.ShowH5Activity;
import com.xp.im.utils.AccountHelper;

import org.junit.Test;

import static org.junit.Assert.assertFalse;

public class RegisterTest extends AppTestBase {
    @Test
    public void registerLogsInToMainAndKeepsTheSession() throws Exception {
        register(newAccount(), "abc123");
        // the login screen below and the register screen both open the main screen on the login
        waitUntil("the session token", () -> !TextUtils.isEmpty(AccountHelper.getInstance(phone.current()).getToken()), 10_000);
        // Gives any later screen change 3 s to clear the token or password, so the two checks
        // below see the settled state.
        phone.waitFor(3000);
        assertFalse(TextUtils.isEmpty(AccountHelper.getInstance(phone.current()).getToken()));
        assertFalse(TextUtils.isEmpty(AccountHelper.getInstance(phone.current()).getPassword()));
    }

    @Test
    public void agreementLinkOpensWebPage() throws Exception {
        openLogin();
        phone.step("click tv_register");
        phone.settle();
        phone.step("click tv_protocol");
        phone.settle();
        waitForActivity(ShowH5Activity.class, 5_000);
    }
}
