/*
 * Connects the toolbar, empty-state text and list view of GroupChatActivity's layout to its fields
 * when constructed, and nulls them again in unbind.
 */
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

public class GroupChatActivity_ViewBinding<T extends GroupChatActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GroupChatActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvNoGroups = Utils.findRequiredViewAsType(source, R.id.tv_no_groups, "field 'mTvNoGroups'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently. The target is cleared before the fields,
    // so the binding stops holding the activity even if a later step fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvNoGroups = null;
    target.mListView = null;
  }
}
