/*
 * Wires YueActivity's views: the constructor fills target.mToolbar and attaches click listeners to
 * the btn_recharge and btn_tixian views, keeping those views so unbind can detach them. unbind may
 * run only once; it clears the toolbar field, removes both listeners and drops the target.
 */
package com.xp.im.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.im.R;

public class YueActivity_ViewBinding<T extends YueActivity> implements Unbinder {
  protected T target;

  private View rechargeView;

  private View tixianView;

  @UiThread
  public YueActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each findRequired call throws if the layout lacks the id, and names the field or method in
    // its message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    rechargeView = Utils.findRequiredView(source, R.id.btn_recharge, "method 'onClickRecharge'");
    rechargeView.setOnClickListener(new RechargeClickListener(this, target));
    tixianView = Utils.findRequiredView(source, R.id.btn_tixian, "method 'onClickTixian'");
    tixianView.setOnClickListener(new YueTixianClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;

    rechargeView.setOnClickListener(null);
    rechargeView = null;
    tixianView.setOnClickListener(null);
    tixianView = null;

    this.target = null;
  }
}
