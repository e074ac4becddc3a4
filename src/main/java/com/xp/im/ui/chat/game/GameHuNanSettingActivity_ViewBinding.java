/*
 * Binds GameHuNanSettingActivity's view fields to the views of an inflated layout and attaches
 * click listeners to five containers. The constructor looks up each id in source with
 * ButterKnife's Utils, which throws when a required view is missing or has the wrong type, naming
 * the field in the message. It keeps the five clickable views so that unbind can detach their
 * listeners. unbind nulls every bound field and listener, then clears target, so a second call
 * throws IllegalStateException.
 */
package com.xp.im.ui.chat.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.im.R;
import com.xp.im.utils.widget.NoScrollGridView;

public class GameHuNanSettingActivity_ViewBinding<T extends GameHuNanSettingActivity> implements Unbinder {
  /**
   * A non-null target means the bindings are live, and unbind uses null as its already-cleared
   * marker.
   */
  protected T target;

  /**
   * These five views are kept only so unbind can remove the click listeners attached to them.
   */
  private View viewOutDeath;

  private View viewBack;

  private View viewAmountRange;

  private View viewGameMultiple;

  private View viewPackCount;

  @UiThread
  public GameHuNanSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The fields are assigned directly from this class, so the activity must not declare them
    // private.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mGridView'", NoScrollGridView.class);
    target.mGridViewMulti = Utils.findRequiredViewAsType(source, R.id.grid_view_multi, "field 'mGridViewMulti'", NoScrollGridView.class);
    target.mGridViewSelf = Utils.findRequiredViewAsType(source, R.id.grid_view_self, "field 'mGridViewSelf'", NoScrollGridView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mTvOutDeath = Utils.findRequiredViewAsType(source, R.id.tv_out_death, "field 'mTvOutDeath'", TextView.class);
    // The view is looked up first and cast afterwards, because it is both stored in a field and
    // given a click listener. The five ids wired this way correspond to the ids in the activity's
    // @OnClick.
    view = Utils.findRequiredView(source, R.id.ll_out_death, "field 'mLlOutDeath' and method 'onClick'");
    target.mLlOutDeath = Utils.castView(view, R.id.ll_out_death, "field 'mLlOutDeath'", LinearLayout.class);
    viewOutDeath = view;
    view.setOnClickListener(new ActivityClickListener(this, target));
    target.mTvBackMoney = Utils.findRequiredViewAsType(source, R.id.tv_back_money, "field 'mTvBackMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onClick'");
    target.mLlBack = Utils.castView(view, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    viewBack = view;
    view.setOnClickListener(new ActivityClickListenerTwo(this, target));
    target.mCbAmountRange = Utils.findRequiredViewAsType(source, R.id.cb_amount_range, "field 'mCbAmountRange'", CheckBox.class);
    // The divider is bound as a plain View, so no cast type is checked.
    target.mDividerAmountRange = Utils.findRequiredView(source, R.id.divider_amount_range, "field 'mDividerAmountRange'");
    target.mTvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'mTvFrom'", TextView.class);
    target.mTvStartNum = Utils.findRequiredViewAsType(source, R.id.tv_start_num, "field 'mTvStartNum'", TextView.class);
    target.mTvEndNum = Utils.findRequiredViewAsType(source, R.id.tv_end_num, "field 'mTvEndNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_amount_range, "field 'mRlAmountRange' and method 'onClick'");
    target.mRlAmountRange = Utils.castView(view, R.id.rl_amount_range, "field 'mRlAmountRange'", RelativeLayout.class);
    viewAmountRange = view;
    view.setOnClickListener(new ActivityClickListenerThree(this, target));
    target.mTvMultipleNum = Utils.findRequiredViewAsType(source, R.id.tv_multiple_num, "field 'mTvMultipleNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_game_multiple, "field 'mLlGameMultiple' and method 'onClick'");
    target.mLlGameMultiple = Utils.castView(view, R.id.ll_game_multiple, "field 'mLlGameMultiple'", LinearLayout.class);
    viewGameMultiple = view;
    view.setOnClickListener(new HuNanSettingBackClickListener(this, target));
    target.mTvPackCount = Utils.findRequiredViewAsType(source, R.id.tv_pack_count, "field 'mTvPackCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pack_count, "field 'mLlPackCount' and method 'onClick'");
    target.mLlPackCount = Utils.castView(view, R.id.ll_pack_count, "field 'mLlPackCount'", LinearLayout.class);
    viewPackCount = view;
    view.setOnClickListener(new HuNanSettingSendClickListener(this, target));
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice ends here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mGridView = null;
    target.mGridViewMulti = null;
    target.mGridViewSelf = null;
    target.mScrollView = null;
    target.mTvOutDeath = null;
    target.mLlOutDeath = null;
    target.mTvBackMoney = null;
    target.mLlBack = null;
    target.mCbAmountRange = null;
    target.mDividerAmountRange = null;
    target.mTvFrom = null;
    target.mTvStartNum = null;
    target.mTvEndNum = null;
    target.mRlAmountRange = null;
    target.mTvMultipleNum = null;
    target.mLlGameMultiple = null;
    target.mTvPackCount = null;
    target.mLlPackCount = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // listener objects built with this binding and its target.
    viewOutDeath.setOnClickListener(null);
    viewOutDeath = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAmountRange.setOnClickListener(null);
    viewAmountRange = null;
    viewGameMultiple.setOnClickListener(null);
    viewGameMultiple = null;
    viewPackCount.setOnClickListener(null);
    viewPackCount = null;

    // Clearing target last marks the bindings as released for any later unbind call.
    this.target = null;
  }
}
