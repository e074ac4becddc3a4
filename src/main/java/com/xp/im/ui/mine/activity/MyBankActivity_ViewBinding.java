/*
 * Wires MyBankActivity's views by id and attaches the add-Alipay click listener, keeping that view
 * so unbind can detach the listener again. Unbind nulls every bound field and then the target, so
 * a second call throws.
 */
package com.xp.im.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.im.R;
import com.xp.im.utils.widget.ListViewForScrollView;

public class MyBankActivity_ViewBinding<T extends MyBankActivity> implements Unbinder {
  protected T target;

  private View addAlipayView;

  @UiThread
  public MyBankActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListViewForScrollView.class);
    target.mTvSelectWx = Utils.findRequiredViewAsType(source, R.id.tv_select_wx, "field 'mTvSelectWx'", TextView.class);
    target.mTvAddWx = Utils.findRequiredViewAsType(source, R.id.tv_add_wx, "field 'mTvAddWx'", TextView.class);
    target.mTvSelectAlipay = Utils.findRequiredViewAsType(source, R.id.tv_select_alipay, "field 'mTvSelectAlipay'", TextView.class);
    // The add-Alipay view is looked up once and serves both as the mTvAddAlipay field and as the
    // click target; the description names both uses so a missing id reports each.
    View view = Utils.findRequiredView(source, R.id.tv_add_alipay, "field 'mTvAddAlipay' and method 'onClickAddAlipay'");
    target.mTvAddAlipay = Utils.castView(view, R.id.tv_add_alipay, "field 'mTvAddAlipay'", TextView.class);
    // Kept separately because unbind clears target.mTvAddAlipay before it removes the listener.
    addAlipayView = view;
    view.setOnClickListener(new MyBankAddAlipayClickListener(
      this,target));
    target.mLlSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'mLlSelect'", LinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mListView = null;
    target.mTvSelectWx = null;
    target.mTvAddWx = null;
    target.mTvSelectAlipay = null;
    target.mTvAddAlipay = null;
    target.mLlSelect = null;

    // Clearing the listener detaches the MyBankAddAlipayClickListener that was given this binding
    // and the activity.
    addAlipayView.setOnClickListener(null);
    addAlipayView = null;

    this.target = null;
  }
}
