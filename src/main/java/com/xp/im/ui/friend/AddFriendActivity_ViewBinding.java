/*
 * Binds AddFriendActivity's four view fields and five debounced click handlers on construction;
 * unbind reverses it by nulling the fields, detaching each click view's listener and forgetting
 * the target. Utils.findRequiredView throws when an id is missing from the source layout, so every
 * id used here must exist there.
 */
package com.xp.im.ui.friend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.im.R;

public class AddFriendActivity_ViewBinding<T extends AddFriendActivity> implements Unbinder {
  protected T target;

  /**
   * The five click views are kept only so unbind can detach their listeners, which hold the target
   * activity.
   */
  private View viewBtnOk;

  private View viewQrCode;

  private View viewAddFromContacts;

  private View viewSearch;

  private View viewSearchGroup;

  @UiThread
  public AddFriendActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mTvMyDim = Utils.findRequiredViewAsType(source, R.id.tv_my_dim, "field 'mTvMyDim'", TextView.class);
    View view;
    // btn_ok is both a field and a click target, so it is found once as a View, cast for mBtnOk,
    // then given the onClickOk listener.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'mBtnOk' and method 'onClickOk'");
    target.mBtnOk = Utils.castView(view, R.id.btn_ok, "field 'mBtnOk'", Button.class);
    viewBtnOk = view;
    // DebouncingOnClickListener shares one enable flag, so a click on any of these views blocks
    // the others until the main thread re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOk();
      }
    });
    // tv_qr_code and the two rows after it get no field; only their listeners are set.
    view = Utils.findRequiredView(source, R.id.tv_qr_code, "method 'onClickQRCode'");
    viewQrCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickQRCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_from_constancts, "method 'onClickAdd'");
    viewAddFromContacts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onClickSearch'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search_group, "method 'onClickSearchGroup'");
    viewSearchGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSearchGroup();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mEtSearch = null;
    target.mTvMyDim = null;
    target.mBtnOk = null;

    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
    viewQrCode.setOnClickListener(null);
    viewQrCode = null;
    viewAddFromContacts.setOnClickListener(null);
    viewAddFromContacts = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewSearchGroup.setOnClickListener(null);
    viewSearchGroup = null;

    this.target = null;
  }
}
