/*
 * Binds PrivacySettingActivity's three view fields and sends clicks on the auto-clear row to
 * AutoClearSettingClickListener. unbind nulls the fields and removes that listener, and throws if
 * called twice.
 */
package com.xp.im.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.im.R;

public class PrivacySettingActivity_ViewBinding<T extends PrivacySettingActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target's field so unbind can still detach the listener after mLlAutoClear
   * is nulled.
   */
  private View autoClearView;

  @UiThread
  public PrivacySettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvAutoClearMsg = Utils.findRequiredViewAsType(source, R.id.tv_auto_clear_msg, "field 'mTvAutoClearMsg'", TextView.class);
    View view;
    // One lookup serves both the field and the click method, so the failure message names both.
    view = Utils.findRequiredView(source, R.id.ll_auto_clear, "field 'mLlAutoClear' and method 'onClickAutoClearSetting'");
    target.mLlAutoClear = Utils.castView(view, R.id.ll_auto_clear, "field 'mLlAutoClear'", LinearLayout.class);
    autoClearView = view;
    view.setOnClickListener(new AutoClearSettingClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mTvAutoClearMsg = null;
    target.mLlAutoClear = null;

    autoClearView.setOnClickListener(null);
    autoClearView = null;

    this.target = null;
  }
}
