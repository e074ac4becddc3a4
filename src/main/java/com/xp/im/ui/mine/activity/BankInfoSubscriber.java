/*
 * Fills TixianActivity's withdrawal screen from a BankInfoBean received through an Rx Action1
 * callback. It first shows the service charge as a percentage. It then either opens the no-method
 * dialog, when the user has no card, Alipay or WeChat entry, or restores the last chosen
 * withdrawal method from shared preferences keyed by login account. The restored type and card id
 * are written into the activity's type and bankId fields.
 */
package com.xp.im.ui.mine.activity;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.xp.im.R;
import com.xp.im.model.bean.BankInfoBean;
import com.xp.im.utils.GlideImageLoader;
import com.xp.im.utils.LogUtils;
import com.xp.im.utils.SharedPrefUtils;

import java.text.DecimalFormat;
import java.util.Iterator;

import rx.functions.Action1;

class BankInfoSubscriber implements Action1 {
    final TixianActivity activity;

    BankInfoSubscriber(TixianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object result) {
        showBankInfo((BankInfoBean) result);
    }

    public void showBankInfo(BankInfoBean response) {
        String tixianType;
        try {
            DecimalFormat format = new DecimalFormat("0");
            // The rate is kept as a fraction and shown times 100 with no decimals, so "0.05" gives
            // 5 and the label reads 5%.
            activity.serviceRate = Double.parseDouble(response.getServiceCharge());
            activity.mTvTips.setText("提现金额（当前手续费率为" + format.format(Double.parseDouble(String.valueOf(activity.serviceRate * 100.0))) + "%）");

        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logError("TixianActivity getMyBanks 设置提现费率出错：" + e);
            // If the charge can't be parsed, the raw string is shown instead, without a percent
            // sign.
            activity.mTvTips.setText("提现金额（当前手续费率为" + response.getServiceCharge() + "）");
        }

        // No method exists when the card list is null or empty and both the Alipay and WeChat
        // strings are empty.
        if (response != null && (response.getOfbankcards() == null || response.getOfbankcards().size() <= 0) &&
                TextUtils.isEmpty(response.getAlipay()) && TextUtils.isEmpty(response.getWechat())) {
            activity.showNoMethodDialog();
        } else {
            // Both keys are prefixed with the login account, so each account keeps its own last
            // choice. The empty default means nothing was saved, which leaves the view untouched.
            tixianType = SharedPrefUtils.getStringWithDefault(activity.mContext, activity.getLoginAccount() + "tixian_type", "");
            String tixianId = SharedPrefUtils.getStringWithDefault(activity.mContext, activity.getLoginAccount() + "tixian_bankId", "");
            if (!TextUtils.isEmpty(tixianType)) {
                activity.type = tixianType;
                // Type "3" is shown as WeChat, with the account number field made visible for
                // entry.
                if ("3".equals(tixianType)) {
                    activity.mIvBankLogo.setImageResource(R.mipmap.icon_login_weixin);
                    activity.mTvName.setText("微信");
                    activity.mTvMsg.setText("微信号：");
                    activity.mEtNum.setVisibility(View.VISIBLE);
                } else if (response.getOfbankcards() != null && !TextUtils.isEmpty(tixianId)) {
                    Iterator<BankInfoBean.OfbankcardsBean> iterator = response.getOfbankcards().iterator();

                    // The loop doesn't stop at a match, so if several cards share the saved id,
                    // the last one's details stay on screen. With no match, the view and bankId
                    // are left as they were.
                    while (iterator.hasNext()) {
                        BankInfoBean.OfbankcardsBean bankcardsBean = iterator.next();
                        if (tixianId.equals(String.valueOf(bankcardsBean.getId()))) {
                            // Cards of type "ZFB" use the Alipay icon and their bank name. Any
                            // other card loads its picture with Glide and is labelled as a bank
                            // card.
                            if ("ZFB".equals(bankcardsBean.getCardType())) {
                                activity.mIvBankLogo.setImageResource(R.mipmap.icon_login_alipay);
                                activity.mTvName.setText(bankcardsBean.getBankName());
                                activity.mTvMsg.setText(bankcardsBean.getShowName());
                                activity.bankId = tixianId;
                                activity.mEtNum.setVisibility(View.GONE);
                            } else {
                                GlideImageLoader.load(Glide.with(activity), bankcardsBean.getPic(), activity.mIvBankLogo);
                                activity.mTvName.setText("银行卡");
                                activity.mTvMsg.setText(bankcardsBean.getShowName());
                                activity.bankId = tixianId;
                                activity.mEtNum.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        }
    }
}
