/*
 * An Rx callback that takes a MineUserInfoBean and shows the friend's gender-dependent name view
 * and region line.
 */
package com.xp.im.ui.friend;

import android.view.View;

import com.xp.im.model.bean.MineUserInfoBean;
import com.xp.im.utils.CommonUtils;

class FriendDetailUserInfoCallback implements rx.functions.Action1 {
    final FriendDetailActivity activity;

    FriendDetailUserInfoCallback(FriendDetailActivity friendDetailActivity) {
        this.activity = friendDetailActivity;
    }

    @Override
    public void call(Object obj) {
        showUserInfo((MineUserInfoBean) obj);
    }

    public void showUserInfo(MineUserInfoBean mineUserInfoBean) {
        // If the gender is exactly "女", mTvNameGril is shown and mTvName is hidden. Any other
        // value, including null, does the reverse.
        if ("女".equals(mineUserInfoBean.getGender())) {
            activity.mTvName.setVisibility(View.GONE);
            activity.mTvNameGril.setVisibility(View.VISIBLE);
        } else {
            activity.mTvName.setVisibility(View.VISIBLE);
            activity.mTvNameGril.setVisibility(View.GONE);
        }
        // The country, province and city names are joined with single spaces. For example, the
        // names A, B and C give "A B C".
        activity.mTvArea.setText(CommonUtils.getRegionName(mineUserInfoBean.getRegion().getCountry()) + " " +
                CommonUtils.getRegionName(mineUserInfoBean.getRegion().getProvince()) + " " +
                CommonUtils.getRegionName(mineUserInfoBean.getRegion().getCity()));
    }
}
