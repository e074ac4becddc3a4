/*
 * Binds MyQRCodeActivity's toolbar, avatar, nickname and QR image fields and routes taps on the
 * save and swap buttons to click listeners built with this binding and the activity. The two
 * buttons are not fields of the activity, so their views are kept here only to detach the
 * listeners on unbind.
 */
package com.xp.im.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.im.R;

public class MyQRCodeActivity_ViewBinding<T extends MyQRCodeActivity> implements Unbinder {
  protected T target;

  private View saveView;

  private View swapView;

  @UiThread
  public MyQRCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_group_img, "field 'mIvAvatar'", ImageView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'mTvNickName'", TextView.class);
    target.mIvQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'mIvQrCode'", ImageView.class);
    // The local view variable is reused for both buttons; each is copied to its own field right
    // away so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClickSave'");
    saveView = view;
    view.setOnClickListener(new MyQRCodeSaveClickListener(
      this,target));
    view = Utils.findRequiredView(source, R.id.btn_swap, "method 'onClickSwap'");
    swapView = view;
    view.setOnClickListener(new MyQRCodeSwapClickListener(
      this,target));
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // The target reference is the only bound flag: after the first unbind it is null, and a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mIvAvatar = null;
    target.mTvNickName = null;
    target.mIvQrCode = null;

    saveView.setOnClickListener(null);
    saveView = null;
    swapView.setOnClickListener(null);
    swapView = null;

    this.target = null;
  }
}
