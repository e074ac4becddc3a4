package com.xp.im.ui.mine.alipay;

import android.util.Base64;

/**
 * Base64 for the RSA signer: keys are decoded from and signatures encoded to single-line text.
 */
class Base64Util {
    private Base64Util() {
    }

    static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }

    static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
