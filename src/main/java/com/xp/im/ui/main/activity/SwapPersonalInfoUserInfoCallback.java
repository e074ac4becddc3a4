/*
 * Applies profile details from a MineUserInfoBean to SwapPersonalInfoActivity: gender picks which
 * of the two name views is visible, and the region fills the area line.
 */
package com.xp.im.ui.main.activity;

import android.view.View;

import com.xp.im.model.bean.MineUserInfoBean;
import com.xp.im.utils.CommonUtils;

class SwapPersonalInfoUserInfoCallback implements rx.functions.Action1 {
    final SwapPersonalInfoActivity activity;

    SwapPersonalInfoUserInfoCallback(SwapPersonalInfoActivity swapPersonalInfoActivity) {
        activity = swapPersonalInfoActivity;
    }

    @Override public void call(Object result) {
        showUserInfo((MineUserInfoBean)result);
    }

    /**
     * 得到服务返回结果后，按性别显示昵称并显示地区
     */
    public void showUserInfo(MineUserInfoBean userInfo) {
        // Only the exact string "女" selects mTvNameGirl; null or any other value shows mTvName.
        if ("女".equals(userInfo.getGender())) {
            activity.mTvName.setVisibility(View.GONE);
            activity.mTvNameGirl.setVisibility(View.VISIBLE);
        }else{
            activity.mTvName.setVisibility(View.VISIBLE);
            activity.mTvNameGirl.setVisibility(View.GONE);
        }
        // Country, province and city each pass through formatRegionName and are joined by single
        // spaces; userInfo and getRegion() must not be null.
        activity.mTvArea.setText(CommonUtils.formatRegionName(userInfo.getRegion().getCountry())
                + " " + CommonUtils.formatRegionName(userInfo.getRegion().getProvince())
                + " " + CommonUtils.formatRegionName(userInfo.getRegion().getCity()));
    }
}
