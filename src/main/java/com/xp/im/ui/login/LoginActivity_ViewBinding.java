/*
 * Connects LoginActivity to its login layout. The account and password fields, two clear icons,
 * the other-login area and the click targets for login, weixin, qq, register and forgot-password
 * are looked up by id and wired to the activity's methods through debounced listeners. unbind
 * nulls the activity's fields, detaches every listener it set and then clears target, so it may be
 * called only once. The layout must be inflated before construction, since each required lookup
 * throws for a missing id.
 */
package com.xp.im.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.im.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View viewDeleteAccount;

  private View viewDeletePasswd;

  private View viewLogin;

  private View viewLoginWeixin;

  private View viewLoginQq;

  private View viewRegister;

  private View viewForgetPasswd;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mEtAccount'", EditText.class);
    target.mEtPasswd = Utils.findRequiredViewAsType(source, R.id.et_passwd, "field 'mEtPasswd'", EditText.class);
    // Each clear icon is both an activity field and a click target, so it is fetched once, cast
    // for the field, and kept here for unbind.
    view = Utils.findRequiredView(source, R.id.iv_delete_account, "field 'mIvDeleteAccount' and method 'onClickClearAccount'");
    target.mIvDeleteAccount = Utils.castView(view, R.id.iv_delete_account, "field 'mIvDeleteAccount'", ImageView.class);
    viewDeleteAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClearAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_passwd, "field 'mIvDeletePasswd' and method 'onClickClearPasswd'");
    target.mIvDeletePasswd = Utils.castView(view, R.id.iv_delete_passwd, "field 'mIvDeletePasswd'", ImageView.class);
    viewDeletePasswd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClearPasswd();
      }
    });
    target.rlOtherLogin = Utils.findRequiredViewAsType(source, R.id.rl_other_login, "field 'rlOtherLogin'", RelativeLayout.class);
    // The login button has no activity field; only its private reference is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClickLogin'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLogin();
      }
    });
    // weixin and qq share onClickLoginOther and pass the clicked view, so the activity can tell
    // which one was pressed.
    view = Utils.findRequiredView(source, R.id.tv_login_weixin, "method 'onClickLoginOther'");
    viewLoginWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLoginOther(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_qq, "method 'onClickLoginOther'");
    viewLoginQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLoginOther(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClickRegister'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_passwd, "method 'onClickForgetPasswd'");
    viewForgetPasswd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickForgetPasswd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws IllegalStateException before it touches the
    // already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Field references are dropped first, then each stored click view loses its listener, and
    // target is cleared last so the null check above works.
    target.mEtAccount = null;
    target.mEtPasswd = null;
    target.mIvDeleteAccount = null;
    target.mIvDeletePasswd = null;
    target.rlOtherLogin = null;

    // Every view stored in the constructor appears here. A new click binding needs both a field
    // and a line in this list, or its listener outlives unbind.
    viewDeleteAccount.setOnClickListener(null);
    viewDeleteAccount = null;
    viewDeletePasswd.setOnClickListener(null);
    viewDeletePasswd = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewLoginWeixin.setOnClickListener(null);
    viewLoginWeixin = null;
    viewLoginQq.setOnClickListener(null);
    viewLoginQq = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewForgetPasswd.setOnClickListener(null);
    viewForgetPasswd = null;

    this.target = null;
  }
}
