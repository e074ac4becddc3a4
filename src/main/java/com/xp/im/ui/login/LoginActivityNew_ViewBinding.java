/*
 * Connects LoginActivityNew to its inflated login layout. The constructor looks up each view by
 * id, stores it in the activity's fields, and attaches debounced click listeners that call the
 * matching activity methods; unbind undoes all of this exactly once. Views that only receive
 * clicks are kept in private fields here so unbind can detach their listeners. The constructor
 * must run after the layout is inflated, because each required lookup throws when its id is
 * missing, naming the field or method from its description string.
 */
package com.xp.im.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.im.R;
import com.xp.im.utils.widget.ClearEditText;

/**
 * T is the concrete activity; target stays set until unbind clears it, which is how a repeat
 * unbind is detected.
 */
public class LoginActivityNew_ViewBinding<T extends LoginActivityNew> implements Unbinder {
  protected T target;

  /**
   * Each view field below is assigned once in the constructor and used only by unbind to remove
   * its listener.
   */
  private View viewRegisterAccount;

  private View viewSmsCode;

  private View viewLogin;

  private View viewLoginAlipay;

  private View viewLoginType;

  private View viewLoginWeixin;

  private View viewLoginQq;

  private View viewRegister;

  private View viewForgetPasswd;

  @UiThread
  public LoginActivityNew_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mEtAccount'", ClearEditText.class);
    target.mEtPasswd = Utils.findRequiredViewAsType(source, R.id.et_passwd, "field 'mEtPasswd'", ClearEditText.class);
    target.rlOtherLogin = Utils.findRequiredViewAsType(source, R.id.rl_other_login, "field 'rlOtherLogin'", RelativeLayout.class);
    target.mLlTypePasswd = Utils.findRequiredViewAsType(source, R.id.ll_type_passwd, "field 'mLlTypePasswd'", LinearLayout.class);
    target.mEtSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'mEtSmsCode'", EditText.class);
    // tv_sms_code is both an activity field and a click target, so it is fetched untyped, cast for
    // the field, and the same View is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_sms_code, "field 'mTvSmsCode' and method 'onClickGetSMSCode'");
    target.mTvSmsCode = Utils.castView(view, R.id.tv_sms_code, "field 'mTvSmsCode'", TextView.class);
    viewSmsCode = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until its re-enable
    // post runs on the main thread, so a quick double tap calls onClickGetSMSCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGetSMSCode();
      }
    });
    target.mLlTypeCode = Utils.findRequiredViewAsType(source, R.id.ll_type_code, "field 'mLlTypeCode'", LinearLayout.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_type, "field 'mTvLoginType' and method 'onClickLoginType'");
    target.mTvLoginType = Utils.castView(view, R.id.tv_login_type, "field 'mTvLoginType'", TextView.class);
    viewLoginType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLoginType();
      }
    });
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_register_account, "field 'mTvRegisterAccount' and method 'onClick'");
    target.mTvRegisterAccount = Utils.castView(view, R.id.tv_register_account, "field 'mTvRegisterAccount'", TextView.class);
    viewRegisterAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    // Click-only views such as the login button get no activity field, only a private reference
    // here.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClickLogin'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_alipay, "method 'onClickLoginOther'");
    viewLoginAlipay = view;
    // Alipay uses LoginOtherClickListener instead of an inline listener. It and the weixin and qq
    // listeners all call onClickLoginOther with the clicked view, so the activity receives which
    // of the three was pressed.
    view.setOnClickListener(new LoginOtherClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_login_weixin, "method 'onClickLoginOther'");
    viewLoginWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLoginOther(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_qq, "method 'onClickLoginOther'");
    viewLoginQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLoginOther(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClickRegister'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_passwd, "method 'onClickForgetPasswd'");
    viewForgetPasswd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickForgetPasswd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and checking it makes a second unbind throw
    // IllegalStateException instead of failing on view fields that are already null.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's view fields releases its references to the layout; detaching the
    // listeners below releases their hold on target.
    target.mEtAccount = null;
    target.mEtPasswd = null;
    target.rlOtherLogin = null;
    target.mLlTypePasswd = null;
    target.mEtSmsCode = null;
    target.mTvSmsCode = null;
    target.mLlTypeCode = null;
    target.mEtPhone = null;
    target.mTvLoginType = null;
    target.mTvTips = null;
    target.mTvRegisterAccount = null;

    viewSmsCode.setOnClickListener(null);
    viewSmsCode = null;
    viewLoginType.setOnClickListener(null);
    viewLoginType = null;
    viewRegisterAccount.setOnClickListener(null);
    viewRegisterAccount = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewLoginAlipay.setOnClickListener(null);
    viewLoginAlipay = null;
    viewLoginWeixin.setOnClickListener(null);
    viewLoginWeixin = null;
    viewLoginQq.setOnClickListener(null);
    viewLoginQq = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewForgetPasswd.setOnClickListener(null);
    viewForgetPasswd = null;

    // Cleared last, so the check above marks the binding as spent.
    this.target = null;
  }
}
