/*
 * Connects RegisterActivity to its layout. The account, password and already-registered views are
 * stored in the activity, and cancel, register and protocol get debounced listeners that call the
 * matching activity methods. unbind reverses this once. The layout must exist first, because each
 * required lookup throws for a missing id.
 */
package com.xp.im.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.im.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  private View viewCancle;

  private View viewRegister;

  private View viewProtocol;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
    target.mEtPasswd = Utils.findRequiredViewAsType(source, R.id.et_passwd, "field 'mEtPasswd'", EditText.class);
    target.mTvAccountHaveRegister = Utils.findRequiredViewAsType(source, R.id.tv_account_have_register, "field 'mTvAccountHaveRegister'", TextView.class);
    // Click-only views have no activity field; each is kept here so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onClickCancle'");
    viewCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancle();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onClickRegister'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onClickProtocol'");
    viewProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickProtocol();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind sees target null and throws IllegalStateException rather than dereferencing
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtAccount = null;
    target.mEtPasswd = null;
    target.mTvAccountHaveRegister = null;

    // Every stored click view is listed here. Adding a binding above needs a matching pair of
    // lines, or its listener keeps target reachable.
    viewCancle.setOnClickListener(null);
    viewCancle = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewProtocol.setOnClickListener(null);
    viewProtocol = null;

    this.target = null;
  }
}
