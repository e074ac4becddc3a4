/*
 * Connects PayPasswdActivity's annotated fields to views in the inflated layout, installs click
 * listeners on the six password boxes, and undoes all of this in unbind. The constructor fills the
 * toolbar, keyboard, tips and six box fields. It also keeps a separate reference to each box so
 * unbind can still remove the box's listener after the activity fields are nulled. Calling unbind
 * a second time throws, because target has already been cleared.
 */
package com.xp.im.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.im.R;
import com.xp.im.ui.chat.widget.VirtualKeyboardView;

public class PayPasswdActivity_ViewBinding<T extends PayPasswdActivity> implements Unbinder {
  protected T target;

  /**
   * The pass views are held apart from target's fields because unbind nulls those fields before it
   * detaches the listeners.
   */
  private View pass1View;

  private View pass2View;

  private View pass3View;

  private View pass4View;

  private View pass5View;

  private View pass6View;

  @UiThread
  public PayPasswdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type, so a layout change shows up at bind time.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mVirtualKeyboardView = Utils.findRequiredViewAsType(source, R.id.virtualKeyboardView, "field 'mVirtualKeyboardView'", VirtualKeyboardView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    // Each box is found once as a plain View, cast for the field and reused for the listener. The
    // listener is built with both this binding and target.
    view = Utils.findRequiredView(source, R.id.tv_pass1, "field 'mTvPass1' and method 'onClickShowKeboard'");
    target.mTvPass1 = Utils.castView(view, R.id.tv_pass1, "field 'mTvPass1'", TextView.class);
    pass1View = view;
    view.setOnClickListener(new PayPasswdFirstFieldClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_pass2, "field 'mTvPass2' and method 'onClickShowKeboard'");
    target.mTvPass2 = Utils.castView(view, R.id.tv_pass2, "field 'mTvPass2'", TextView.class);
    pass2View = view;
    view.setOnClickListener(new PayPasswdSecondFieldClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_pass3, "field 'mTvPass3' and method 'onClickShowKeboard'");
    target.mTvPass3 = Utils.castView(view, R.id.tv_pass3, "field 'mTvPass3'", TextView.class);
    pass3View = view;
    view.setOnClickListener(new PayPasswdThirdFieldClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_pass4, "field 'mTvPass4' and method 'onClickShowKeboard'");
    target.mTvPass4 = Utils.castView(view, R.id.tv_pass4, "field 'mTvPass4'", TextView.class);
    pass4View = view;
    view.setOnClickListener(new PayPasswdFourthFieldClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_pass5, "field 'mTvPass5' and method 'onClickShowKeboard'");
    target.mTvPass5 = Utils.castView(view, R.id.tv_pass5, "field 'mTvPass5'", TextView.class);
    pass5View = view;
    view.setOnClickListener(new PayPasswdFifthFieldClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_pass6, "field 'mTvPass6' and method 'onClickShowKeboard'");
    target.mTvPass6 = Utils.castView(view, R.id.tv_pass6, "field 'mTvPass6'", TextView.class);
    pass6View = view;
    view.setOnClickListener(new PayPasswdSixthFieldClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks the bindings as already cleared, so a repeat call fails instead of
    // touching nulled references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mVirtualKeyboardView = null;
    target.mTvTips = null;
    target.mTvPass1 = null;
    target.mTvPass2 = null;
    target.mTvPass3 = null;
    target.mTvPass4 = null;
    target.mTvPass5 = null;
    target.mTvPass6 = null;

    // Detaching the listeners means the views no longer hold them, and the listeners reference
    // both this binding and the activity.
    pass1View.setOnClickListener(null);
    pass1View = null;
    pass2View.setOnClickListener(null);
    pass2View = null;
    pass3View.setOnClickListener(null);
    pass3View = null;
    pass4View.setOnClickListener(null);
    pass4View = null;
    pass5View.setOnClickListener(null);
    pass5View = null;
    pass6View.setOnClickListener(null);
    pass6View = null;

    this.target = null;
  }
}
