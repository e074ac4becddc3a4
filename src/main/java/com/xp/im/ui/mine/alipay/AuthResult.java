/*
 * Parses an Alipay auth result map in two passes. The first copies the three top-level entries;
 * the second splits the result string into pairs and picks out result_code and auth_code. Every
 * field is set in the constructor and only read afterwards, and any entry that is absent stays
 * null.
 */
package com.xp.im.ui.mine.alipay;

import android.text.TextUtils;

import java.util.Map;

/**
 * Result map returned by the Alipay auth call. Besides "resultStatus" and "memo", its "result"
 * string holds "&"-separated key=value pairs, of which result_code ("200" means granted) and
 * auth_code are read. With removeBrackets, surrounding quotes are stripped from those values.
 */
public class AuthResult {
    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
        // Without a result string, resultCode and authCode stay null.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            int index = pair.indexOf('=');
            // Only the first "=" splits a pair, so "auth_code=a=b" yields "a=b". Pairs with no "="
            // or an empty name, such as "abc" or "=x", are skipped.
            if (index <= 0) {
                continue;
            }
            String name = pair.substring(0, index);
            String value = pair.substring(index + 1);
            // A quoted value such as "\"xyz\"" becomes "xyz". The length check keeps a lone quote
            // character as it is instead of cutting it to an invalid range.
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            // A later pair with the same name overwrites an earlier one, and all other names are
            // ignored.
            if ("result_code".equals(name)) {
                resultCode = value;
            } else if ("auth_code".equals(name)) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
