/*
 * ButterKnife binding for GroupQRCodeActivity. The constructor looks up four views in the source
 * view and writes them into the activity's fields. It also wires the save and scan buttons to
 * onClickSave and onClickSwap. unbind clears the fields and the button listeners, and it can run
 * only once.
 */
package com.xp.im.ui.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.im.R;

/**
 * The type parameter lets subclasses of the activity reuse this binding.
 */
public class GroupQRCodeActivity_ViewBinding<T extends GroupQRCodeActivity> implements Unbinder {
  protected T target;

  /**
   * Both button views are kept only so unbind can detach their listeners.
   */
  private View saveButton;

  private View swapButton;

  @UiThread
  public GroupQRCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type, so any layout change must keep these ids and types.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mIvGroupImg = Utils.findRequiredViewAsType(source, R.id.iv_group_img, "field 'mIvGroupImg'", ImageView.class);
    target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'mTvGroupName'", TextView.class);
    target.mIvQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'mIvQrCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClickSave'");
    saveButton = view;
    // DebouncingOnClickListener drops clicks that come in quick succession before forwarding to
    // the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_swap, "method 'onClickSwap'");
    swapButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSwap();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a later unbind call fails at the check above.
    this.target = null;

    target.mToolbar = null;
    target.mIvGroupImg = null;
    target.mTvGroupName = null;
    target.mIvQrCode = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    saveButton.setOnClickListener(null);
    saveButton = null;
    swapButton.setOnClickListener(null);
    swapButton = null;
  }
}
