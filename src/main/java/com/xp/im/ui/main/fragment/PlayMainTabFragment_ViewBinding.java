/*
 * Binds the leisure tab's sixteen view fields from the inflated layout by resource id and clears
 * them again on unbind. The fragment creates it through ButterKnife.bind in onCreateView.
 */
package com.xp.im.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.im.R;

public class PlayMainTabFragment_ViewBinding<T extends PlayMainTabFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PlayMainTabFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or has the wrong type, and the quoted field name
    // appears in that error.
    target.mTvCircle = Utils.findRequiredViewAsType(source, R.id.tv_circle, "field 'mTvCircle'", TextView.class);
    target.mTvSwap = Utils.findRequiredViewAsType(source, R.id.tv_swap, "field 'mTvSwap'", TextView.class);
    target.mTvNearbyPeople = Utils.findRequiredViewAsType(source, R.id.tv_nearby_people, "field 'mTvNearbyPeople'", TextView.class);
    target.mTvAppDownload = Utils.findRequiredViewAsType(source, R.id.tv_app_download, "field 'mTvAppDownload'", TextView.class);
    target.mTvGameDownload = Utils.findRequiredViewAsType(source, R.id.tv_game_download, "field 'mTvGameDownload'", TextView.class);
    target.mTvOnlineGame = Utils.findRequiredViewAsType(source, R.id.tv_online_game, "field 'mTvOnlineGame'", TextView.class);
    target.mTvPecket = Utils.findRequiredViewAsType(source, R.id.tv_pecket, "field 'mTvPecket'", TextView.class);
    target.mTvCustomerService = Utils.findRequiredViewAsType(source, R.id.tv_customer_service, "field 'mTvCustomerService'", TextView.class);
    target.mTvRedGroup = Utils.findRequiredViewAsType(source, R.id.tv_red_group, "field 'mTvRedGroup'", TextView.class);
    target.mTvRedRecord = Utils.findRequiredViewAsType(source, R.id.tv_red_record, "field 'mTvRedRecord'", TextView.class);
    target.mTvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'mTvShare'", TextView.class);
    target.mTvShareQrCode = Utils.findRequiredViewAsType(source, R.id.tv_share_qr_code, "field 'mTvShareQrCode'", TextView.class);
    target.mTvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'mTvRecommend'", TextView.class);
    // The dividers are plain Views, so no type check is needed.
    target.mDivider1 = Utils.findRequiredView(source, R.id.divider_1, "field 'mDivider1'");
    target.mDivider2 = Utils.findRequiredView(source, R.id.divider_2, "field 'mDivider2'");
    target.mDivider3 = Utils.findRequiredView(source, R.id.divider_3, "field 'mDivider3'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled, so the fragment holds no views after unbind.
    target.mTvCircle = null;
    target.mTvSwap = null;
    target.mTvNearbyPeople = null;
    target.mTvAppDownload = null;
    target.mTvGameDownload = null;
    target.mTvOnlineGame = null;
    target.mTvPecket = null;
    target.mTvCustomerService = null;
    target.mTvRedGroup = null;
    target.mTvRedRecord = null;
    target.mTvShare = null;
    target.mTvShareQrCode = null;
    target.mTvRecommend = null;
    target.mDivider1 = null;
    target.mDivider2 = null;
    target.mDivider3 = null;

    // Dropping the target makes any later unbind hit the guard above.
    this.target = null;
  }
}
