/*
 * Receives user info for the member detail screen. The gender picks which of the two name views is
 * visible, and the area text is built from the region.
 */
package com.xp.im.ui.group;

import android.view.View;

import com.xp.im.model.bean.MineUserInfoBean;
import com.xp.im.utils.CommonUtils;

import rx.functions.Action1;

class GroupMemberDetailInfoCallback implements Action1<MineUserInfoBean> {
    final GroupMemberDetailActivity activity;

    GroupMemberDetailInfoCallback(GroupMemberDetailActivity target) {
        this.activity = target;
    }

    public void call(MineUserInfoBean p0) {
        showUserInfo(p0);
    }

    public void showUserInfo(MineUserInfoBean user) {
        // Exactly one of mTvName and mTvNameGril is visible afterwards; any other gender value,
        // null included, shows mTvName.
        if ("女".equals(user.getGender())) {
            activity.mTvName.setVisibility(View.GONE);
            activity.mTvNameGril.setVisibility(View.VISIBLE);
        } else {
            activity.mTvName.setVisibility(View.VISIBLE);
            activity.mTvNameGril.setVisibility(View.GONE);
        }
        // getRegion() must not be null here. Country, province and city each go through formatText
        // and are joined with single spaces.
        activity. mTvArea.setText(CommonUtils.formatText(user.getRegion().getCountry()) + " " + CommonUtils.formatText(user.getRegion().getProvince()) + " " + CommonUtils.formatText(user.getRegion().getCity()));
    }
}
