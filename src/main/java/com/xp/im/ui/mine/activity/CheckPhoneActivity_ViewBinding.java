/*
 * Connects CheckPhoneActivity's layout to its view fields and click handlers in the ButterKnife
 * manner. Each view is located by id in source and cast to its field's type. The captcha image,
 * the SMS text and the confirm button also get a listener tied to the activity and are remembered
 * here. unbind may run only once: it nulls the seven fields, removes the three listeners and
 * clears target.
 */
package com.xp.im.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.im.R;

public class CheckPhoneActivity_ViewBinding<T extends CheckPhoneActivity> implements Unbinder {
  protected T target;

  private View imgCodeView;

  private View smsButtonView;

  private View ensureView;

  @UiThread
  public CheckPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtPhone'", EditText.class);
    target.mEtImgCode = Utils.findRequiredViewAsType(source, R.id.et_img_code, "field 'mEtImgCode'", EditText.class);
    // One view backs both the field and the click method, which is why both names appear in the
    // description.
    view = Utils.findRequiredView(source, R.id.iv_img_code, "field 'mIvImgCode' and method 'onClickGetCodeImage'");
    target.mIvImgCode = Utils.castView(view, R.id.iv_img_code, "field 'mIvImgCode'", ImageView.class);
    // Stored so that unbind can still reach the view to clear its listener.
    imgCodeView = view;
    view.setOnClickListener(new CheckPhoneImgCodeClickListener(this, target));
    target.mEtSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'mEtSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sms_code, "field 'mTvSmsCode' and method 'onClickGetSMSCode'");
    target.mTvSmsCode = Utils.castView(view, R.id.tv_sms_code, "field 'mTvSmsCode'", TextView.class);
    smsButtonView = view;
    view.setOnClickListener(new CheckPhoneSmsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_ensure, "field 'mBtnEnsure' and method 'onClickEnsure'");
    target.mBtnEnsure = Utils.castView(view, R.id.btn_ensure, "field 'mBtnEnsure'", Button.class);
    ensureView = view;
    view.setOnClickListener(new CheckPhoneEnsureClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mEtPhone = null;
    target.mEtImgCode = null;
    target.mIvImgCode = null;
    target.mEtSmsCode = null;
    target.mTvSmsCode = null;
    target.mBtnEnsure = null;

    imgCodeView.setOnClickListener(null);
    imgCodeView = null;
    smsButtonView.setOnClickListener(null);
    smsButtonView = null;
    ensureView.setOnClickListener(null);
    ensureView = null;

    this.target = null;
  }
}
