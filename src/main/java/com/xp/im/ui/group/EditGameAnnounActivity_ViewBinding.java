/*
 * Fills the four view fields of EditGameAnnounActivity from the layout, throwing if any view is
 * missing. It also sends taps on tv_add_img to onClickAddImg() through a
 * DebouncingOnClickListener. unbind() clears the fields, removes that listener and drops the
 * target, and it may run only once.
 */
package com.xp.im.ui.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.im.R;
import com.xp.im.utils.widget.ListViewForScrollView;

public class EditGameAnnounActivity_ViewBinding<T extends EditGameAnnounActivity> implements Unbinder {
  protected T target;

  private View addImgView;

  @UiThread
  public EditGameAnnounActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListViewForScrollView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_add_img, "field 'mTvAddImg' and method 'onClickAddImg'");
    target.mTvAddImg = Utils.castView(view, R.id.tv_add_img, "field 'mTvAddImg'", TextView.class);
    // The view is kept so unbind() can remove the click listener later.
    addImgView = view;
    // DebouncingOnClickListener calls doClick, and from there onClickAddImg(), for taps it does
    // not filter out as repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAddImg();
      }
    });
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind(), so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mListView = null;
    target.mTvAddImg = null;
    target.mTvNoData = null;

    // The listener is an anonymous class holding the activity, so it is removed here before the
    // view reference is dropped.
    addImgView.setOnClickListener(null);
    addImgView = null;

    this.target = null;
  }
}
