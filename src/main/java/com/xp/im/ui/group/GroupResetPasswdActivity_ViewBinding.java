/*
 * ButterKnife binding for GroupResetPasswdActivity. It writes the toolbar, both password fields
 * and the ensure button into the activity's fields, and it routes button clicks through a
 * debouncing listener to onClickBtn. unbind nulls those fields, detaches the listener and refuses
 * to run twice.
 */
package com.xp.im.ui.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.im.R;

public class GroupResetPasswdActivity_ViewBinding<T extends GroupResetPasswdActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View ensureButton;

  @UiThread
  public GroupResetPasswdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etNewPasswd = Utils.findRequiredViewAsType(source, R.id.et_new_passwd, "field 'etNewPasswd'", EditText.class);
    target.etPasswdAgain = Utils.findRequiredViewAsType(source, R.id.et_passwd_again, "field 'etPasswdAgain'", EditText.class);
    // One lookup serves both the btnEnsure field and the click handler.
    view = Utils.findRequiredView(source, R.id.btn_ensure, "field 'btnEnsure' and method 'onClickBtn'");
    // castView checks the found view is a Button and throws if not.
    target.btnEnsure = Utils.castView(view, R.id.btn_ensure, "field 'btnEnsure'", Button.class);
    ensureButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etNewPasswd = null;
    target.etPasswdAgain = null;
    target.btnEnsure = null;

    // Detaching the listener releases the activity held by the anonymous class.
    ensureButton.setOnClickListener(null);
    ensureButton = null;
  }
}
