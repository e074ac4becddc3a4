/*
 * ButterKnife binding for SwapAddGroupActivity. The constructor writes the toolbar, image, two
 * text views and the join button into the activity's fields. It routes debounced clicks on the
 * button to onClickAddGroup. unbind nulls every bound field, removes the click listener and throws
 * if it runs a second time.
 */
package com.xp.im.ui.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.im.R;

public class SwapAddGroupActivity_ViewBinding<T extends SwapAddGroupActivity> implements Unbinder {
  protected T target;

  /**
   * Kept separately from mBtnAddGroup so unbind can detach the listener even after the field is
   * cleared.
   */
  private View addGroupButton;

  @UiThread
  public SwapAddGroupActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mIvGroupImg = Utils.findRequiredViewAsType(source, R.id.iv_group_img, "field 'mIvGroupImg'", ImageView.class);
    target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'mTvGroupName'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    // One lookup serves the field and the click method; a missing id throws with this description.
    view = Utils.findRequiredView(source, R.id.btn_add_group, "field 'mBtnAddGroup' and method 'onClickAddGroup'");
    // castView throws if the view at btn_add_group is not a Button.
    target.mBtnAddGroup = Utils.castView(view, R.id.btn_add_group, "field 'mBtnAddGroup'", Button.class);
    addGroupButton = view;
    // Debouncing drops clicks that come right after one another, in addition to the activity's own
    // fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAddGroup();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null check turns a repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mIvGroupImg = null;
    target.mTvGroupName = null;
    target.mTvNumber = null;
    target.mBtnAddGroup = null;

    // Removing the listener frees the anonymous class holding the activity.
    addGroupButton.setOnClickListener(null);
    addGroupButton = null;
  }
}
