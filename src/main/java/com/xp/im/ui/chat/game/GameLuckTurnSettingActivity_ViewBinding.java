/*
 * Binds the activity's views by id to its fields and wires clicks on the type and play rows,
 * keeping those two views so unbind can detach their listeners. Each lookup uses ButterKnife's
 * required-view helpers, which throw if the id is missing or the view has the wrong type, naming
 * the field in the message. unbind clears every field and listener and then the target, so a
 * second call throws.
 */
package com.xp.im.ui.chat.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.im.R;
import com.xp.im.utils.widget.NoScrollGridView;

public class GameLuckTurnSettingActivity_ViewBinding<T extends GameLuckTurnSettingActivity> implements Unbinder {
  /**
   * Null after unbind; unbind checks this to know whether it already ran.
   */
  protected T target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View gameTypeView;

  private View gamePlayView;

  @UiThread
  public GameLuckTurnSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCbIsOpen = Utils.findRequiredViewAsType(source, R.id.cb_is_open, "field 'mCbIsOpen'", CheckBox.class);
    target.mDivider1 = Utils.findRequiredView(source, R.id.divider_1, "field 'mDivider1'");
    target.mTvGameType = Utils.findRequiredViewAsType(source, R.id.tv_game_type, "field 'mTvGameType'", TextView.class);
    // One lookup serves both the field and the click listener; the listener receives this binding
    // and the target.
    view = Utils.findRequiredView(source, R.id.ll_game_type, "field 'mLlGameType' and method 'onClickGameType'");
    target.mLlGameType = Utils.castView(view, R.id.ll_game_type, "field 'mLlGameType'", LinearLayout.class);
    gameTypeView = view;
    view.setOnClickListener(new LuckTurnGameTypeClickListener(this,target));
    target.mDivider2 = Utils.findRequiredView(source, R.id.divider_2, "field 'mDivider2'");
    target.mTvGamePlay = Utils.findRequiredViewAsType(source, R.id.tv_game_play, "field 'mTvGamePlay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_game_play, "field 'mLlGamePlay' and method 'onClickGamePlay'");
    target.mLlGamePlay = Utils.castView(view, R.id.ll_game_play, "field 'mLlGamePlay'", LinearLayout.class);
    gamePlayView = view;
    view.setOnClickListener(new LuckTurnGamePlayClickListener(this,target));
    target.mTvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'mTvSetting'", TextView.class);
    target.mGridViewMulti = Utils.findRequiredViewAsType(source, R.id.grid_view_multi, "field 'mGridViewMulti'", NoScrollGridView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mDivider3 = Utils.findRequiredView(source, R.id.divider_3, "field 'mDivider3'");
    target.mDivider4 = Utils.findRequiredView(source, R.id.divider_4, "field 'mDivider4'");
    target.mDivider5 = Utils.findRequiredView(source, R.id.divider_5, "field 'mDivider5'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mCbIsOpen = null;
    target.mDivider1 = null;
    target.mTvGameType = null;
    target.mLlGameType = null;
    target.mDivider2 = null;
    target.mTvGamePlay = null;
    target.mLlGamePlay = null;
    target.mTvSetting = null;
    target.mGridViewMulti = null;
    target.mScrollView = null;
    target.mDivider3 = null;
    target.mDivider4 = null;
    target.mDivider5 = null;

    // Detaching the listeners drops the views' references to this binding and the activity.
    gameTypeView.setOnClickListener(null);
    gameTypeView = null;
    gamePlayView.setOnClickListener(null);
    gamePlayView = null;

    // Clearing the target last marks the binding as unbound for the guard above.
    this.target = null;
  }
}
