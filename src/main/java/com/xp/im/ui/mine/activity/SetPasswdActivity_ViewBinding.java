/*
 * Assigns the toolbar and the two password fields of SetPasswdActivity by id and routes taps on
 * the ensure button to an EnsureClickListener. unbind clears the fields, detaches that listener
 * and releases target; a second call throws.
 */
package com.xp.im.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.im.R;
import com.xp.im.utils.widget.ClearEditText;

public class SetPasswdActivity_ViewBinding<T extends SetPasswdActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener; the button itself is not stored on the activity.
   */
  private View ensureView;

  @UiThread
  public SetPasswdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEtNewPasswd = Utils.findRequiredViewAsType(source, R.id.et_new_passwd, "field 'mEtNewPasswd'", ClearEditText.class);
    target.mEtPasswdAgain = Utils.findRequiredViewAsType(source, R.id.et_passwd_again, "field 'mEtPasswdAgain'", ClearEditText.class);
    View view;
    // Looked up only for its click handling, so this id has no matching field on target.
    view = Utils.findRequiredView(source, R.id.btn_ensure, "method 'onClickEnsure'");
    ensureView = view;
    view.setOnClickListener(new EnsureClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mEtNewPasswd = null;
    target.mEtPasswdAgain = null;

    // Removes the listener before dropping the reference so the button stops pointing back at the
    // activity.
    ensureView.setOnClickListener(null);
    ensureView = null;

    this.target = null;
  }
}
