/*
 * Fills SearchGroupResultActivity's toolbar, no-data text and auto-loading list fields from the
 * inflated view tree and clears them on unbind. A missing id or wrong view type makes the lookup
 * throw at bind time.
 */
package com.xp.im.ui.friend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.im.R;
import com.xp.im.utils.widget.ListViewAutoLoad;

public class SearchGroupResultActivity_ViewBinding<T extends SearchGroupResultActivity> implements Unbinder {
  protected T target;

  @UiThread public SearchGroupResultActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'mTvNodata'", TextView.class);
    // The layout's list must be a ListViewAutoLoad, since that is the class the lookup checks
    // against.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListViewAutoLoad.class);
  }

  @CallSuper @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mTvNodata = null;
    target.mListView = null;

    this.target = null;
  }
}
