/*
 * Generated ButterKnife binding that fills the activity's four view fields from a root view and
 * clears them again on unbind.
 */
package com.xp.im.ui.game.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.im.R;
import com.xp.im.utils.widget.ListViewAutoLoad;

public class GameRedActivity_ViewBinding<T extends GameRedActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GameRedActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name is used in that error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListViewAutoLoad.class);
    target.mTvNodata = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'mTvNodata'", TextView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mGridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's references to its views.
    target.mToolbar = null;
    target.mListView = null;
    target.mTvNodata = null;
    target.mGridView = null;

    this.target = null;
  }
}
