package com.xp.im.ui.mine.alipay;

import android.app.Activity;
import android.os.Handler;

/**
 * Alipay pay/auth screen. The blocking SDK calls run on worker threads (PayRunnable,
 * AuthRunnable) and post their result maps to {@link #handler} (what 1 = pay, 2 = auth), which
 * shows the outcome.
 */
public class PayDemoActivity extends Activity {
    final Handler handler = new PayResultHandler(this);
}
