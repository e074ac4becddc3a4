package com.xp.im.ui.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.im.R;

/**
 * Binds GroupSetManagerActivity's toolbar, empty-state text and list view from a source view, with
 * no click bindings. unbind nulls them and throws if called twice.
 */
public class GroupSetManagerActivity_ViewBinding<T extends GroupSetManagerActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GroupSetManagerActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvNoManagers = Utils.findRequiredViewAsType(source, R.id.tv_no_managers, "field 'mTvNoManagers'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvNoManagers = null;
    target.mListView = null;
  }
}
