package com.xp.im.redpack;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.xp.im.AppConstants;
import com.xp.im.AppTestBase;
import com.xp.im.R;
import com.xp.im.utils.AccountHelper;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.CryptoUtils;

import org.jivesoftware.smack.roster.Roster;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;

import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The app's user signs up through the app, has a pay password (set on the server path the wallet
 * uses) and money from Alice (a seed user on another phone, who transfers it over the backend).
 * Other members are plain XMPP clients / backend users on other phones.
 */
abstract class RedPackTestBase extends AppTestBase {
    static final String PASSWD = "123456";
    static final String ALICE = "13800000000";

    String me;


    /** A new account (made on the backend), logged in through the app; with pay password PASSWD and, if money > 0, that much from Alice. */
    void signUp(int money) throws Exception {
        me = newAccount();
        ok(post("account/api/user/v1/register.html", "username=" + me + "&password=" + PASSWD));
        login(me, PASSWD);
        waitUntil("the session token", () -> !android.text.TextUtils.isEmpty(AccountHelper.getInstance(phone.current()).getToken()), 10000);
        String token = AccountHelper.getInstance(phone.current()).getToken();
        ok(post("account/api/user/v1/updatePayPassword.html", "username=" + me + "&token=" + token
                + "&oldPayPassword=&payPassword=" + URLEncoder.encode(CryptoUtils.encrypt(CommonUtils.encodePasswd(PASSWD)), "UTF-8")));
        if (money > 0) {
            String alice = token(ALICE);
            ok(post("account/api/user/v1/restPayPassword.html", "username=" + ALICE + "&token=" + alice + "&payPassWord=" + CommonUtils.md5(PASSWD)));
            ok(post("account/api/transfer/v1/transfered.html", "username=" + ALICE + "&token=" + alice + "&tousername=" + me + "&money=" + money
                    + "&paypassword=" + URLEncoder.encode(CryptoUtils.encrypt(CommonUtils.md5(PASSWD)), "UTF-8")));
        }
    }

    /** Another user, on the backend and online as a plain XMPP client. */
    XMPPTCPConnection peer(String account) throws Exception {
        ok(post("account/api/user/v1/register.html", "username=" + account + "&password=" + PASSWD));
        return xmppClient(account, PASSWD, Roster.SubscriptionMode.accept_all);
    }

    static String token(String user) throws Exception {
        return ok(post("account/api/user/v1/slelectTokenByUser.html", "username=" + user + "&password=" + PASSWD)).getJSONObject("data").getString("token");
    }

    static BigDecimal balance(String user) throws Exception {
        return ok(post("account/api/recharge/v1/selectAccountBalance.html", "username=" + user)).getJSONObject("data").getBigDecimal("balance");
    }

    static JSONObject ok(String reply) {
        JSONObject o = JSON.parseObject(reply);
        assertEquals(reply, 0, o.getIntValue("code"));
        return o;
    }

    static String post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppConstants.HTTP_BASE_URL + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream o = c.getOutputStream()) {
            o.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Opens the chat's "more" panel and taps an item (its grid may lay out only some rows). */
    void more(int titleRes) throws Exception {
        tap("iv_more");
        String title = phone.current().getString(titleRes);
        for (GridView g : grids(phone.current().getWindow().getDecorView(), new ArrayList<>())) {
            for (int i = 0; i < g.getAdapter().getCount(); i++) {
                View item = g.getAdapter().getView(i, null, g);
                TextView t = item.findViewById(R.id.tv_title);
                if (t != null && title.contentEquals(t.getText())) {
                    phone.waitFor(1000);
                    item.findViewById(R.id.ib_img).performClick();
                    phone.settle();
                    return;
                }
            }
        }
        throw new AssertionError("no " + title + " in the more panel");
    }

    private static List<GridView> grids(View v, List<GridView> out) {
        if (v instanceof GridView && v.isShown()) out.add((GridView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) grids(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /** Types a pay password on the popup's key grid. */
    void payWith(String password) throws Exception {
        for (char d : password.toCharArray()) cell(String.valueOf(d));
    }

    /** Taps the grid or list cell that shows the text. */
    void cell(String text) throws Exception {
        phone.waitFor(300);
        phone.click(text);
        phone.settle();
    }
}
