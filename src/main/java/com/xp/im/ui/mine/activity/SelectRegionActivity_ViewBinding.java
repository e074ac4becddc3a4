/*
 * Assigns the toolbar, list view, letter dialog text view and slide bar found by id to
 * SelectRegionActivity's fields, and sets them back to null in unbind. No click listeners are
 * attached here, so unbind only has to clear the fields and target.
 */
package com.xp.im.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.im.R;
import com.xp.im.utils.widget.SlideBar;

public class SelectRegionActivity_ViewBinding<T extends SelectRegionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectRegionActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
    target.mTvDialog = Utils.findRequiredViewAsType(source, R.id.tv_dialog, "field 'mTvDialog'", TextView.class);
    target.mSlidebar = Utils.findRequiredViewAsType(source, R.id.slidebar, "field 'mSlidebar'", SlideBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because target is nulled as the final step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mListView = null;
    target.mTvDialog = null;
    target.mSlidebar = null;

    this.target = null;
  }
}
