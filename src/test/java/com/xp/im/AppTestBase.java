package com.xp.im;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.xp.im.host.PhoneHost;
import com.xp.im.service.XXService;
import com.xp.im.ui.login.LoginActivity;
import com.xp.im.ui.main.MainActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.roster.Roster;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.junit.After;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.fail;

/**
 * Base of the job tests: the app runs under the same host as the start command, against the
 * servers that stubs/servers.sh started (prosody and the HTTP replacement).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestBase {
    protected final PhoneHost phone = new PhoneHost(System.out);
    private final List<XMPPTCPConnection> xmppClients = new ArrayList<>();

    /** A mobile number no other test uses. */
    protected static String newMobile() {
        return "139" + String.format("%08d", new Random().nextInt(100_000_000));
    }

    /** The last text-message code that the HTTP replacement logged for this mobile. */
    protected static String smsCode(String mobile) throws Exception {
        return logged("SMS code for " + mobile);
    }

    /** The last captcha that the HTTP replacement drew for this account (the user reads it off the picture). */
    protected static String imgCode(String account) throws Exception {
        return logged("Captcha for " + account);
    }

    private static String logged(String what) throws Exception {
        File log = new File(System.getenv().getOrDefault("IM_RUN_DIR", "target/servers"), "http.log");
        String text = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile(Pattern.quote(what) + ": (\\d+)").matcher(text);
        String code = null;
        while (m.find()) code = m.group(1);
        if (code == null) fail("nothing logged for " + what);
        return code;
    }

    /** Lets the app run (main looper and real time) until the condition holds. */
    protected void waitUntil(String what, BooleanSupplier condition, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what + " on " + phone.current());
            phone.waitFor(100);
        }
    }

    protected void waitForActivity(Class<? extends Activity> cls, long millis) throws Exception {
        waitUntil(cls.getSimpleName(), () -> cls.isInstance(phone.current()), millis);
    }

    /** Opens the login screen: launches the app when nothing is on screen yet. */
    protected void openLogin() throws Exception {
        if (phone.current() == null) phone.launch();
        waitForActivity(LoginActivity.class, 10_000);
    }

    /**
     * An account name the register screen takes (it wants a letter first, then 6-20 letters,
     * digits or _) that no other test uses.
     */
    protected static String newAccount() {
        return "u" + newMobile();
    }

    /** Registers through the app's register screen (from the login screen); the app then logs in. */
    protected void register(String account, String passwd) throws Exception {
        openLogin();
        phone.step("click tv_register");
        phone.settle();
        phone.step("type et_account " + account);
        phone.step("type et_passwd " + passwd);
        phone.step("click btn_register");
        waitForActivity(MainActivity.class, 30_000);
    }

    /** Logs in through the app's login screen, waiting until the main screen is on top. */
    protected void login(String account, String passwd) throws Exception {
        openLogin();
        phone.step("type et_username " + account);
        phone.step("type et_passwd " + passwd);
        phone.step("click btn_login");
        waitForActivity(MainActivity.class, 30_000);
    }

    /** Taps like a person, after a pause (the app drops a tap that follows another within a second). */
    protected void tap(String key) throws Exception {
        phone.waitFor(1100);
        phone.click(key);
        phone.settle();
    }

    /** Taps an item of the current screen's toolbar menu. */
    protected void menu(int id) throws Exception {
        tap(phone.current().getResources().getResourceEntryName(id));
    }

    /** Whether any text on screen contains this. */
    protected boolean shows(String text) {
        for (String t : phone.texts()) if (t.contains(text)) return true;
        return false;
    }

    /** The first view of this type in the tree, or null. */
    protected static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** A small picture in the app's cache folder, as an album or camera would hand over. */
    protected File picture() throws Exception {
        File f = new File(phone.current().getCacheDir(), "album.png");
        Bitmap bmp = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** Another phone's user, online as a plain XMPP client until the test ends. */
    protected XMPPTCPConnection xmppClient(String account, String passwd, Roster.SubscriptionMode mode) throws Exception {
        XMPPTCPConnection c = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setServiceName(AppConstants.IM_HOST).setHost(AppConstants.IM_SERVER_HOST).setPort(AppConstants.IM_SERVER_PORT)
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled).setResource("Spark").build());
        Roster.getInstanceFor(c).setSubscriptionMode(mode);
        xmppClients.add(c);
        c.connect();
        c.login(account, passwd);
        c.sendStanza(new Presence(Presence.Type.available));
        return c;
    }

    /**
     * What outlives the test's application in this JVM is ended as a new process would: the
     * screens (still subscribed to the shared EventBus), the login service's XMPP connection,
     * ButterKnife's click gate (closed by a click whose reopening was still queued at the end), and
     * the app's fast-click guards (a second's wait, so the next test's first tap counts).
     */
    @After
    public void endProcess() throws Exception {
        for (XMPPTCPConnection c : xmppClients) c.disconnect();
        for (int i = 0; i < 20 && phone.current() != null; i++) {
            phone.current().finish();
            phone.settle();
        }
        XXService.getService().logout();
        Field gate = DebouncingOnClickListener.class.getDeclaredField("enabled");
        gate.setAccessible(true);
        gate.set(null, true);
        Thread.sleep(1000);
    }
}
