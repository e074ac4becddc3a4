/*
 * Binds the red pack detail screen. The constructor finds twelve views in the source view by id,
 * casts each to its declared type and stores it in the matching RedPackDetailActivity field. It
 * then attaches a click listener to the look-mine view and keeps that view. unbind needs the
 * constructor to have run: it nulls the same twelve fields, removes the listener and clears
 * target, and a second call throws IllegalStateException.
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

public class RedPackDetailActivity_ViewBinding<T extends RedPackDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach its listener; the activity has no field for it.
   */
  private View lookMineView;

  @UiThread
  public RedPackDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here with the quoted field name, at bind time
    // rather than at first use.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RoundedImageView.class);
    target.mTvRedEnveName = Utils.findRequiredViewAsType(source, R.id.tv_red_enve_name, "field 'mTvRedEnveName'", TextView.class);
    target.mTvPin = Utils.findRequiredViewAsType(source, R.id.tv_pin, "field 'mTvPin'", TextView.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    target.mTvShuoming = Utils.findRequiredViewAsType(source, R.id.tv_shuoming, "field 'mTvShuoming'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListViewForScrollView.class);
    target.mRlMyReceive = Utils.findRequiredViewAsType(source, R.id.rl_my_receive, "field 'mRlMyReceive'", RelativeLayout.class);
    target.mTvMyReceiveMoney = Utils.findRequiredViewAsType(source, R.id.tv_my_receive_money, "field 'mTvMyReceiveMoney'", TextView.class);
    target.mTvRmbSymbol = Utils.findRequiredViewAsType(source, R.id.tv_rmb_symbol, "field 'mTvRmbSymbol'", TextView.class);
    target.mTvGrapDone = Utils.findRequiredViewAsType(source, R.id.tv_grap_done, "field 'mTvGrapDone'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    View view;
    // The description names only the method, since this view fills no activity field.
    view = Utils.findRequiredView(source, R.id.tv_look_mine, "method 'onClick'");
    lookMineView = view;
    // The back view gets no listener here; the activity sets one in its own initData.
    view.setOnClickListener(new RedPackDetailClickListener(this, target));
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Copying target into a local lets this check stop a repeated unbind before anything is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBack = null;
    target.mIvAvatar = null;
    target.mTvRedEnveName = null;
    target.mTvPin = null;
    target.mTvMessage = null;
    target.mTvShuoming = null;
    target.mListView = null;
    target.mRlMyReceive = null;
    target.mTvMyReceiveMoney = null;
    target.mTvRmbSymbol = null;
    target.mTvGrapDone = null;
    target.mScrollView = null;

    // The view stops holding the listener, which was built with this binding and the activity.
    lookMineView.setOnClickListener(null);
    lookMineView = null;
    // Cleared last; from here on, any further unbind throws.
    this.target = null;
  }
}
