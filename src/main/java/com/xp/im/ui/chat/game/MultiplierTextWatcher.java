/*
 * Checks the multiplier field on each edit. It accepts numbers from 1.0 to 3.0 and keeps at most
 * one decimal digit.
 */
package com.xp.im.ui.chat.game;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

class MultiplierTextWatcher implements TextWatcher {
    final GameHuNanSettingActivity activity;
    final EditText editText;

    MultiplierTextWatcher(GameHuNanSettingActivity activity, EditText editText) {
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
                double number = Double.parseDouble(editable.toString());
                // Example: "3.5" or "0.9" clears the field. "2" is kept. Clearing the field fires
                // this watcher again with empty text, and the isEmpty check skips that pass.
                if (number < 1.0 || number > 3) {
                    activity.showToast(String.format("倍数区间为：1.0-3.0"));
                    editText.setText("");
                } else {
                    String amount = editable.toString();
                    int position = amount.indexOf(".");
                    // Example: "1.25" gives position 1 and length 4, so 4-1-1=2 decimals and the
                    // character at index 3 is deleted, leaving "1.2". The delete fires the watcher
                    // again, so a pasted "1.234" loses one digit per pass until one decimal
                    // remains.
                    if (position > 0 && amount.length() - position - 1 > 1) {
                        editable.delete(position + 2, position + 3);
                    }
                }
            }
        } catch (Exception e){
            e.printStackTrace();
            activity.showToast("输入倍数非法！");
            editText.setText("");
        }
    }
}
