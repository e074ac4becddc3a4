/*
 * Binds RealNameActivity's toolbar, name field and set button, and sends the button's clicks to
 * RealNameSetClickListener, built with this binding and the target. unbind nulls the fields and
 * detaches the listener, and throws if called twice.
 */
package com.xp.im.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.im.R;

public class RealNameActivity_ViewBinding<T extends RealNameActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the button apart from the target's field so its listener can still be removed after
   * mBtnSet is cleared.
   */
  private View setView;

  @UiThread
  public RealNameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEtRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'mEtRealName'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_set, "field 'mBtnSet' and method 'onClickSet'");
    target.mBtnSet = Utils.castView(view, R.id.btn_set, "field 'mBtnSet'", Button.class);
    setView = view;
    view.setOnClickListener(new RealNameSetClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind already ran, so a second call throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mEtRealName = null;
    target.mBtnSet = null;

    setView.setOnClickListener(null);
    setView = null;

    this.target = null;
  }
}
