/*
 * Binds RechargeActivity's layout into its fields and attaches click listeners to three
 * payment-method rows, six amount check boxes and the confirm button; unbind reverses that. Each
 * clickable view is found once, cast into the target's field where it has one, remembered in a
 * private field here, and given its own listener object built from this binding and the target.
 * unbind nulls every target field, then detaches listeners through the remembered views, and
 * finally clears target. Calling unbind a second time throws IllegalStateException.
 */
package com.xp.im.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.im.R;

public class RechargeActivity_ViewBinding<T extends RechargeActivity> implements Unbinder {
  /**
   * Null once unbind has run; the null check at the start of unbind depends on this.
   */
  protected T target;

  /**
   * The ten remembered clickable views are used only by unbind, to detach listeners after the
   * target fields have been set to null.
   */
  private View llBankView;

  private View llAlipayView;

  private View llWeixinView;

  private View cb1View;

  private View cb2View;

  private View cb3View;

  private View cb4View;

  private View cb5View;

  private View cb6View;

  private View ensureView;

  @UiThread
  public RechargeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException with the quoted description when the id is
    // missing, so the activity layout must contain all of these views.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivBank = Utils.findRequiredViewAsType(source, R.id.iv_bank, "field 'ivBank'", ImageView.class);
    // The three payment rows share the handler name 'onClickItem' in their descriptions but each
    // gets its own listener class; the icon beside each row is bound as a plain field with no
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_bank, "field 'llBank' and method 'onClickItem'");
    target.llBank = Utils.castView(view, R.id.ll_bank, "field 'llBank'", LinearLayout.class);
    llBankView = view;
    view.setOnClickListener(new RechargeItemFirstClickListener(this,target));
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'llAlipay' and method 'onClickItem'");
    target.llAlipay = Utils.castView(view, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
    llAlipayView = view;
    view.setOnClickListener(new RechargeItemSecondClickListener(this,target));
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_weixin, "field 'llWeixin' and method 'onClickItem'");
    target.llWeixin = Utils.castView(view, R.id.ll_weixin, "field 'llWeixin'", LinearLayout.class);
    llWeixinView = view;
    view.setOnClickListener(new RechargeItemThirdClickListener(this,target));
    // Amount entry, followed by six amount check boxes, each of which keeps its view in its
    // cbNView field for unbind.
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cb_1, "field 'mCb1' and method 'onClickCB'");
    target.mCb1 = Utils.castView(view, R.id.cb_1, "field 'mCb1'", CheckBox.class);
    cb1View = view;
    view.setOnClickListener(new RechargeCbFirstClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.cb_2, "field 'mCb2' and method 'onClickCB'");
    target.mCb2 = Utils.castView(view, R.id.cb_2, "field 'mCb2'", CheckBox.class);
    cb2View = view;
    view.setOnClickListener(new RechargeCbSecondClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.cb_3, "field 'mCb3' and method 'onClickCB'");
    target.mCb3 = Utils.castView(view, R.id.cb_3, "field 'mCb3'", CheckBox.class);
    cb3View = view;
    view.setOnClickListener(new RechargeCbThirdClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.cb_4, "field 'mCb4' and method 'onClickCB'");
    target.mCb4 = Utils.castView(view, R.id.cb_4, "field 'mCb4'", CheckBox.class);
    cb4View = view;
    view.setOnClickListener(new RechargeCbFourthClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.cb_5, "field 'mCb5' and method 'onClickCB'");
    target.mCb5 = Utils.castView(view, R.id.cb_5, "field 'mCb5'", CheckBox.class);
    cb5View = view;
    view.setOnClickListener(new RechargeCbFifthClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.cb_6, "field 'mCb6' and method 'onClickCB'");
    target.mCb6 = Utils.castView(view, R.id.cb_6, "field 'mCb6'", CheckBox.class);
    cb6View = view;
    view.setOnClickListener(new RechargeCbSixthClickListener(this,target));
    target.rlOrder = Utils.findRequiredViewAsType(source, R.id.rl_order, "field 'rlOrder'", RelativeLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_recharge_money, "field 'tvMoney'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    // Unlike the check boxes, btn_ensure has no target field: it is looked up only to carry a
    // listener, so ensureView is the only reference to it here.
    view = Utils.findRequiredView(source, R.id.btn_ensure, "method 'onClickEnsure'");
    ensureView = view;
    view.setOnClickListener(new RechargeEnsureClickListener(this,target));
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind stops here, before the listener views below, which are null after the first
    // call, are dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // btn_ensure is absent from this list because it was never assigned to the target.
    target.toolbar = null;
    target.ivBank = null;
    target.llBank = null;
    target.ivAlipay = null;
    target.llAlipay = null;
    target.ivWx = null;
    target.llWeixin = null;
    target.etMoney = null;
    target.mCb1 = null;
    target.mCb2 = null;
    target.mCb3 = null;
    target.mCb4 = null;
    target.mCb5 = null;
    target.mCb6 = null;
    target.rlOrder = null;
    target.tvMoney = null;
    target.tvState = null;

    // Listeners are detached through the stored views rather than the target fields, which were
    // just nulled; this also covers btn_ensure.
    llBankView.setOnClickListener(null);
    llBankView = null;
    llAlipayView.setOnClickListener(null);
    llAlipayView = null;
    llWeixinView.setOnClickListener(null);
    llWeixinView = null;
    cb1View.setOnClickListener(null);
    cb1View = null;
    cb2View.setOnClickListener(null);
    cb2View = null;
    cb3View.setOnClickListener(null);
    cb3View = null;
    cb4View.setOnClickListener(null);
    cb4View = null;
    cb5View.setOnClickListener(null);
    cb5View = null;
    cb6View.setOnClickListener(null);
    cb6View = null;
    ensureView.setOnClickListener(null);
    ensureView = null;

    // Cleared last so a later unbind hits the check at the top.
    this.target = null;
  }
}
