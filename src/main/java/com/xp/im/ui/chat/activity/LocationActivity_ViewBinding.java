/*
 * Binds the location screen's views onto a LocationActivity. The constructor looks up each id in
 * the source view and stores it in an activity field. It keeps the three clickable views so unbind
 * can detach their listeners, and unbind clears target, so a second call throws.
 */
package com.xp.im.ui.chat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.xp.im.R;

public class LocationActivity_ViewBinding<T extends LocationActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listener set on it; shareView and backView follow the same
   * pattern.
   */
  private View locationView;

  private View shareView;

  private View backView;

  @UiThread
  public LocationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    View view;
    // Fetched as a plain View first because the same view is both cast into mIvLocation and given
    // a click listener; the quoted description is used in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'mIvLocation' and method 'onClickLocation'");
    target.mIvLocation = Utils.castView(view, R.id.iv_location, "field 'mIvLocation'", ImageView.class);
    locationView = view;
    view.setOnClickListener(new LocationLocateListener(this, target));
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onClickShare'");
    target.mIvShare = Utils.castView(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new LocationShareListener(this, target));
    target.mRlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'mRlAddress'", RelativeLayout.class);
    // This view fills no activity field and is kept here only for its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new LocationBackListener(this, target));
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Copying target into a local lets this check reject a repeated unbind before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMapView = null;
    target.mIvLocation = null;
    target.mTvTitle = null;
    target.mTvAddress = null;
    target.mIvShare = null;
    target.mRlAddress = null;

    // Removing each listener stops the view from holding it; each listener was built with this
    // binding and the activity.
    locationView.setOnClickListener(null);
    locationView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    backView.setOnClickListener(null);
    backView = null;
    this.target = null;
  }
}
