/*
 * Connects the views in GroupMemberDetailActivity's layout to its fields and click handlers, and
 * later undoes that connection. The constructor looks up each view by id in source, casts it to
 * the field's type and stores it on the target. It also sets click listeners on the avatar and the
 * send button, which lead to onClickAvatar and onClickAddFriend. unbind clears every field and
 * both listeners, and it may run only once per binding object.
 */
package com.xp.im.ui.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.im.R;

public class GroupMemberDetailActivity_ViewBinding<T extends GroupMemberDetailActivity> implements Unbinder {
  protected T target;

  /**
   * This view is kept so that unbind can remove the listener from the same view it was set on.
   */
  private View avatarView;

  private View sendMsgView;

  @UiThread
  public GroupMemberDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    View view;
    // findRequiredView fails with the given description if the id is missing from the layout. The
    // description names both the field and the click method that depend on the view.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onClickAvatar'");
    target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
        avatarView = view;
        avatarView.setOnClickListener(new GroupMemberDetailAvatarListener(this,target));
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'mIvGender'", ImageView.class);
    target.mTvDimAccount = Utils.findRequiredViewAsType(source, R.id.tv_dim_account, "field 'mTvDimAccount'", TextView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvSetRemark = Utils.findRequiredViewAsType(source, R.id.tv_set_remark, "field 'mTvSetRemark'", TextView.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_send_msg, "field 'mBtnSendMsg' and method 'onClickAddFriend'");
    target.mBtnSendMsg = Utils.castView(view, R.id.btn_send_msg, "field 'mBtnSendMsg'", Button.class);
        sendMsgView = view;
        sendMsgView.setOnClickListener(new GroupMemberDetailAddFriendListener(this,target));
    target.mTvNameGril = Utils.findRequiredViewAsType(source, R.id.tv_name_gril, "field 'mTvNameGril'", TextView.class);
    target.mTvTmp2 = Utils.findRequiredViewAsType(source, R.id.tv_tmp_2, "field 'mTvTmp2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, because the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mIvGender = null;
    target.mTvDimAccount = null;
    target.mTvNickname = null;
    target.mTvSetRemark = null;
    target.mTvArea = null;
    target.mBtnSendMsg = null;
    target.mTvNameGril = null;
    target.mTvTmp2 = null;

      // The listeners were built with this binding and the target. Removing them stops the views
      // from keeping the activity reachable after unbind.
      avatarView.setOnClickListener(null);
      avatarView = null;

      sendMsgView.setOnClickListener(null);
      sendMsgView = null;

    this.target = null;
  }
}
