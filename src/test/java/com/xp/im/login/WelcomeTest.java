/*
 * Launches the app from its launcher entry and checks where it lands. With nothing saved it opens
 * the login screen; once an account and password are saved, it logs in by itself and opens the
 * main screen.
 */
package com.xp.im.login;

import com.xp.im.AppTestBase;
import com.xp.im.ui.login.LoginActivity;
import com.xp.im.ui.main.MainActivity;
import com.xp.im.utils.AccountHelper;
import com.xp.im.utils.SharedPrefUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

public class WelcomeTest extends AppTestBase {
    @Test
    public void launcherWithoutSavedAccountOpensLogin() throws Exception {
        phone.launch();
        waitForActivity(LoginActivity.class, 10_000);
        // The list of texts is the failure message, so a wrong screen reports what it held.
        assertTrue(phone.texts().toString(), phone.texts().contains("登录"));
    }

    @Test
    public void launcherWithSavedAccountLogsInAndOpensMain() throws Exception {
        // what an earlier login left in the settings
        SharedPrefUtils.putString(RuntimeEnvironment.getApplication(), "login_account", LoginTest.account());
        // Both values are written before launch(), so they are already stored when the first
        // screen starts.
        AccountHelper.getInstance(RuntimeEnvironment.getApplication()).savePassword(LoginTest.PASSWD);
        phone.launch();
        waitForActivity(MainActivity.class, 30_000);
    }
}
