/*
 * Connects a FriendChatInfoActivity to its layout. The constructor looks up each required view by
 * id, casts it and stores it in the activity's fields, and puts a click listener on the seven
 * clickable views. It keeps those seven views in private fields so that unbind can later remove
 * their listeners. After unbind clears every reference, a second call throws.
 */
package com.xp.im.ui.friend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.im.R;

public class FriendChatInfoActivity_ViewBinding<T extends FriendChatInfoActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners.
   */
  private View avatarView;
  private View startGroupChatView;
  private View setBackgroundView;
  private View findChatHistoryView;
  private View clearChatHistoryView;
  private View autoClearView;
  private View complaintView;

  @UiThread
  public FriendChatInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description when the id is missing or the view
    // has another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The avatar view is both a bound field and a click source, so it is found once and then cast
    // separately.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onClickAvatar'");
    target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    avatarView = view;
    // Each listener gets both this binding and the target.
    avatarView.setOnClickListener(new AvatarClickListener2(this, target));
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvRemark'", TextView.class);
    target.mCbTopChat = Utils.findRequiredViewAsType(source, R.id.cb_top_chat, "field 'mCbTopChat'", CheckBox.class);
    target.mCbNotDisturb = Utils.findRequiredViewAsType(source, R.id.cb_not_disturb, "field 'mCbNotDisturb'", CheckBox.class);
    target.mTvAutoClearMsg = Utils.findRequiredViewAsType(source, R.id.tv_auto_clear_msg, "field 'mTvAutoClearMsg'", TextView.class);
    target.mCbPrivateChat = Utils.findRequiredViewAsType(source, R.id.cb_private_chat, "field 'mCbPrivateChat'", CheckBox.class);
    // The six views from here on are looked up only to attach click listeners and are never stored
    // on the activity.
    view = Utils.findRequiredView(source, R.id.iv_start_group_chat, "method 'onClickStartGroupChat'");
    startGroupChatView = view;
    startGroupChatView.setOnClickListener(new StartGroupChatClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_set_background, "method 'onClickSetCurrentBackground'");
    setBackgroundView = view;
    setBackgroundView.setOnClickListener(new SetBackgroundClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_find_chat_histroy, "method 'onClickFindChatHistroy'");
    findChatHistoryView = view;
    findChatHistoryView.setOnClickListener(new FindChatHistoryClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_clear_chat_history, "method 'onClickClearChatHistroy'");
    clearChatHistoryView = view;
    clearChatHistoryView.setOnClickListener(new ClearChatHistoryClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_auto_clear, "method 'onClickAutoClearSetting'");
    autoClearView = view;
    autoClearView.setOnClickListener(new AutoClearSettingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_chat_complaint, "method 'onClickComplaint'");
    complaintView = view;
    complaintView.setOnClickListener(new ComplaintClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of running the null-outs again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's view fields drops its references to the layout.
    target.mToolbar = null;
    target.mIvAvatar = null;
    target.mTvRemark = null;
    target.mCbTopChat = null;
    target.mCbNotDisturb = null;
    target.mTvAutoClearMsg = null;
    target.mCbPrivateChat = null;

    // Each listener is removed before its stored view is dropped, so the views no longer point
    // back to the activity.
    avatarView.setOnClickListener(null);
    avatarView = null;
    startGroupChatView.setOnClickListener(null);
    startGroupChatView = null;
    setBackgroundView.setOnClickListener(null);
    setBackgroundView = null;
    findChatHistoryView.setOnClickListener(null);
    findChatHistoryView = null;
    clearChatHistoryView.setOnClickListener(null);
    clearChatHistoryView = null;
    autoClearView.setOnClickListener(null);
    autoClearView = null;
    complaintView.setOnClickListener(null);
    complaintView = null;

    this.target = null;
  }
}
