package com.xp.im.host;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;

/**
 * The start command: runs the app as a phone would, following steps from the file named by the
 * system property "steps" (or typed on standard input). See README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class PhoneRun {
    @Test
    public void run() throws Exception {
        String file = System.getProperty("steps", "");
        try (BufferedReader steps = new BufferedReader(file.isEmpty() || file.equals("-")
                ? new InputStreamReader(System.in) : new FileReader(file))) {
            new PhoneHost(System.out).run(steps);
        }
    }

    public static void main(String[] args) {
        if (args.length > 0) System.setProperty("steps", args[0]);
        Result result = JUnitCore.runClasses(PhoneRun.class);
        result.getFailures().forEach(f -> System.out.println("! " + f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
