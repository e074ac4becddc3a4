/*
 * ButterKnife binding for SettingActivity. The constructor looks up each @BindView field in the
 * source view and stores it on the target, then wires the clear chat record view to
 * ClearChatRecordViewListener. unbind reverses this: it nulls every bound field, removes that
 * click listener and drops the target, and may be called only once. findRequiredView and
 * findRequiredViewAsType throw when an id is missing or has the wrong type, and the quoted field
 * or method name is used in that error message.
 */
package com.xp.im.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.im.R;

/**
 * The type parameter lets a subclass of SettingActivity use these same bindings.
 */
public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the listener from the same view it was attached to.
   */
  private View clearChatRecordView;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'",
        Toolbar.class);
    target.mTvAccountAndSecurity =
        Utils.findRequiredViewAsType(source, R.id.tv_account_and_security,
            "field 'mTvAccountAndSecurity'", TextView.class);
    target.mTvProtected = Utils.findRequiredViewAsType(source, R.id.tv_protected,
        "field 'mTvProtected'", TextView.class);
    target.mTvNewMessageNotification =
        Utils.findRequiredViewAsType(source, R.id.tv_new_message_notification,
            "field 'mTvNewMessageNotification'", TextView.class);
    target.mTvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'mTvPrivacy'",
        TextView.class);
    target.mTvGeneral = Utils.findRequiredViewAsType(source, R.id.tv_general, "field 'mTvGeneral'",
        TextView.class);
    target.mTvHelpAndFeedback =
        Utils.findRequiredViewAsType(source, R.id.tv_help_and_feedback, "field 'mTvHelpAndFeedback'",
            TextView.class);
    target.mTvAboutDim =
        Utils.findRequiredViewAsType(source, R.id.tv_about_dim, "field 'mTvAboutDim'",
            TextView.class);
    target.mTvLogout =
        Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'mTvLogout'", TextView.class);
    target.mTvUnprotected =
        Utils.findRequiredViewAsType(source, R.id.tv_unprotected, "field 'mTvUnprotected'",
            TextView.class);
    target.mTvCurrentVersion =
        Utils.findRequiredViewAsType(source, R.id.tv_current_version, "field 'mTvCurrentVersion'",
            TextView.class);
    target.mTvClearCache =
        Utils.findRequiredViewAsType(source, R.id.tv_clear_cache, "field 'mTvClearCache'",
            TextView.class);
    View view;
    // This view is not stored on the activity; only its click is routed, through the debouncing
    // listener, to onClickClearChatRecord.
    view = Utils.findRequiredView(source, R.id.tv_clear_chat_record,
        "method 'onClickClearChatRecord'");
    clearChatRecordView = view;
    view.setOnClickListener(new ClearChatRecordViewListener(this, target));
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is null after an earlier unbind, so a second call fails at once instead of working on
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mTvAccountAndSecurity = null;
    target.mTvProtected = null;
    target.mTvNewMessageNotification = null;
    target.mTvPrivacy = null;
    target.mTvGeneral = null;
    target.mTvHelpAndFeedback = null;
    target.mTvAboutDim = null;
    target.mTvLogout = null;
    target.mTvUnprotected = null;
    target.mTvCurrentVersion = null;
    target.mTvClearCache = null;

    // Removing the listener drops the view's references to this binding and to the activity.
    clearChatRecordView.setOnClickListener(null);
    clearChatRecordView = null;

    // Clearing target last marks the binding as released for the check at the start of unbind.
    this.target = null;
  }
}
