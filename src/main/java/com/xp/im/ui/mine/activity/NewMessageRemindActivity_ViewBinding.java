/*
 * Connects NewMessageRemindActivity to its layout for ButterKnife. The constructor stores the
 * toolbar, the four checkboxes and the ll_other container in the target's fields. unbind nulls
 * them again and can run only once: a second call throws IllegalStateException.
 */
package com.xp.im.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.im.R;

public class NewMessageRemindActivity_ViewBinding<T extends NewMessageRemindActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup fails with an exception naming the quoted field if the id is missing from source
   * or the view has another type.
   */
  @UiThread
  public NewMessageRemindActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCbVoice = Utils.findRequiredViewAsType(source, R.id.cb_voice, "field 'mCbVoice'", CheckBox.class);
    target.mCbShock = Utils.findRequiredViewAsType(source, R.id.cb_shock, "field 'mCbShock'", CheckBox.class);
    target.mCbShowNotification = Utils.findRequiredViewAsType(source, R.id.cb_show_notification, "field 'mCbShowNotification'", CheckBox.class);
    target.mCbShowNotificationDetail = Utils.findRequiredViewAsType(source, R.id.cb_show_notification_detail, "field 'mCbShowNotificationDetail'", CheckBox.class);
    target.mLlOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'mLlOther'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mCbVoice = null;
    target.mCbShock = null;
    target.mCbShowNotification = null;
    target.mCbShowNotificationDetail = null;
    target.mLlOther = null;

    // Cleared last, so the guard above trips on any later call.
    this.target = null;
  }
}
