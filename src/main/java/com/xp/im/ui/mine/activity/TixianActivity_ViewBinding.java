/*
 * Connects a TixianActivity to its layout. The constructor finds each required view by id, casts
 * it and stores it in the activity's fields. It also attaches click listeners to the withdraw
 * button, the account-select row and the all-amount label. unbind reverses this by nulling every
 * field and detaching the three listeners. It can run only once, because it clears target and
 * throws on a second call.
 */
package com.xp.im.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.im.R;
import com.xp.im.ui.chat.widget.VirtualKeyboardView;

/**
 * The type bound lets subclasses of TixianActivity reuse this binding.
 */
public class TixianActivity_ViewBinding<T extends TixianActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. null here means the bindings are already gone.
   */
  protected T target;

  /**
   * The three clickable views are kept in fields only so that unbind can remove their listeners.
   */
  private View tixianButtonView;

  private View selectView;

  private View allButtonView;

  /**
   * Each lookup fails if the id is missing or the view has the wrong class. The quoted string
   * names the field and method for that error message.
   */
  @UiThread
  public TixianActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mEtAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'mEtAmount'", EditText.class);
    View view;
    // Clickable views are fetched untyped first and then cast, because the untyped view is also
    // kept and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_tixian, "field 'mBtnTixian' and method 'onClickTixian'");
    target.mBtnTixian = Utils.castView(view, R.id.btn_tixian, "field 'mBtnTixian'", Button.class);
    tixianButtonView = view;
    // Each listener is built from this binding and the target.
    view.setOnClickListener(new TixianClickListener(this, target));
    target.mTvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'mTvYue'", TextView.class);
    target.mIvBankLogo = Utils.findRequiredViewAsType(source, R.id.iv_bank_logo, "field 'mIvBankLogo'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
    target.mEtNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mEtNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_select, "field 'mLlSelect' and method 'onClickSelect'");
    target.mLlSelect = Utils.castView(view, R.id.ll_select, "field 'mLlSelect'", RelativeLayout.class);
    selectView = view;
    // Same pattern as the withdraw button: store, cast, remember, attach.
    view.setOnClickListener(new SelectClickListener(this, target));
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mTvRmb = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'mTvRmb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'mTvAll' and method 'onClickAll'");
    target.mTvAll = Utils.castView(view, R.id.tv_all, "field 'mTvAll'", TextView.class);
    allButtonView = view;
    view.setOnClickListener(new AllClickListener(this, target));
    target.mTvPass1 = Utils.findRequiredViewAsType(source, R.id.tv_pass1, "field 'mTvPass1'", TextView.class);
    target.mTvPass2 = Utils.findRequiredViewAsType(source, R.id.tv_pass2, "field 'mTvPass2'", TextView.class);
    target.mTvPass3 = Utils.findRequiredViewAsType(source, R.id.tv_pass3, "field 'mTvPass3'", TextView.class);
    target.mTvPass4 = Utils.findRequiredViewAsType(source, R.id.tv_pass4, "field 'mTvPass4'", TextView.class);
    target.mTvPass5 = Utils.findRequiredViewAsType(source, R.id.tv_pass5, "field 'mTvPass5'", TextView.class);
    target.mTvPass6 = Utils.findRequiredViewAsType(source, R.id.tv_pass6, "field 'mTvPass6'", TextView.class);
    target.mVirtualKeyboardView = Utils.findRequiredViewAsType(source, R.id.virtualKeyboardView, "field 'mVirtualKeyboardView'", VirtualKeyboardView.class);
    target.mLlInputPasswd = Utils.findRequiredViewAsType(source, R.id.ll_input_passwd, "field 'mLlInputPasswd'", LinearLayout.class);
    target.mTvServiceCharge = Utils.findRequiredViewAsType(source, R.id.tv_service_charge, "field 'mTvServiceCharge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.mEtAmount = null;
    target.mBtnTixian = null;
    target.mTvYue = null;
    target.mIvBankLogo = null;
    target.mTvName = null;
    target.mTvMsg = null;
    target.mEtNum = null;
    target.mLlSelect = null;
    target.mTvTips = null;
    target.mTvRmb = null;
    target.mTvAll = null;
    target.mTvPass1 = null;
    target.mTvPass2 = null;
    target.mTvPass3 = null;
    target.mTvPass4 = null;
    target.mTvPass5 = null;
    target.mTvPass6 = null;
    target.mVirtualKeyboardView = null;
    target.mLlInputPasswd = null;
    target.mTvServiceCharge = null;

    // The listeners are detached before the view references are dropped, so the views no longer
    // hold listener objects that reference this binding and target.
    tixianButtonView.setOnClickListener(null);
    tixianButtonView = null;
    selectView.setOnClickListener(null);
    selectView = null;
    allButtonView.setOnClickListener(null);
    allButtonView = null;

    // Clearing target last is what makes the null check above reject any later call.
    this.target = null;
  }
}
