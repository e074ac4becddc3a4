/*
 * Connects GameCaiSettingActivity to its layout. The constructor writes each found view into the
 * activity's fields and keeps the ll_grap view so its listener can be removed later; unbind
 * reverses both steps. The click listener is constructed with both this binding and the target
 * activity.
 */
package com.xp.im.ui.chat.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.im.R;
import com.xp.im.utils.widget.NoScrollGridView;

/**
 * Binds seven views and routes clicks on ll_grap to onCliclAutoGrap through
 * GameCaiSettingAutoGrabClickListener. Each lookup throws if the id is missing or the view has another
 * type.
 */
public class GameCaiSettingActivity_ViewBinding<T extends GameCaiSettingActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can detach the click listener and drop the reference.
   */
  private View grabView;

  @UiThread
  public GameCaiSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvGrap = Utils.findRequiredViewAsType(source, R.id.tv_grap, "field 'mTvGrap'", TextView.class);
    target.mTvPayFor = Utils.findRequiredViewAsType(source, R.id.tv_pay_for, "field 'mTvPayFor'", TextView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mGridView'", NoScrollGridView.class);
    target.mGridViewMulti = Utils.findRequiredViewAsType(source, R.id.grid_view_multi, "field 'mGridViewMulti'", NoScrollGridView.class);
    target.mGridViewSelf = Utils.findRequiredViewAsType(source, R.id.grid_view_self, "field 'mGridViewSelf'", NoScrollGridView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    View view;
    // The description string names the handler method, and ButterKnife puts it in the exception
    // message if the view is missing.
    view = Utils.findRequiredView(source, R.id.ll_grap, "method 'onCliclAutoGrap'");
    grabView = view;
    view.setOnClickListener(new GameCaiSettingAutoGrabClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mTvGrap = null;
    target.mTvPayFor = null;
    target.mGridView = null;
    target.mGridViewMulti = null;
    target.mGridViewSelf = null;
    target.mScrollView = null;

    // The listener is cleared before the view reference is dropped, so the view no longer holds a
    // listener that refers to this binding and the activity.
    grabView.setOnClickListener(null);
    grabView = null;

    this.target = null;
  }
}
