/*
 * Checks the red-packet count field after each edit. It expects a whole number from 5 to 10.
 */
package com.xp.im.ui.chat.game;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

class RedPacketCountTextWatcher implements TextWatcher {
    final GameHuNanSettingActivity activity;
    final EditText editText;

    RedPacketCountTextWatcher(GameHuNanSettingActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        try {
            if (!TextUtils.isEmpty(editable)) {
                int number = Integer.parseInt(editable.toString());
                // An out-of-range count such as 12 only triggers a toast. The text stays in the
                // field, unlike the multiplier watcher, which clears it.
                if (number < 5 || number > 10) {
                    activity.showToast("红包个数区间为：5-10");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.showToast("输入个数非法！");
            editText.setText("");
        }

    }
}
