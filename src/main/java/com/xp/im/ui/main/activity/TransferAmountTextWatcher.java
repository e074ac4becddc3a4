/*
 * Checks the transfer amount after every edit of the input field. A value over one million shows a
 * long toast and clears the field, a fraction longer than two digits is cut to two, and the
 * resulting trimmed text is copied into the activity's remark field, which the keypad listener
 * appends to. Each setText made here runs this watcher again with the new text.
 */
package com.xp.im.ui.main.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.xp.im.utils.LogUtils;

class TransferAmountTextWatcher implements TextWatcher {
  final TransferActivity activity;

  TransferAmountTextWatcher(TransferActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void afterTextChanged(Editable editable) {
    if (!TextUtils.isEmpty(editable.toString())) {
      try{
        // A lone dot is rewritten as "0."; that setText runs this watcher again, while this call
        // then fails to parse "." and ends in the catch below.
        if (".".equals(editable.toString())) {
          activity.mEtInput.setText("0.");
        }
        double transferAmount = Double.parseDouble(editable.toString());
        // For example, 1000000.5 is rejected and the field is emptied, while exactly 1000000 is
        // accepted.
        if (transferAmount > 1000000) {
          activity.showToastLong("转账金额不能大于一百万元");
          activity.mEtInput.setText("");
        } else {
          //控制输入框小数点后两位
          String temp = editable.toString();
          if (!TextUtils.isEmpty(temp) && temp.contains(".")) {
            // The limit of 2 keeps everything after the first dot in one piece, so "12.345"
            // becomes "12" and "345" and is rewritten as "12.34".
            String[] items = temp.split("\\.",2);
            LogUtils.logDebug("---> items length: "+items.length);
            if (items.length >= 2) {
              LogUtils.logDebug("items: "+items[0]+"   "+items[1]);
              String dotStr = items[1];
              if (!TextUtils.isEmpty(dotStr) && dotStr.length() > 2) {
                activity.mEtInput.setText(items[0] + "." + dotStr.substring(0, 2));
              }
            }

          }


          // Moves the cursor to the end, since each setText above replaces the text the user was
          // editing.
          activity.mEtInput.setSelection(activity.mEtInput.length());
          // Keeps remark in step with the field, so the next keypad press appends to the validated
          // value.
          activity.remark = activity.mEtInput.getText().toString().trim();
        }
      }
      catch(Exception e){
        // Any parse failure is only printed; the field keeps whatever text it already holds.
        e.printStackTrace();
      }


    }
  }
}
