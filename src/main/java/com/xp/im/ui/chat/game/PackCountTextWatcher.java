/*
 * Checks the pack count as it is typed: the text must parse as an integer, and any value outside 5
 * to 10 triggers a toast.
 */
package com.xp.im.ui.chat.game;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

class PackCountTextWatcher implements TextWatcher {
  final GameThunderSettingActivity activity;
  final EditText editText;

  PackCountTextWatcher(GameThunderSettingActivity activity, EditText editText) {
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
  public void afterTextChanged(Editable s) {
    try {
      if (!TextUtils.isEmpty(s)) {
        int count = Integer.parseInt(s.toString());
        // An out-of-range value such as 12 only shows the toast and stays in the field.
        if (count < 5 || count > 10) {
          activity.showToast("红包个数区间为：5-10");
        }
      }
    } catch (Exception e) {
      // Non-integer text such as "5.5" throws from parseInt, and only then is the field cleared.
      e.printStackTrace();
      activity.showToast("输入个数非法！");
      editText.setText("");
    }
  }
}
