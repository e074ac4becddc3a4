/*
 * Looks up all nine view fields SwapPersonalInfoActivity declares, including the send-message
 * button, and attaches a click listener to that button. unbind nulls all nine fields, detaches the
 * listener and refuses to run a second time.
 */
package com.xp.im.ui.main.activity;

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

public class SwapPersonalInfoActivity_ViewBinding<T extends SwapPersonalInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.mBtnSendMsg because unbind nulls that field before detaching the
   * listener.
   */
  private View addFriendView;

  @UiThread
  public SwapPersonalInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'mIvGender'", ImageView.class);
    target.mTvDimAccount = Utils.findRequiredViewAsType(source, R.id.tv_dim_account, "field 'mTvDimAccount'", TextView.class);
    target.mTvSetRemark = Utils.findRequiredViewAsType(source, R.id.tv_set_remark, "field 'mTvSetRemark'", TextView.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    // The button is looked up once as a View, cast for the field and reused for the listener, so
    // both refer to the same view.
    view = Utils.findRequiredView(source, R.id.btn_send_msg, "field 'mBtnSendMsg' and method 'onClickAddFriend'");
    target.mBtnSendMsg = Utils.castView(view, R.id.btn_send_msg, "field 'mBtnSendMsg'", Button.class);
    addFriendView = view;
    view.setOnClickListener(new SwapPersonalInfoClickListener(this, target));
    // Bound last, but required like the others: if tv_name_girl is missing from the layout, this
    // line throws.
    target.mTvNameGirl = Utils.findRequiredViewAsType(source, R.id.tv_name_girl, "field 'mTvNameGirl'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mIvGender = null;
    target.mTvDimAccount = null;
    target.mTvSetRemark = null;
    target.mTvArea = null;
    target.mBtnSendMsg = null;
    target.mTvNameGirl = null;

    addFriendView.setOnClickListener(null);
    addFriendView = null;

    this.target = null;
  }
}
