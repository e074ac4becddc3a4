/*
 * Handles the account-exists check started by RegisterAccountFocusListener, warning the user when
 * the account is already registered.
 */
package com.xp.im.ui.login;

import android.view.View;

import com.xp.im.model.bean.CheckUserRegisterBean;

class RegisterCheckUserCallback implements rx.functions.Action1 {
  /**
   * The focus listener is held to reach its activity through host.activity.
   */
  final RegisterAccountFocusListener host;

  RegisterCheckUserCallback(RegisterAccountFocusListener host) {
    this.host = host;
  }

  @Override
  public void call(Object result) {
    handleCheckResult((CheckUserRegisterBean) result);
  }

  public void handleCheckResult(CheckUserRegisterBean bean) {
    // Does nothing when the account is free; only an existing account shows the toast and the
    // notice.
    if (bean.isExists()) {
      host.activity.showToastLong("该账号已注册！");
      host.activity.mTvAccountHaveRegister.setVisibility(View.VISIBLE);
    }
  }
}
