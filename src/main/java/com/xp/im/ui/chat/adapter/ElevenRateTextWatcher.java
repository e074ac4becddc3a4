/*
 * Keeps a rate field in ThunderElevenSettingAdapter rows to at most one digit after its first dot
 * by trimming the text after each change. Any exception raised while trimming is printed and
 * logged, not thrown.
 */
package com.xp.im.ui.chat.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.xp.im.utils.LogUtils;

class ElevenRateTextWatcher implements TextWatcher {
    final ThunderElevenSettingAdapter adapter;

    ElevenRateTextWatcher(ThunderElevenSettingAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable e) {
        try {
            // TextUtils.isEmpty is true for both null and zero-length text, so a cleared field is
            // left as it is.
            if (!TextUtils.isEmpty(e)) {
                String inputStr = e.toString();
                // Only the first dot counts. In "1.2.3", three characters follow index 1, so index
                // 3 (the second dot) is removed first, and the re-run then trims "1.23" to "1.2".
                int dotIndex = inputStr.indexOf(".");
                // Deletes the second digit after the dot, and that edit runs this method again:
                // "1.234" becomes "1.24", then "1.2". A leading dot is left alone.
                if (dotIndex > 0 && (inputStr.length() - dotIndex - 1) > 1) {
                    e.delete(dotIndex + 2, dotIndex + 3);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            LogUtils.logError("AdapterGameThunderSetting 设置赔率出错：" + ex);
        }
    }
}
