package com.xp.im;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void startsTheManifestsApplication() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof IMApplicationLike);
        assertEquals(-1, IMApplicationLike.AppStatus);
    }
}
