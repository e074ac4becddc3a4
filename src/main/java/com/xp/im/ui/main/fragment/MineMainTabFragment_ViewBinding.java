/*
 * Wires MineMainTabFragment to its layout by finding each bound view by id and storing it in the
 * fragment's field. It also attaches a click listener to the seven clickable views. Those views
 * are kept in this binding as well, so that unbind can detach their listeners and drop every
 * reference. A second unbind then throws.
 */
package com.xp.im.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.xp.im.R;

public class MineMainTabFragment_ViewBinding<T extends  MineMainTabFragment> implements Unbinder {

  /**
   * Kept so unbind can clear its click listener; the fields that follow serve the same purpose for
   * the other clickable views.
   */
  private View recommendView;
  private View personalInfoView;
  private View qrCodeView;
  private View walletView;
  private View bankView;
  private View payPasswdView;
  private View settingView;
  /**
   * The fragment being bound; null once unbind has run.
   */
  protected T target;

  @UiThread
  public MineMainTabFragment_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", RoundedImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDimNum = Utils.findRequiredViewAsType(source, R.id.tv_dim_num, "field 'mTvDimNum'", TextView.class);
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
    target.tvPaobi = Utils.findRequiredViewAsType(source, R.id.tv_paobi, "field 'tvPaobi'", TextView.class);
    target.mTvRecoCode = Utils.findRequiredViewAsType(source, R.id.tv_reco_code, "field 'mTvRecoCode'", TextView.class);
    // tv_recommend is both a field and a click target, so it is found as a plain View first and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_recommend, "field 'mTvRecommend' and method 'onClickRecomment'");
    target.mTvRecommend = Utils.castView(view, R.id.tv_recommend, "field 'mTvRecommend'", TextView.class);
    recommendView = view;
    // Each listener is built with this binding and the target fragment.
    view.setOnClickListener(new RecommendClickListener(this, target));
    // These views are looked up with findRequiredView only, because the fragment has no field for
    // them.
    view =Utils.findRequiredView(source, R.id.rl_personal_info, "method 'onClickRL'");
    personalInfoView = view;
    view.setOnClickListener(new MineRlClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_qr_code, "method 'onClickQRCode'");
    qrCodeView = view;
    view.setOnClickListener(new QrCodeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_wallet, "method 'onClickWallet'");
    walletView = view;
    view.setOnClickListener(new MineWalletClickListener(this, target));
    view =Utils.findRequiredView(source, R.id.tv_bank, "method 'onClickBank'");
    bankView = view;
    view.setOnClickListener(new MineBankClickListener(this, target));
    view =Utils.findRequiredView(source, R.id.tv_pay_asswd, "method 'onClickPayPasswd'");
    payPasswdView = view;
    view.setOnClickListener(new MinePayPasswdClickListener(this, target));
    view =Utils.findRequiredView(source, R.id.tv_setting, "method 'onClickSetting'");
    settingView = view;
    view.setOnClickListener(new MineSettingClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fragment's fields are nulled first, then listeners are removed from the kept views, and
    // finally those views are dropped.
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvDimNum = null;
    target.tvYue = null;
    target.tvPaobi = null;
    target.mTvRecoCode = null;
    target.mTvRecommend = null;

    recommendView.setOnClickListener(null);
    recommendView = null;
    personalInfoView.setOnClickListener(null);
    personalInfoView = null;
    qrCodeView.setOnClickListener(null);
    qrCodeView = null;
    walletView.setOnClickListener(null);
    walletView = null;
    bankView.setOnClickListener(null);
    bankView = null;
    payPasswdView.setOnClickListener(null);
    payPasswdView = null;
    settingView.setOnClickListener(null);
    settingView = null;

    this.target = null;
  }
}
