/*
 * Checks the multiple as it is typed: it must parse as a number from 1 to 3, and only one decimal
 * place is kept.
 */
package com.xp.im.ui.chat.game;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

class MultipleTextWatcher implements TextWatcher {
  final GameThunderSettingActivity activity;
  final EditText editText;

  MultipleTextWatcher(GameThunderSettingActivity activity, EditText editText) {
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
        double multi = Double.parseDouble(s.toString());
        // Out-of-range input such as "3.5" shows a toast and clears the field; clearing re-runs
        // this watcher with empty text, which is skipped.
        if (multi < 1 || multi > 3) {
          activity.showToast(String.format("倍数区间为：1.0-3.0"));
          editText.setText("");
        } else {
          String text = s.toString();
          int dot = text.indexOf(".");
          // For "1.25", dot is 1 and two digits follow, so index 3 is deleted, leaving "1.2".
          if (dot > 0){
            int lenth = text.length() - dot - 1;
            if (lenth > 1) {
              s.delete(dot + 2, dot + 3);
            }
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      // Text that will not parse, such as ".", is cleared with a toast.
      activity.showToast("输入倍数非法！");
      editText.setText("");
    }
  }
}
