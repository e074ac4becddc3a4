/*
 * Connects ResetPasswdActivity to its layout. The toolbar and the two password fields go into the
 * activity, and btn_ensure gets a debounced listener that calls onClickEnsure. unbind undoes this
 * once and throws on a repeat call.
 */
package com.xp.im.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.im.R;
import com.xp.im.utils.widget.ClearEditText;

public class ResetPasswdActivity_ViewBinding<T extends ResetPasswdActivity> implements Unbinder {
  protected T target;

  private View viewEnsure;

  @UiThread
  public ResetPasswdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEtNewPasswd = Utils.findRequiredViewAsType(source, R.id.et_new_passwd, "field 'mEtNewPasswd'", ClearEditText.class);
    target.mEtPasswdAgain = Utils.findRequiredViewAsType(source, R.id.et_passwd_again, "field 'mEtPasswdAgain'", ClearEditText.class);
    // The ensure button has no activity field; the reference is kept only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_ensure, "method 'onClickEnsure'");
    viewEnsure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEnsure();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mEtNewPasswd = null;
    target.mEtPasswdAgain = null;

    // Detaching the listener drops its hold on target before target itself is cleared.
    viewEnsure.setOnClickListener(null);
    viewEnsure = null;

    this.target = null;
  }
}
