/*
 * Connects PackRecordActivity to its layout for ButterKnife. The constructor stores the toolbar,
 * the auto-loading list and the no-data text in the target's fields. unbind nulls them and can run
 * only once.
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
import com.xp.im.utils.widget.ListViewAutoLoad;

public class PackRecordActivity_ViewBinding<T extends PackRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PackRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here with an exception naming the quoted field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListViewAutoLoad.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.listView = null;
    target.mTvNoData = null;

    this.target = null;
  }
}
