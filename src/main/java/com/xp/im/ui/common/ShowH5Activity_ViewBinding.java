/*
 * Binds the H5 screen's views into ShowH5Activity's fields on construction and wires the back icon
 * to a debounced ShowH5BackClickListener; unbind later nulls those fields and detaches that
 * listener. Construction must come before the activity reads any bound field, and unbind may run
 * only once, since a second call finds target null and throws.
 */
package com.xp.im.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.im.R;

public class ShowH5Activity_ViewBinding<T extends ShowH5Activity> implements Unbinder {
  protected T target;

  private View viewIvBack;

  @UiThread
  public ShowH5Activity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
    target.mIdLlayout = Utils.findRequiredViewAsType(source, R.id.id_llayout, "field 'mIdLlayout'", LinearLayout.class);
    View view;
    // The back icon is both a field and a click target, so the raw View is kept in viewIvBack for
    // unbind and cast separately so an error message names the field and the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClickBack'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new ShowH5BackClickListener(this, target));
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mProgressBar = null;
    target.mWebview = null;
    target.mIdLlayout = null;
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;

    // Removing the listener drops the view's reference to the listener, which holds the target
    // activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;

    this.target = null;
  }
}
