/*
 * Looks up the banner and grid views in the inflated layout and assigns them to the fragment's
 * fields, and unbind nulls those fields again.
 */
package com.xp.im.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.im.R;
import com.youth.banner.Banner;

public class GameMainTabFragmentNew_ViewBinding<T extends GameMainTabFragmentNew> implements Unbinder {
  protected T target;

  @UiThread
  public GameMainTabFragmentNew_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type, and names the
    // field in its message.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_guide_content, "field 'mBanner'", Banner.class);
    target.mGridViewNew = Utils.findRequiredViewAsType(source, R.id.grid_view_new, "field 'mGridViewNew'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBanner = null;
    target.mGridViewNew = null;

    this.target = null;
  }
}
