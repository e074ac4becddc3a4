/*
 * Binds the red pack record screen. The constructor looks up twelve views by id in the source view
 * and stores each in the matching PackReceiveRecordActivity field. It then attaches a click
 * listener to the more view and keeps that view so unbind can remove the listener. unbind nulls
 * the same twelve fields and the listener, then clears target, so a second unbind throws.
 */
package com.xp.im.ui.chat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.xp.im.R;
import com.xp.im.utils.widget.ListViewForScrollView;

public class PackReceiveRecordActivity_ViewBinding<T extends PackReceiveRecordActivity> implements Unbinder {
  protected T target;

  /**
   * Only the more view is kept, because it is the only view this binding gives a listener; the
   * activity sets the back view's listener itself.
   */
  private View moreView;

  @UiThread
  public PackReceiveRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup fails with the quoted description if the id is missing or the view has another
    // type, so a layout mismatch shows up at bind time.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RoundedImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvMyReceiveMoney = Utils.findRequiredViewAsType(source, R.id.tv_my_receive_money, "field 'mTvMyReceiveMoney'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvLucky = Utils.findRequiredViewAsType(source, R.id.tv_lucky, "field 'mTvLucky'", TextView.class);
    target.mRlReceive = Utils.findRequiredViewAsType(source, R.id.rl_receive, "field 'mRlReceive'", RelativeLayout.class);
    target.mTvSendAmount = Utils.findRequiredViewAsType(source, R.id.tv_send_amount, "field 'mTvSendAmount'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListViewForScrollView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mTvLoadDone = Utils.findRequiredViewAsType(source, R.id.tv_load_done, "field 'mTvLoadDone'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onClickMore'");
    moreView = view;
    // The listener is built with both this binding and the activity, and the view holds it until
    // unbind.
    view.setOnClickListener(new PackRecordMoreListener(this, target));
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Stops a repeated unbind before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvMyReceiveMoney = null;
    target.mTvAmount = null;
    target.mTvLucky = null;
    target.mRlReceive = null;
    target.mTvSendAmount = null;
    target.mListView = null;
    target.mScrollView = null;
    target.mTvLoadDone = null;

    // Removing the listener after the fields are nulled means the view no longer holds it.
    moreView.setOnClickListener(null);
    moreView = null;
    this.target = null;
  }
}
