/*
 * Wires TransferActivity's view fields and its two click handlers to an inflated layout, and
 * undoes that wiring in unbind. The constructor looks each view up by id in source and assigns it
 * to the target's field. For tv_add_msg and btn_transfer it also attaches a listener and keeps the
 * view, so the listener can be removed later. unbind may run only once per binding.
 */
package com.xp.im.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.xp.im.R;
import com.xp.im.ui.chat.widget.VirtualKeyboardView;

public class TransferActivity_ViewBinding<T extends TransferActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener; the target's own field is cleared separately.
   */
  private View viewTvAddMsg;

  private View viewBtnTransfer;

  @UiThread
  public TransferActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws an IllegalStateException naming the field, so
    // a layout change fails at binding time.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RoundedImageView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    // Looked up once as a plain View, then cast for the field and reused for the listener, which
    // receives both this binding and the target.
    view = Utils.findRequiredView(source, R.id.tv_add_msg, "field 'mTvAddMsg' and method 'onClickAddMsg'");
    target.mTvAddMsg = Utils.castView(view, R.id.tv_add_msg, "field 'mTvAddMsg'", TextView.class);
    viewTvAddMsg = view;
    view.setOnClickListener(new TransferAddMsgClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.btn_transfer, "field 'mBtnTransfer' and method 'onClickTransfer'");
    target.mBtnTransfer = Utils.castView(view, R.id.btn_transfer, "field 'mBtnTransfer'", Button.class);
    viewBtnTransfer = view;
    view.setOnClickListener(new TransferSubmitClickListener(this,target));
    target.mVirtualKeyboardView = Utils.findRequiredViewAsType(source, R.id.virtualKeyboardView, "field 'mVirtualKeyboardView'", VirtualKeyboardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mIvAvatar = null;
    target.mTvNickname = null;
    target.mEtInput = null;
    target.mTvMessage = null;
    target.mTvAddMsg = null;
    target.mBtnTransfer = null;
    target.mVirtualKeyboardView = null;

    // Listeners are removed before the references are dropped, so these views no longer hold the
    // listeners that point back to the activity.
    viewTvAddMsg.setOnClickListener(null);
    viewTvAddMsg = null;
    viewBtnTransfer.setOnClickListener(null);
    viewBtnTransfer = null;

    this.target = null;
  }
}
