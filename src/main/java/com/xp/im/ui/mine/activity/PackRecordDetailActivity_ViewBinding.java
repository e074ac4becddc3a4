/*
 * Connects PackRecordDetailActivity to its layout for ButterKnife. The constructor stores the
 * toolbar and the six text views in the target's fields, failing with an exception naming the
 * field if an id is missing or has the wrong type. unbind nulls every field and can run only once:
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

public class PackRecordDetailActivity_ViewBinding<T extends PackRecordDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PackRecordDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup checks both that the id is present and that the view is of the requested class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.mTvAmount = null;
    target.mTvName = null;
    target.mTvStatus = null;
    target.mTvTime = null;
    target.mTvType = null;
    target.mTvBalance = null;

    // Cleared last, so the guard above trips on any later call.
    this.target = null;
  }
}
