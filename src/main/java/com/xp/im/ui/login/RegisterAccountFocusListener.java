/*
 * Checks on focus loss whether the typed registration account already exists, and hides the
 * already-registered notice when the field regains focus.
 */
package com.xp.im.ui.login;

import android.text.TextUtils;
import android.view.View;

import com.xp.im.http.apiMethods.FriendApiMethods;

class RegisterAccountFocusListener implements View.OnFocusChangeListener {
  final RegisterActivity activity;

  RegisterAccountFocusListener(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    if (!hasFocus) {
      // Trimmed, so an input of only spaces becomes empty and triggers no request.
      activity.account = activity.mEtAccount.getText().toString().trim();
      if (!TextUtils.isEmpty(activity.account)) {
        // RegisterCheckUserCallback receives this listener and shows the notice if the account
        // exists.
        FriendApiMethods.getInstance()
            .checkUserRegister(activity.account, new RegisterCheckUserCallback(this));
      }
    } else {
      // Hides any previous result while the user edits the account again.
      activity.mTvAccountHaveRegister.setVisibility(View.GONE);
    }
  }
}
