/*
 * Wires PersonalInfoActivity's nineteen @BindView fields to views under a given root, and clears
 * them again. The constructor looks up each id with findRequiredViewAsType, which throws with the
 * quoted field name when the id is missing or the view has another type. unbind sets every field
 * back to null and drops the target, so each binding can be unbound once.
 */
package com.xp.im.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.im.R;

public class PersonalInfoActivity_ViewBinding<T extends PersonalInfoActivity> implements Unbinder {
  /**
   * Held until unbind and null afterwards; unbind uses that to detect a second call.
   */
  protected T target;

  @UiThread
  public PersonalInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mRlAvatar = Utils.findRequiredViewAsType(source, R.id.rl_avatar, "field 'mRlAvatar'", RelativeLayout.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mRlNickname = Utils.findRequiredViewAsType(source, R.id.rl_nickname, "field 'mRlNickname'", RelativeLayout.class);
    target.mTvDimAccount = Utils.findRequiredViewAsType(source, R.id.tv_dim_account, "field 'mTvDimAccount'", TextView.class);
    target.mRlQrCode = Utils.findRequiredViewAsType(source, R.id.rl_qr_code, "field 'mRlQrCode'", RelativeLayout.class);
    target.mTvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'mTvGender'", TextView.class);
    target.mRlGender = Utils.findRequiredViewAsType(source, R.id.rl_gender, "field 'mRlGender'", RelativeLayout.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    target.mRlArea = Utils.findRequiredViewAsType(source, R.id.rl_area, "field 'mRlArea'", RelativeLayout.class);
    target.mTvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'mTvRealName'", TextView.class);
    target.mRlRealName = Utils.findRequiredViewAsType(source, R.id.rl_real_name, "field 'mRlRealName'", RelativeLayout.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mRlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'mRlPhone'", RelativeLayout.class);
    target.mTvWxIsbind = Utils.findRequiredViewAsType(source, R.id.tv_wx_isbind, "field 'mTvWxIsbind'", TextView.class);
    target.mRlWeixin = Utils.findRequiredViewAsType(source, R.id.rl_weixin, "field 'mRlWeixin'", RelativeLayout.class);
    target.mTvQqIsbind = Utils.findRequiredViewAsType(source, R.id.tv_qq_isbind, "field 'mTvQqIsbind'", TextView.class);
    target.mRlQq = Utils.findRequiredViewAsType(source, R.id.rl_qq, "field 'mRlQq'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mIvAvatar = null;
    target.mRlAvatar = null;
    target.mTvNickname = null;
    target.mRlNickname = null;
    target.mTvDimAccount = null;
    target.mRlQrCode = null;
    target.mTvGender = null;
    target.mRlGender = null;
    target.mTvArea = null;
    target.mRlArea = null;
    target.mTvRealName = null;
    target.mRlRealName = null;
    target.mTvPhone = null;
    target.mRlPhone = null;
    target.mTvWxIsbind = null;
    target.mRlWeixin = null;
    target.mTvQqIsbind = null;
    target.mRlQq = null;

    this.target = null;
  }
}
