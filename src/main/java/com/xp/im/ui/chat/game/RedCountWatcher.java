/*
 * Stores the red-pack count typed in SendRedCowActivity as redCount, checks it against maxCount
 * from GroupTotalCallback, and re-evaluates the send button after every change.
 */
package com.xp.im.ui.chat.game;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class RedCountWatcher implements TextWatcher {
  final SendRedCowActivity activity;

  RedCountWatcher(SendRedCowActivity activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable editable) {
    try {
      if (!TextUtils.isEmpty(editable.toString())) {
        activity.redCount = Integer.parseInt(editable.toString());
        // With maxCount 8, typing 9 clears the field and shows the range as both toast and hint;
        // clearing re-runs this watcher with empty text.
        if (activity.redCount > activity.maxCount) {
          activity.mEtCount.setText("");
          activity.showToast("红包个数范围为2-" + activity.maxCount + "个");
          activity.mEtCount.setHint("红包个数范围为2-" + activity.maxCount + "个");
        } else {
          // An accepted count such as 5 is copied into the total amount and shown as "5.00".
          activity.mEtTotalAmount.setText(editable.toString());
          activity.mTvSum.setText(editable.toString() + ".00");
        }
      } else {
        activity.mTvRedFanwei.setText("");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Runs after every branch, a parse failure included.
    activity.updateSendButton();
  }
}
