/*
 * Connects the toolbar, search box, member list and "all" text view in GroupMemberListActivity's
 * layout to its fields. Taps on the "all" view go to onClickATSelectAll through a listener built
 * with this binding and the target. unbind clears the four fields, removes that listener and then
 * clears target, so a second call throws IllegalStateException.
 */
package com.xp.im.ui.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.im.R;

public class GroupMemberListActivity_ViewBinding<T extends GroupMemberListActivity> implements Unbinder {
  protected T target;

  private View tvAllView;

  @UiThread
  public GroupMemberListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
    View view;
    // The description names both the field and the click method, so a missing id reports
    // everything that depends on it.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'mTvAll' and method 'onClickATSelectAll'");
    target.mTvAll = Utils.castView(view, R.id.tv_all, "field 'mTvAll'", TextView.class);
        tvAllView = view;
        tvAllView.setOnClickListener(new GroupMemberListSelectAllListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mEtSearch = null;
    target.mListView = null;
    target.mTvAll = null;

      tvAllView.setOnClickListener(null);
      tvAllView = null;

    this.target = null;
  }
}
