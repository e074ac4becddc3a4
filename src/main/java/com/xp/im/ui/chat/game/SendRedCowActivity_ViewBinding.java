/*
 * Wires a SendRedCowActivity's view fields to the views in a source layout and routes two clicks
 * back to it. The constructor looks up each required view by id, casts it to the field's type and
 * attaches debounced listeners to the ll_double and btn_send views. unbind reverses all of that
 * and may run only once. The constructor must run on the UI thread, and unbind should run before
 * the views are discarded so the listeners stop referencing the activity.
 */
package com.xp.im.ui.chat.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.im.R;

public class SendRedCowActivity_ViewBinding<T extends SendRedCowActivity> implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the ll_double view later.
   */
  private View viewLlDouble;

  private View viewBtnSend;

  @UiThread
  public SendRedCowActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mEtCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'mEtCount'", EditText.class);
    target.mTvRedCount = Utils.findRequiredViewAsType(source, R.id.tv_red_count, "field 'mTvRedCount'", TextView.class);
    target.mTvDouble = Utils.findRequiredViewAsType(source, R.id.tv_double, "field 'mTvDouble'", TextView.class);
    // Looked up as a plain View first because the same view feeds both a field and a click
    // handler; the description names both in the error raised when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.ll_double, "field 'mLlDouble' and method 'onClickDouble'");
    target.mLlDouble = Utils.castView(view, R.id.ll_double, "field 'mLlDouble'", LinearLayout.class);
    viewLlDouble = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled, so a burst of taps runs onClickDouble once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDouble();
      }
    });
    target.mEtTotalAmount = Utils.findRequiredViewAsType(source, R.id.et_total_amount, "field 'mEtTotalAmount'", EditText.class);
    target.mTvRedFanwei = Utils.findRequiredViewAsType(source, R.id.tv_red_fanwei, "field 'mTvRedFanwei'", TextView.class);
    target.mTvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'mTvSum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'mBtnSend' and method 'onClickSend'");
    target.mBtnSend = Utils.castView(view, R.id.btn_send, "field 'mBtnSend'", Button.class);
    viewBtnSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSend();
      }
    });
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'mLayoutContent'", LinearLayout.class);
    target.mEtTai = Utils.findRequiredViewAsType(source, R.id.et_tai, "field 'mEtTai'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on the view references that
    // were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mIvRight = null;
    target.mEtCount = null;
    target.mTvRedCount = null;
    target.mTvDouble = null;
    target.mLlDouble = null;
    target.mEtTotalAmount = null;
    target.mTvRedFanwei = null;
    target.mTvSum = null;
    target.mBtnSend = null;
    target.mLayoutContent = null;
    target.mEtTai = null;

    // Removing each listener drops the anonymous listener's reference to the activity held through
    // target.
    viewLlDouble.setOnClickListener(null);
    viewLlDouble = null;
    viewBtnSend.setOnClickListener(null);
    viewBtnSend = null;

    this.target = null;
  }
}
