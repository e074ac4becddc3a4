/*
 * Binds MyRecommendActivity's toolbar, auto-loading list, no-data text and count text by id,
 * failing if any id is missing or of another type. Unbind nulls those fields and then the target,
 * so calling it twice throws an IllegalStateException.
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

public class MyRecommendActivity_ViewBinding<T extends MyRecommendActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyRecommendActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The descriptions use the activity's own field names, toolbar and listView, which are the
    // names reported in lookup errors.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListViewAutoLoad.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'mTvNoData'", TextView.class);
    target.mTvRecoNum = Utils.findRequiredViewAsType(source, R.id.tv_reco_num, "field 'mTvRecoNum'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.listView = null;
    target.mTvNoData = null;
    target.mTvRecoNum = null;

    this.target = null;
  }
}
