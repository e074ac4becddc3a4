/*
 * Connects a FriendDetailActivity to its layout. The constructor finds and casts each required
 * view into the activity's fields and puts a click listener on the four clickable views, which it
 * keeps in private fields. unbind clears those fields, removes the listeners and drops the target,
 * so a second call throws.
 */
package com.xp.im.ui.friend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.im.R;

public class FriendDetailActivity_ViewBinding<T extends FriendDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listeners.
   */
  private View avatarView;
  private View setRemarkView;
  private View sendMsgView;
  private View videoChatView;

  @UiThread
  public FriendDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The avatar is found once, then cast for the field and also used as a click source.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onClickAvatar'");
    target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    avatarView = view;
    avatarView.setOnClickListener(new AvatarClickListener(this, target));
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'mIvGender'", ImageView.class);
    target.mTvDimAccount = Utils.findRequiredViewAsType(source, R.id.tv_dim_account, "field 'mTvDimAccount'", TextView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    target.mTvNameGril = Utils.findRequiredViewAsType(source, R.id.tv_name_gril, "field 'mTvNameGril'", TextView.class);
    // The remark, send and video views are looked up only to attach listeners and are not stored
    // on the activity.
    view = Utils.findRequiredView(source, R.id.tv_set_remark, "method 'onClickSetRemark'");
    setRemarkView = view;
    setRemarkView.setOnClickListener(new SetRemarkClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_send_msg, "method 'onClickSendMsg'");
    sendMsgView = view;
    sendMsgView.setOnClickListener(new SendMsgClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_video_chat, "method 'onClickVideoChat'");
    videoChatView = view;
    videoChatView.setOnClickListener(new VideoChatClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mIvGender = null;
    target.mTvDimAccount = null;
    target.mTvNickname = null;
    target.mTvArea = null;
    target.mTvNameGril = null;

    // Listeners are removed before the views are released, so the views stop referencing the
    // activity.
    avatarView.setOnClickListener(null);
    avatarView = null;
    setRemarkView.setOnClickListener(null);
    setRemarkView = null;
    sendMsgView.setOnClickListener(null);
    sendMsgView = null;
    videoChatView.setOnClickListener(null);
    videoChatView = null;

    this.target = null;
  }
}
