/*
 * Binds the layout of GameThunderSettingActivity to its fields and click handling through
 * ButterKnife's Unbinder. Ten views fill target fields. Five containers get a listener that holds
 * this binding and the target, and they are remembered privately so unbind() can remove those
 * listeners. Of the five, only rl_amount_range also fills a field; the other four are bound for
 * clicks only, matching the five ids in the activity's @OnClick. unbind() clears the fields, the
 * listeners and the target, and a second call throws.
 */
package com.xp.im.ui.chat.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.im.R;

public class GameThunderSettingActivity_ViewBinding<T extends GameThunderSettingActivity> implements Unbinder {
  protected T target;

  private View viewAmountRange;

  private View viewOutDeath;

  private View viewGameMultiple;

  private View viewPackCount;

  private View viewBack;

  @UiThread
  public GameThunderSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvOutDeath = Utils.findRequiredViewAsType(source, R.id.tv_out_death, "field 'mTvOutDeath'", TextView.class);
    target.mCbAmountRange = Utils.findRequiredViewAsType(source, R.id.cb_amount_range, "field 'mCbAmountRange'", CheckBox.class);
    target.mDividerAmountRange = Utils.findRequiredView(source, R.id.divider_amount_range, "field 'mDividerAmountRange'");
    target.mTvStartNum = Utils.findRequiredViewAsType(source, R.id.tv_start_num, "field 'mTvStartNum'", TextView.class);
    target.mTvEndNum = Utils.findRequiredViewAsType(source, R.id.tv_end_num, "field 'mTvEndNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_amount_range, "field 'mRlAmountRange' and method 'onClick'");
    target.mRlAmountRange = Utils.castView(view, R.id.rl_amount_range, "field 'mRlAmountRange'", RelativeLayout.class);
    viewAmountRange = view;
    view.setOnClickListener(new SettingAmountRangeClickListener(this, target));
    target.mTvMultipleNum = Utils.findRequiredViewAsType(source, R.id.tv_multiple_num, "field 'mTvMultipleNum'", TextView.class);
    target.mTvPackCount = Utils.findRequiredViewAsType(source, R.id.tv_pack_count, "field 'mTvPackCount'", TextView.class);
    target.mTvBackMoney = Utils.findRequiredViewAsType(source, R.id.tv_back_money, "field 'mTvBackMoney'", TextView.class);
    // ll_out_death, ll_game_multiple, ll_pack_count and ll_back have no target field, so each view
    // is kept only in this binding.
    view = Utils.findRequiredView(source, R.id.ll_out_death, "method 'onClick'");
    viewOutDeath = view;
    view.setOnClickListener(new SettingOutDeathClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_game_multiple, "method 'onClick'");
    viewGameMultiple = view;
    view.setOnClickListener(new MultipleClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_pack_count, "method 'onClick'");
    viewPackCount = view;
    view.setOnClickListener(new PackCountClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new BackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mTvOutDeath = null;
    target.mCbAmountRange = null;
    target.mDividerAmountRange = null;
    target.mTvStartNum = null;
    target.mTvEndNum = null;
    target.mRlAmountRange = null;
    target.mTvMultipleNum = null;
    target.mTvPackCount = null;
    target.mTvBackMoney = null;

    // Listeners are detached before the views are dropped, since each listener references this
    // binding and the activity.
    viewAmountRange.setOnClickListener(null);
    viewAmountRange = null;
    viewOutDeath.setOnClickListener(null);
    viewOutDeath = null;
    viewGameMultiple.setOnClickListener(null);
    viewGameMultiple = null;
    viewPackCount.setOnClickListener(null);
    viewPackCount = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}
