/*
 * Binds MyAvatarActivity's toolbar and photo view by id when constructed and clears them on
 * unbind; the target reference doubles as the bound flag, so a second unbind throws.
 */
package com.xp.im.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.im.R;

import uk.co.senab.photoview.PhotoView;

public class MyAvatarActivity_ViewBinding<T extends MyAvatarActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyAvatarActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing from
    // the layout or the view has another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'mPhotoView'", PhotoView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mPhotoView = null;

    this.target = null;
  }
}
