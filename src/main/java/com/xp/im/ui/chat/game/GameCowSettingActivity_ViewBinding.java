/*
 * Binds GameCowSettingActivity's view fields to the views in its layout and wires the amount-range
 * row's click to onClickAmountRange. The constructor looks up each id in the source view and casts
 * it to the field's type, failing if a required view is absent. unbind reverses this: it nulls
 * every field and detaches the click listener. A second unbind throws, because target has already
 * been cleared.
 */
package com.xp.im.ui.chat.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.im.R;
import com.xp.im.utils.widget.NoScrollGridView;

public class GameCowSettingActivity_ViewBinding<T extends GameCowSettingActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener that the constructor set.
   */
  private View amountRangeView;

  @UiThread
  public GameCowSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvPayFor = Utils.findRequiredViewAsType(source, R.id.tv_pay_for, "field 'mTvPayFor'", TextView.class);
    target.mLlPayFor = Utils.findRequiredViewAsType(source, R.id.ll_pay_for, "field 'mLlPayFor'", LinearLayout.class);
    target.mEtPump = Utils.findRequiredViewAsType(source, R.id.et_pump, "field 'mEtPump'", EditText.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mGridView'", NoScrollGridView.class);
    target.mCbAmountRange = Utils.findRequiredViewAsType(source, R.id.cb_amount_range, "field 'mCbAmountRange'", CheckBox.class);
    target.mDividerAmountRange = Utils.findRequiredView(source, R.id.divider_amount_range, "field 'mDividerAmountRange'");
    target.mTvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'mTvFrom'", TextView.class);
    target.mTvStartNum = Utils.findRequiredViewAsType(source, R.id.tv_start_num, "field 'mTvStartNum'", TextView.class);
    target.mTvEndNum = Utils.findRequiredViewAsType(source, R.id.tv_end_num, "field 'mTvEndNum'", TextView.class);
    // One lookup serves both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.rl_amount_range, "field 'mRlAmountRange' and method 'onClickAmountRange'");
    target.mRlAmountRange = Utils.castView(view, R.id.rl_amount_range, "field 'mRlAmountRange'", RelativeLayout.class);
    amountRangeView = view;
    // DebouncingOnClickListener suppresses closely repeated clicks, on top of the isFastClick
    // check inside the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAmountRange();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here instead of working on bindings that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mTvPayFor = null;
    target.mLlPayFor = null;
    target.mEtPump = null;
    target.mGridView = null;
    target.mCbAmountRange = null;
    target.mDividerAmountRange = null;
    target.mTvFrom = null;
    target.mTvStartNum = null;
    target.mTvEndNum = null;
    target.mRlAmountRange = null;

    // Removes the listener so the row no longer calls into the activity.
    amountRangeView.setOnClickListener(null);
    amountRangeView = null;

    this.target = null;
  }
}
