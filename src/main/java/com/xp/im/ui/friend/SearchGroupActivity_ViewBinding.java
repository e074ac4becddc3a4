/*
 * Fills SearchGroupActivity's toolbar and keyword fields and hooks up the search button, then
 * undoes both on unbind. Lookups throw when an id is missing or has the wrong view type.
 */
package com.xp.im.ui.friend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.im.R;

public class SearchGroupActivity_ViewBinding<T extends SearchGroupActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the listener it set.
   */
  private View searchButton;

  @UiThread public SearchGroupActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEtKey = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'mEtKey'", EditText.class);
    searchButton = Utils.findRequiredView(source, R.id.btn_search, "method 'onClickSearch'");
    // SearchGroupClickListener gets this binding and the target activity to act on.
    searchButton.setOnClickListener(new SearchGroupClickListener(this, target));
  }

  @CallSuper @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mEtKey = null;

    // Removing the listener before dropping the references stops a later tap from reaching the
    // unbound activity.
    searchButton.setOnClickListener(null);
    searchButton = null;

    this.target = null;
  }
}
