/*
 * Updates SwapPersonalInfoActivity's avatar and both name views from the single UserInfoHolder
 * that an Rx stream delivers; on error it falls back to the default avatar and a name derived from
 * mJid. mTvName and mTvNameGirl always receive the same text, so whichever one is visible shows
 * it.
 */
package com.xp.im.ui.main.activity;

import android.text.TextUtils;

import com.xp.im.R;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.LogUtils;

import rx.Subscriber;

class SwapPersonalInfoSubscriber extends Subscriber {
    final SwapPersonalInfoActivity activity;

    SwapPersonalInfoSubscriber(SwapPersonalInfoActivity swapPersonalInfoActivity) {
        activity = swapPersonalInfoActivity;
    }

    @Override
    public void onNext(Object result) {
        // The raw Subscriber receives Object, so an item that is not a UserInfoHolder would throw
        // ClassCastException here.
        showPersonalInfo((SwapPersonalInfoActivity.UserInfoHolder) result);
    }

    @Override
    public void onCompleted() {
    }

    /**
     * Errors are logged, and the default avatar and the name taken from the JID are shown.
     */
    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        LogUtils.logDebug("SwapPersonalInfoActivity getinfo error: " + e);
        activity.mIvAvatar.setImageResource(R.mipmap.app_avatar_usr_default);
        activity.mTvName.setText(CommonUtils.getNameFromJid(activity.mJid));
        activity.mTvNameGirl.setText(CommonUtils.getNameFromJid(activity.mJid));
    }

    /**
     * 得到服务返回结果后，把该用户的一些头像信息等显示出来
     */
    public void showPersonalInfo(SwapPersonalInfoActivity.UserInfoHolder userInfoHolder) {
        // A null holder changes nothing and leaves the views as they were.
        if (null != userInfoHolder) {
            if (null == userInfoHolder.getAvatar()) {
                activity.mIvAvatar.setImageResource(R.mipmap.app_avatar_usr_default);
            } else {
                activity.mIvAvatar.setImageBitmap(userInfoHolder.getAvatar());
            }

            // TextUtils.isEmpty treats null and "" alike, so a vCard without a nickname falls back
            // to the name taken from the JID.
            if (TextUtils.isEmpty(userInfoHolder.getName())) {
                activity.mTvName.setText(CommonUtils.getNameFromJid(activity.mJid));
                activity.mTvNameGirl.setText(CommonUtils.getNameFromJid(activity.mJid));
            } else {
                activity.mTvName.setText(userInfoHolder.getName());
                activity.mTvNameGirl.setText(userInfoHolder.getName());
            }
        }
    }
}
