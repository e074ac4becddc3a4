/*
 * Connects a SendRedHuNanActivity to its layout. The constructor finds seven required views by id
 * and stores them in the activity's fields, then attaches debounced click listeners that call
 * onClickBtnSend and onClickBack. unbind clears those fields, detaches both listeners and drops
 * the activity, and may be called only once.
 */
package com.xp.im.ui.chat.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.im.R;

public class SendRedHuNanActivity_ViewBinding<T extends SendRedHuNanActivity> implements Unbinder {
  protected T target;

  /**
   * The back view has no field on the activity and is bound only for its click, so this reference
   * is the only way unbind can detach it.
   */
  private View viewIvBack;

  private View viewBtnSend;

  @UiThread
  public SendRedHuNanActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mEtCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'mEtCount'", EditText.class);
    target.mEtTotalAmount = Utils.findRequiredViewAsType(source, R.id.et_total_amount, "field 'mEtTotalAmount'", EditText.class);
    target.mTvRedFanwei = Utils.findRequiredViewAsType(source, R.id.tv_red_fanwei, "field 'mTvRedFanwei'", TextView.class);
    target.mEtThunderNum = Utils.findRequiredViewAsType(source, R.id.et_thunder_num, "field 'mEtThunderNum'", EditText.class);
    target.mTvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'mTvSum'", TextView.class);
    // If btn_send is missing, this lookup throws with a message naming both the field and
    // onClickBtnSend.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'mBtnSend' and method 'onClickBtnSend'");
    target.mBtnSend = Utils.castView(view, R.id.btn_send, "field 'mBtnSend'", Button.class);
    viewBtnSend = view;
    // Repeat taps that arrive before the previous click is handled are dropped; the activity's own
    // isFastClick check is a second guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnSend();
      }
    });
    target.mTvRedMuli = Utils.findRequiredViewAsType(source, R.id.tv_red_muli, "field 'mTvRedMuli'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, since the first call nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtCount = null;
    target.mEtTotalAmount = null;
    target.mTvRedFanwei = null;
    target.mEtThunderNum = null;
    target.mTvSum = null;
    target.mBtnSend = null;
    target.mTvRedMuli = null;

    // Detaching the listeners releases their hold on the activity.
    viewBtnSend.setOnClickListener(null);
    viewBtnSend = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;

    this.target = null;
  }
}
