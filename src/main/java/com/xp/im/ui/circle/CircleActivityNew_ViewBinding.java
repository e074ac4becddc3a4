/*
 * Binds and clears the three @BindView fields of CircleActivityNew. The constructor looks up each
 * id in the source view and assigns the typed view to the target, and unbind sets the same fields
 * back to null. The binding holds the target only until unbind, which can succeed only once.
 */
package com.xp.im.ui.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.im.R;
import com.xp.im.utils.widget.ListViewAutoLoad;

public class CircleActivityNew_ViewBinding<T extends CircleActivityNew> implements Unbinder {
  protected T target;

  @UiThread
  public CircleActivityNew_ViewBinding(T target, View source) {
    this.target = target;

    // Required lookups: a missing id or a view of the wrong type fails here, and the quoted field
    // name identifies which one.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListViewAutoLoad.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws because the first call nulled target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mListView = null;
    target.mSwipeRefreshLayout = null;

    this.target = null;
  }
}
