package com.xp.im.host;

import android.os.Process;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowProcess;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The app's process as on a phone: its pid is that of a process named after the
 * package (a `cat` on a pipe from this JVM, which ends with it), so /proc/PID/cmdline reads the
 * package name.
 */
@Implements(Process.class)
public class AppProcessShadow extends ShadowProcess {
    private static int pid;

    @Implementation
    protected static synchronized int myPid() {
        if (pid == 0) {
            try {
                java.lang.Process p = new ProcessBuilder("bash", "-c", "exec -a \"$0\" cat", "com.xp.im").start();
                String cmd = "/proc/" + p.pid() + "/cmdline";
                for (int i = 0; i < 100 && !new String(Files.readAllBytes(Paths.get(cmd)), StandardCharsets.UTF_8).startsWith("com.xp.im"); i++) Thread.sleep(10);
                pid = (int) p.pid();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return pid;
    }
}
