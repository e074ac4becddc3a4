/*
 * Encrypts and decrypts password strings with Triple DES in CBC mode with PKCS5 padding, using a
 * fixed key and IV. Ciphertext is carried as Base64 text. Both methods rebuild the key and cipher
 * on every call. When any step throws, they log the error and return an empty string.
 */
package com.xp.im.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 3DES 密码加解密
 */

public class CryptoUtils {
    /**
     * DESedeKeySpec uses the first 24 bytes of the key; a shorter key makes it throw, which both
     * methods catch.
     */
    private static final String KEY = "REPLACE_WITH_YOUR_3DES_KEY_24B";
    /**
     * CBC with DESede needs an 8-byte IV; any other length makes cipher.init throw.
     */
    private static final String IV = "YOUR_IV8";
    private static final String CHARSET = "utf-8";

    /**
     * 密码加密
     */
    public static String encrypt(String passwd) {
        String encrypted = "";
        try {
            DESedeKeySpec ks = new DESedeKeySpec(KEY.getBytes());
            SecretKey key = SecretKeyFactory.getInstance("desede").generateSecret(ks);
            Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(IV.getBytes()));
            // The plaintext is encoded as UTF-8; a null passwd throws here, and encrypt returns
            // the empty string.
            byte[] ciphertext = cipher.doFinal(passwd.getBytes(CHARSET));
            // Base64.DEFAULT wraps lines every 76 characters and ends with a newline; decrypt uses
            // the same flag, so it accepts this output.
            encrypted = Base64.encodeToString(ciphertext, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logError("密码加密出错：" + e);
        }
        return encrypted;
    }

    /**
     * 密码解密
     */
    public static String decrypt(String cipherText) {
        String decrypted = "";
        try {
            DESedeKeySpec ks = new DESedeKeySpec(KEY.getBytes());
            SecretKey key = SecretKeyFactory.getInstance("desede").generateSecret(ks);
            Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(IV.getBytes()));
            // A different key or IV, or altered ciphertext, typically fails the padding check
            // here, and decrypt returns the empty string.
            byte[] sourceBytes = cipher.doFinal(Base64.decode(cipherText, Base64.DEFAULT));
            decrypted = new String(sourceBytes, CHARSET);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logError("密码解密出错：" + e);
        }
        return decrypted;
    }
}
