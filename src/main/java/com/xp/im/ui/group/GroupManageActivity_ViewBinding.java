/*
 * Binds GroupManageActivity's layout. The constructor finds each required view, casts it into the
 * activity's field and, for the five menu rows, attaches a debouncing listener that calls the
 * matching onClick method. Those five clicked views are kept in private fields so unbind can
 * detach their listeners after nulling the activity's fields, and unbind may run only once. The
 * forbid check box is bound here without a listener; the activity adds its own in initView.
 */
package com.xp.im.ui.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.im.R;

public class GroupManageActivity_ViewBinding<T extends GroupManageActivity> implements Unbinder {
  /**
   * Cleared by unbind; a null value means the binding has already been released.
   */
  protected T target;

  /**
   * These references are kept only for unbind, one for each row that has a click handler.
   */
  private View viewSetManager;

  private View viewGroupTransfer;

  private View viewResetPasswd;

  private View viewRecoList;

  private View viewLuck;

  @UiThread
  public GroupManageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clicked row: the view is found, cast into the activity's field, stored in
    // its private field and then given its listener.
    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // findRequiredView throws if the id is missing, so the layout must contain every row bound
    // below.
    view = Utils.findRequiredView(source, R.id.tv_set_manager, "field 'mTvSetManager' and method 'onClickSetManager'");
    target.mTvSetManager = Utils.castView(view, R.id.tv_set_manager, "field 'mTvSetManager'", TextView.class);
    viewSetManager = view;
    // This debounced listener runs before the activity's own isFastClick check, so a tap must pass
    // both before the manager screen opens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSetManager();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_group_transfer, "field 'mTvGroupTransfer' and method 'onClickGroupTransfer'");
    target.mTvGroupTransfer = Utils.castView(view, R.id.tv_group_transfer, "field 'mTvGroupTransfer'", TextView.class);
    viewGroupTransfer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGroupTransfer();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset_passwd, "field 'tvResetPasswd' and method 'onClickResetPasswd'");
    target.tvResetPasswd = Utils.castView(view, R.id.tv_reset_passwd, "field 'tvResetPasswd'", TextView.class);
    viewResetPasswd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickResetPasswd();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reco_list, "field 'mTvRecoList' and method 'onClickRecoList'");
    target.mTvRecoList = Utils.castView(view, R.id.tv_reco_list, "field 'mTvRecoList'", TextView.class);
    viewRecoList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRecoList();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lunck, "field 'mTvLunck' and method 'onClickLuck'");
    target.mTvLunck = Utils.castView(view, R.id.tv_lunck, "field 'mTvLunck'", TextView.class);
    viewLuck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLuck();
      }
    });
    // Bound by type only; these two views get no click handler here.
    target.mLlGameGroupShow = Utils.findRequiredViewAsType(source, R.id.ll_game_group_show, "field 'mLlGameGroupShow'", LinearLayout.class);
    target.mCbMsgForbid = Utils.findRequiredViewAsType(source, R.id.cb_msg_forbid, "field 'mCbMsgForbid'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws before any field is touched, so the bindings are released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvSetManager = null;
    target.mTvGroupTransfer = null;
    target.tvResetPasswd = null;
    target.mTvRecoList = null;
    target.mTvLunck = null;
    target.mLlGameGroupShow = null;
    target.mCbMsgForbid = null;

    // Each listener is cleared through the stored view, because the activity's fields were nulled
    // just above.
    viewSetManager.setOnClickListener(null);
    viewSetManager = null;
    viewGroupTransfer.setOnClickListener(null);
    viewGroupTransfer = null;
    viewResetPasswd.setOnClickListener(null);
    viewResetPasswd = null;
    viewRecoList.setOnClickListener(null);
    viewRecoList = null;
    viewLuck.setOnClickListener(null);
    viewLuck = null;
  }
}
