/*
 * Connects PackTypeActivity to its layout for ButterKnife by storing the toolbar and the grid in
 * the target's fields. unbind nulls them and can run only once: a second call throws
 * IllegalStateException.
 */
package com.xp.im.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.im.R;

public class PackTypeActivity_ViewBinding<T extends PackTypeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PackTypeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.gridview = null;

    this.target = null;
  }
}
