/*
 * Signs a text with an RSA private key and returns the signature as Base64. The key arrives as a
 * Base64 PKCS#8 string, which is decoded through Base64Util and turned into a PrivateKey. The
 * isRsa2 flag picks the digest.
 */
package com.xp.im.ui.mine.alipay;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class RsaSigner {
    private static final String ALGORITHM_RSA = "RSA";

    private static final String SIGN_ALGORITHM_SHA1 = "SHA1WithRSA";

    private static final String SIGN_ALGORITHM_SHA256 = "SHA256WithRSA";

    private static final String CHARSET = "UTF-8";

    /**
     * true selects SHA-256 with RSA, false selects SHA-1 with RSA.
     */
    private static String getSignAlgorithm(boolean isRsa2) {
        return isRsa2 ? SIGN_ALGORITHM_SHA256 : SIGN_ALGORITHM_SHA1;
    }

    public static String sign(String content, String privateKey, boolean isRsa2) {
        try {
            PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(Base64Util.decode(privateKey));
            KeyFactory keyf = KeyFactory.getInstance(ALGORITHM_RSA);
            PrivateKey priKey = keyf.generatePrivate(priPKCS8);
            Signature signature = Signature.getInstance(getSignAlgorithm(isRsa2));
            signature.initSign(priKey);
            // The content is signed as UTF-8 bytes, so the verifier must hash the same encoding.
            signature.update(content.getBytes(CHARSET));
            byte[] signed = signature.sign();
            return Base64Util.encode(signed);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
