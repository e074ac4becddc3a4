package com.xp.im.login;

import com.xp.im.AppTestBase;
import com.xp.im.ui.common.ShowH5Activity;

import org.junit.Test;

public class RegisterTest extends AppTestBase {
    @Test
    public void registerLogsInToMain() throws Exception {
        register(newAccount(), "abc123");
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
