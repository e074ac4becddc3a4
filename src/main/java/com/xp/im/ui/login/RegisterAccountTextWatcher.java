/*
 * Rejects a registration account whose first character is not a letter or underscore, by clearing
 * the field and showing a toast; the check is skipped in debug mode.
 */
package com.xp.im.ui.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.xp.im.AppConstants;

class RegisterAccountTextWatcher implements TextWatcher {
  final RegisterActivity activity;

  RegisterAccountTextWatcher(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable editable) {
    // Only the first character is tested: "9abc" fails and is cleared, while "abc" and "_x" pass,
    // since the pattern accepts underscore too.
    if (!AppConstants.DEBUG_MODE && !TextUtils.isEmpty(editable) && editable.length() > 0
        && !editable.subSequence(0, 1).toString().matches("[A-Za-z_]*")) {
      activity.showToast("只能以字母开头！");
      // Clearing calls this watcher again with empty text, and the isEmpty check stops that second
      // pass from showing another toast.
      activity.mEtAccount.setText("");
    }
  }
}
