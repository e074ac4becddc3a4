/*
 * Fills PhoneAddressActivity's toolbar, no-data text and list view fields from the inflated view
 * tree and nulls them on unbind. Each lookup throws if its id is missing or the view has another
 * type, so the activity uses the fields without null checks.
 */
package com.xp.im.ui.friend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.im.R;

public class PhoneAddressActivity_ViewBinding<T extends PhoneAddressActivity> implements Unbinder {
  protected T target;

  @UiThread public PhoneAddressActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'mTvNodata'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
  }

  @CallSuper @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mTvNodata = null;
    target.mListView = null;

    this.target = null;
  }
}
