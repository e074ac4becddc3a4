/*
 * Fills FindByConditionActivity's seven view fields from the source layout and attaches debounced
 * handlers to the area row and search button; unbind clears the fields and those listeners. The
 * constructor must run before the activity's click or event code reads any field, and unbind can
 * run only once.
 */
package com.xp.im.ui.friend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.im.R;
import com.xp.im.utils.widget.RadioButtonCenter;

public class FindByConditionActivity_ViewBinding<T extends FindByConditionActivity> implements Unbinder {
  protected T target;

  /**
   * The area row and search button have no field of their own, so their views are kept here for
   * unbind.
   */
  private View viewArea;

  private View viewSearch;

  @UiThread
  public FindByConditionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEtKey = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'mEtKey'", EditText.class);
    target.mRbcFemale = Utils.findRequiredViewAsType(source, R.id.rbc_female, "field 'mRbcFemale'", RadioButtonCenter.class);
    target.mRbcMale = Utils.findRequiredViewAsType(source, R.id.rbc_male, "field 'mRbcMale'", RadioButtonCenter.class);
    target.mRbcNotLimited = Utils.findRequiredViewAsType(source, R.id.rbc_not_limited, "field 'mRbcNotLimited'", RadioButtonCenter.class);
    target.mRgGender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'mRgGender'", RadioGroup.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_area, "method 'onClickArea'");
    viewArea = view;
    // Taps on rl_area reach onClickArea only after the shared debounce; that method adds its own
    // isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickArea();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClickSearch'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mEtKey = null;
    target.mRbcFemale = null;
    target.mRbcMale = null;
    target.mRbcNotLimited = null;
    target.mRgGender = null;
    target.mTvArea = null;

    viewArea.setOnClickListener(null);
    viewArea = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;

    // Clearing target last lets the null check above detect a repeat call.
    this.target = null;
  }
}
