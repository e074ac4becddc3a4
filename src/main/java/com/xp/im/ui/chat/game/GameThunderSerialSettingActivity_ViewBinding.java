/*
 * Connects the views of a thunder-serial settings layout to the fields of a
 * GameThunderSerialSettingActivity and wires their click listeners, following ButterKnife's
 * Unbinder contract. The constructor looks up every view under the given root and assigns it to
 * the target's fields. For the five clickable containers it also keeps the view in a private field
 * and attaches a listener built from this binding and the target. unbind() must run at most once
 * after construction: it clears every target field, removes each stored listener, and then drops
 * the target, so a second call throws.
 */
package com.xp.im.ui.chat.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.im.R;
import com.xp.im.utils.widget.NoScrollGridView;

/**
 * T is the activity type that receives the views; target is held until unbind() clears it.
 */
public class GameThunderSerialSettingActivity_ViewBinding<T extends GameThunderSerialSettingActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views are kept only so unbind() can detach their listeners; the target's own fields
   * are nulled separately.
   */
  private View viewOutDeath;

  private View viewPayFor;

  private View viewAmountRange;

  private View viewThunderRange;

  private View viewRedCount;

  @UiThread
  public GameThunderSerialSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvOutDeath = Utils.findRequiredViewAsType(source, R.id.tv_out_death, "field 'mTvOutDeath'", TextView.class);
    // findRequiredView followed by castView is used where the same view both fills a field and
    // receives a click listener, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.ll_out_death, "field 'mLlOutDeath' and method 'onClick'");
    target.mLlOutDeath = Utils.castView(view, R.id.ll_out_death, "field 'mLlOutDeath'", LinearLayout.class);
    viewOutDeath = view;
    view.setOnClickListener(new ThunderSettingBackClickListener(this, target));
    target.mTvPayFor = Utils.findRequiredViewAsType(source, R.id.tv_pay_for, "field 'mTvPayFor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pay_for, "field 'mLlPayFor' and method 'onClick'");
    target.mLlPayFor = Utils.castView(view, R.id.ll_pay_for, "field 'mLlPayFor'", LinearLayout.class);
    viewPayFor = view;
    view.setOnClickListener(new ThunderSettingSendClickListener(this, target));
    target.mCbAmountRange = Utils.findRequiredViewAsType(source, R.id.cb_amount_range, "field 'mCbAmountRange'", TextView.class);
    target.mDividerAmountRange = Utils.findRequiredView(source, R.id.divider_amount_range, "field 'mDividerAmountRange'");
    target.mTvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'mTvFrom'", TextView.class);
    target.mTvStartNum = Utils.findRequiredViewAsType(source, R.id.tv_start_num, "field 'mTvStartNum'", TextView.class);
    target.mTvEndNum = Utils.findRequiredViewAsType(source, R.id.tv_end_num, "field 'mTvEndNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_amount_range, "field 'mRlAmountRange' and method 'onClick'");
    target.mRlAmountRange = Utils.castView(view, R.id.rl_amount_range, "field 'mRlAmountRange'", RelativeLayout.class);
    viewAmountRange = view;
    view.setOnClickListener(new AmountRangeClickListener(this, target));
    target.mCbThunderRange = Utils.findRequiredViewAsType(source, R.id.cb_thunder_range, "field 'mCbThunderRange'", CheckBox.class);
    target.mTvFromThunder = Utils.findRequiredViewAsType(source, R.id.tv_from_thunder, "field 'mTvFromThunder'", TextView.class);
    target.mTvStartNumThunder = Utils.findRequiredViewAsType(source, R.id.tv_start_num_thunder, "field 'mTvStartNumThunder'", TextView.class);
    target.mTvEndNumThunder = Utils.findRequiredViewAsType(source, R.id.tv_end_num_thunder, "field 'mTvEndNumThunder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_thunder_range, "field 'mRlThunderRange' and method 'onClick'");
    target.mRlThunderRange = Utils.castView(view, R.id.rl_thunder_range, "field 'mRlThunderRange'", RelativeLayout.class);
    viewThunderRange = view;
    view.setOnClickListener(new ThunderRangeClickListener(this, target));
    target.mTvThunderForbidNum = Utils.findRequiredViewAsType(source, R.id.tv_thunder_forbid_num, "field 'mTvThunderForbidNum'", TextView.class);
    target.mLlThunderForbid = Utils.findRequiredViewAsType(source, R.id.ll_thunder_forbid, "field 'mLlThunderForbid'", LinearLayout.class);
    target.mTvRedNum = Utils.findRequiredViewAsType(source, R.id.tv_red_num, "field 'mTvRedNum'", TextView.class);
    // This description names onClickSelectCount rather than onClick; the text only appears in the
    // exception message when ll_red_count is absent.
    view = Utils.findRequiredView(source, R.id.ll_red_count, "field 'mLlRedCount' and method 'onClickSelectCount'");
    target.mLlRedCount = Utils.castView(view, R.id.ll_red_count, "field 'mLlRedCount'", LinearLayout.class);
    viewRedCount = view;
    view.setOnClickListener(new RedCountClickListener(this, target));
    // The remaining views are bound for the target's own use and get no listener here.
    target.mLlPay5 = Utils.findRequiredViewAsType(source, R.id.ll_pay_5, "field 'mLlPay5'", LinearLayout.class);
    target.mGridPay5 = Utils.findRequiredViewAsType(source, R.id.grid_pay_5, "field 'mGridPay5'", NoScrollGridView.class);
    target.mLlPay6 = Utils.findRequiredViewAsType(source, R.id.ll_pay_6, "field 'mLlPay6'", LinearLayout.class);
    target.mGridPay6 = Utils.findRequiredViewAsType(source, R.id.grid_pay_6, "field 'mGridPay6'", NoScrollGridView.class);
    target.mDivider1 = Utils.findRequiredView(source, R.id.divider_1, "field 'mDivider1'");
    target.mDivider2 = Utils.findRequiredView(source, R.id.divider_2, "field 'mDivider2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the target into a local first lets the null check catch a second unbind() call,
    // since the last step sets the field to null.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field stops the activity from holding views of the torn-down layout.
    target.mToolbar = null;
    target.mTvOutDeath = null;
    target.mLlOutDeath = null;
    target.mTvPayFor = null;
    target.mLlPayFor = null;
    target.mCbAmountRange = null;
    target.mDividerAmountRange = null;
    target.mTvFrom = null;
    target.mTvStartNum = null;
    target.mTvEndNum = null;
    target.mRlAmountRange = null;
    target.mCbThunderRange = null;
    target.mTvFromThunder = null;
    target.mTvStartNumThunder = null;
    target.mTvEndNumThunder = null;
    target.mRlThunderRange = null;
    target.mTvThunderForbidNum = null;
    target.mLlThunderForbid = null;
    target.mTvRedNum = null;
    target.mLlRedCount = null;
    target.mLlPay5 = null;
    target.mGridPay5 = null;
    target.mLlPay6 = null;
    target.mGridPay6 = null;
    target.mDivider1 = null;
    target.mDivider2 = null;

    // Listeners are removed before the view references are dropped. Each listener holds this
    // binding and the target, so leaving them attached would keep both reachable from the views.
    viewOutDeath.setOnClickListener(null);
    viewOutDeath = null;
    viewPayFor.setOnClickListener(null);
    viewPayFor = null;
    viewAmountRange.setOnClickListener(null);
    viewAmountRange = null;
    viewThunderRange.setOnClickListener(null);
    viewThunderRange = null;
    viewRedCount.setOnClickListener(null);
    viewRedCount = null;

    // Cleared last; this is what makes a later unbind() throw.
    this.target = null;
  }
}
