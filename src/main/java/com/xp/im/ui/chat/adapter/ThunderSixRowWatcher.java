/*
 * Cuts an odds box of ThunderSixRowAdapter down to one digit after its first dot whenever the text
 * changes; the other two callbacks do nothing.
 */
package com.xp.im.ui.chat.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.xp.im.utils.LogUtils;

class ThunderSixRowWatcher implements TextWatcher {
    final ThunderSixRowAdapter adapter;

    ThunderSixRowWatcher(ThunderSixRowAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable e) {
        try {
            if (!TextUtils.isEmpty(e)) {
                String inputStr = e.toString();
                // Only the first dot is found, so a later dot counts as one more decimal character
                // and is deleted too.
                int dotIndex = inputStr.indexOf(".");
                // Deleting re-runs this method until one decimal is left; a leading dot is kept.
                if (dotIndex > 0 && (inputStr.length() - dotIndex - 1) > 1) {
                    // The character right after the first decimal goes: "2.05" becomes "2.0".
                    e.delete(dotIndex + 2, dotIndex + 3);
                }
            }
        } catch (Exception ex) {
            // A failing edit is logged and dropped, so typing goes on.
            ex.printStackTrace();
            LogUtils.logError("ThunderSixRowAdapter 设置赔率出错：" + ex);
        }
    }
}
