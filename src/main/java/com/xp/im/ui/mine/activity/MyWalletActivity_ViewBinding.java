/*
 * Connects MyWalletActivity to its layout for ButterKnife. The constructor looks up the toolbar
 * and the balance text and stores them in the target's fields. It also attaches a click listener
 * to each of the six tappable views, and keeps each of those views in a field so that unbind can
 * detach its listener later. unbind clears the fields and the listeners, and it can run only once:
 * a second call throws IllegalStateException.
 */
package com.xp.im.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.im.R;

public class MyWalletActivity_ViewBinding<T extends MyWalletActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * These six view fields are kept only so that unbind can remove their click listeners.
   */
  private View view2131755522;

  private View view2131755523;

  private View view2131755524;

  private View view2131755525;

  private View view2131755526;

  private View view2131755527;

  @UiThread
  public MyWalletActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception that names the quoted field if the id is
    // missing or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mTvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'mTvYue'", TextView.class);
    // The local variable view is reused for each lookup; each listener gets this binding and the
    // target.
    view = Utils.findRequiredView(source, R.id.ll_recharge, "method 'onClick'");
    view2131755522 = view;
    view.setOnClickListener(new MyWalletClickListener1(this, target));
    view = Utils.findRequiredView(source, R.id.ll_transfer, "method 'onClick'");
    view2131755523 = view;
    view.setOnClickListener(new MyWalletClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.ll_tixian, "method 'onClick'");
    view2131755524 = view;
    view.setOnClickListener(new MyWalletClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.tv_pay_record, "method 'onClick'");
    view2131755525 = view;
    view.setOnClickListener(new MyWalletClickListener4(this, target));
    view = Utils.findRequiredView(source, R.id.tv_transfer_record, "method 'onClick'");
    view2131755526 = view;
    view.setOnClickListener(new MyWalletClickListener5(this, target));
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'onClick'");
    view2131755527 = view;
    view.setOnClickListener(new MyWalletClickListener6(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise call methods on views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.mTvYue = null;

    // Each listener is removed before its field is nulled, because the view is reachable only
    // through that field.
    view2131755522.setOnClickListener(null);
    view2131755522 = null;
    view2131755523.setOnClickListener(null);
    view2131755523 = null;
    view2131755524.setOnClickListener(null);
    view2131755524 = null;
    view2131755525.setOnClickListener(null);
    view2131755525 = null;
    view2131755526.setOnClickListener(null);
    view2131755526 = null;
    view2131755527.setOnClickListener(null);
    view2131755527 = null;

    // Cleared last, so the guard above trips on any later call.
    this.target = null;
  }
}
