/*
 * Binds the views of RechargeActivityNew's layout into the activity's fields, hooks click
 * listeners onto six amount check boxes and the confirm button, and undoes all of it in unbind.
 * The constructor looks up each view in source by id and stores it on target. The seven clickable
 * views are also kept in private fields so unbind can detach their listeners. Each listener object
 * is given both this binding and the target. unbind must follow the constructor and may run only
 * once; a second call throws.
 */
package com.xp.im.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.im.R;
import com.xp.im.utils.widget.ListViewForScrollView;

public class RechargeActivityNew_ViewBinding<T extends RechargeActivityNew> implements Unbinder {
  /**
   * Activity whose fields receive the views; it is null after unbind, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Kept alongside target.mCb1 so unbind can still remove the listener after the target field has
   * been set to null.
   */
  private View cb1View;

  private View cb2View;

  private View cb3View;

  private View cb4View;

  private View cb5View;

  private View cb6View;

  private View ensureView;

  @UiThread
  public RechargeActivityNew_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the id
    // is absent from source, so a layout missing any of these views fails here rather than at
    // first use.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    // For clickable views the lookup and the cast are split so the same View can be stored in
    // cb1View and given a listener; the description string names both the field and the handler
    // for the error message.
    view = Utils.findRequiredView(source, R.id.cb_1, "field 'mCb1' and method 'onClickCB'");
    target.mCb1 = Utils.castView(view, R.id.cb_1, "field 'mCb1'", CheckBox.class);
    cb1View = view;
    // The listener holds this binding and the target; each of the six check boxes gets its own
    // listener class.
    view.setOnClickListener(new RechargeNewCbFirstClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.cb_2, "field 'mCb2' and method 'onClickCB'");
    target.mCb2 = Utils.castView(view, R.id.cb_2, "field 'mCb2'", CheckBox.class);
    cb2View = view;
    view.setOnClickListener(new RechargeNewCbSecondClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.cb_3, "field 'mCb3' and method 'onClickCB'");
    target.mCb3 = Utils.castView(view, R.id.cb_3, "field 'mCb3'", CheckBox.class);
    cb3View = view;
    view.setOnClickListener(new RechargeNewCbThirdClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.cb_4, "field 'mCb4' and method 'onClickCB'");
    target.mCb4 = Utils.castView(view, R.id.cb_4, "field 'mCb4'", CheckBox.class);
    cb4View = view;
    view.setOnClickListener(new RechargeNewCbFourthClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.cb_5, "field 'mCb5' and method 'onClickCB'");
    target.mCb5 = Utils.castView(view, R.id.cb_5, "field 'mCb5'", CheckBox.class);
    cb5View = view;
    view.setOnClickListener(new RechargeNewCbFifthClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.cb_6, "field 'mCb6' and method 'onClickCB'");
    target.mCb6 = Utils.castView(view, R.id.cb_6, "field 'mCb6'", CheckBox.class);
    cb6View = view;
    view.setOnClickListener(new RechargeNewCbSixthClickListener(this,target));
    target.rlOrder = Utils.findRequiredViewAsType(source, R.id.rl_order, "field 'rlOrder'", RelativeLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_recharge_money, "field 'tvMoney'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListViewForScrollView.class);
    // The confirm button is bound like the check boxes and kept in ensureView so its listener can
    // be cleared later.
    view = Utils.findRequiredView(source, R.id.btn_ensure, "field 'mBtnEnsure' and method 'onClickEnsure'");
    target.mBtnEnsure = Utils.castView(view, R.id.btn_ensure, "field 'mBtnEnsure'", Button.class);
    ensureView = view;
    view.setOnClickListener(new RechargeNewEnsureClickListener(this,target));
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Reading target into a local first lets this check stop a second unbind before the listener
    // views, already null by then, are dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting the fields to null drops the activity's references to the views.
    target.toolbar = null;
    target.etMoney = null;
    target.mCb1 = null;
    target.mCb2 = null;
    target.mCb3 = null;
    target.mCb4 = null;
    target.mCb5 = null;
    target.mCb6 = null;
    target.rlOrder = null;
    target.tvMoney = null;
    target.tvState = null;
    target.mListView = null;
    target.mBtnEnsure = null;
    target.mScrollView = null;

    // Listeners are removed so the views stop holding them, and with them this binding and the
    // target.
    cb1View.setOnClickListener(null);
    cb1View = null;
    cb2View.setOnClickListener(null);
    cb2View = null;
    cb3View.setOnClickListener(null);
    cb3View = null;
    cb4View.setOnClickListener(null);
    cb4View = null;
    cb5View.setOnClickListener(null);
    cb5View = null;
    cb6View.setOnClickListener(null);
    cb6View = null;
    ensureView.setOnClickListener(null);
    ensureView = null;

    // Cleared last; this marks the binding as spent for the check at the top.
    this.target = null;
  }
}
