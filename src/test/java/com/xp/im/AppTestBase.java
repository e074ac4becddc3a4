package com.xp.im;

import android.app.Activity;

import com.xp.im.host.PhoneHost;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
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

    /** A mobile number no other test uses. */
    protected static String newMobile() {
        return "139" + String.format("%08d", new Random().nextInt(100_000_000));
    }

    /** The last text-message code that the HTTP replacement logged for this mobile. */
    protected static String smsCode(String mobile) throws Exception {
        File log = new File(System.getenv().getOrDefault("IM_RUN_DIR", "target/servers"), "http.log");
        String text = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("SMS code for " + mobile + ": (\\d+)").matcher(text);
        String code = null;
        while (m.find()) code = m.group(1);
        if (code == null) fail("no SMS code logged for " + mobile);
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
}
