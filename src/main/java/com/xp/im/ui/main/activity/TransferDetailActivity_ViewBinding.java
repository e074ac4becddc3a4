/*
 * Butter Knife binding for the transfer detail screen. The constructor finds each required view in
 * the inflated layout, casts it and stores it on the activity. The wallet text and the grab money
 * button also get debounced click listeners that call back into the activity. unbind undoes all of
 * this by clearing every view field and both listeners; a second call throws, because target is
 * already null by then.
 */
package com.xp.im.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.im.R;

public class TransferDetailActivity_ViewBinding<T extends TransferDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the same view as mTvWallet, so unbind can remove its click listener even after the
   * activity field is cleared.
   */
  private View walletView;

  /**
   * Holds the same view as btnGrapMoney, so its listener can be removed in unbind.
   */
  private View grapMoneyView;

  @UiThread
  public TransferDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvTraTime = Utils.findRequiredViewAsType(source, R.id.tv_tra_time, "field 'mTvTraTime'", TextView.class);
    target.mTvReceiveTime = Utils.findRequiredViewAsType(source, R.id.tv_receive_time, "field 'mTvReceiveTime'", TextView.class);
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
    // Fetched uncast first so that one view can be cast into the field and also receive the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_wallet, "field 'mTvWallet' and method 'onClickWallet'");
    target.mTvWallet = Utils.castView(view, R.id.tv_wallet, "field 'mTvWallet'", TextView.class);
    walletView = view;
    // Taps on the wallet text reach target.onClickWallet through
    // TransferDetailWalletClickListener.
    view.setOnClickListener(new TransferDetailWalletClickListener(this, target));
    target.mTvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'mTvSave'", TextView.class);
    target.tvMoneyNot = Utils.findRequiredViewAsType(source, R.id.tv_money_not, "field 'tvMoneyNot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_grap_money, "field 'btnGrapMoney' and method 'onClickBtnGrapMoney'");
    target.btnGrapMoney = Utils.castView(view, R.id.btn_grap_money, "field 'btnGrapMoney'", Button.class);
    grapMoneyView = view;
    // Taps on the grab money button reach target.onClickBtnGrapMoney.
    view.setOnClickListener(new TransferDetailGrapMoneyClickListener(this, target));
    target.tvTraTimeNot = Utils.findRequiredViewAsType(source, R.id.tv_tra_time_not, "field 'tvTraTimeNot'", TextView.class);
    target.llNotGrap = Utils.findRequiredViewAsType(source, R.id.ll_not_grap, "field 'llNotGrap'", LinearLayout.class);
    target.llHaveGrap = Utils.findRequiredViewAsType(source, R.id.ll_have_grap, "field 'llHaveGrap'", LinearLayout.class);
    target.tvNotTips = Utils.findRequiredViewAsType(source, R.id.tv_not_tips, "field 'tvNotTips'", TextView.class);
    target.tvNotTipsBottom = Utils.findRequiredViewAsType(source, R.id.tv_not_tips_bottom, "field 'tvNotTipsBottom'", TextView.class);
    target.mIvNotGrap = Utils.findRequiredViewAsType(source, R.id.iv_not_grap, "field 'mIvNotGrap'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Makes a repeated unbind fail fast instead of clearing fields on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mTvMoney = null;
    target.mTvTraTime = null;
    target.mTvReceiveTime = null;
    target.mTvMsg = null;
    target.mTvWallet = null;
    target.mTvSave = null;
    target.tvMoneyNot = null;
    target.btnGrapMoney = null;
    target.tvTraTimeNot = null;
    target.llNotGrap = null;
    target.llHaveGrap = null;
    target.tvNotTips = null;
    target.tvNotTipsBottom = null;
    target.mIvNotGrap = null;

    // Detaching the listeners drops their references to this binding and the activity before the
    // view fields are nulled.
    walletView.setOnClickListener(null);
    walletView = null;
    grapMoneyView.setOnClickListener(null);
    grapMoneyView = null;

    this.target = null;
  }
}
