/*
 * Receives the group announcement from an Rx stream and stores it on the group info screen.
 * Non-empty text is shown, but groups of a non-default type show a fixed image placeholder
 * instead. Empty text clears and hides the label. Errors are only logged, and completion does
 * nothing.
 */
package com.xp.im.ui.group;

import android.text.TextUtils;
import android.view.View;

import com.xp.im.AppConstants;
import com.xp.im.utils.LogUtils;

import rx.Subscriber;

class GroupAnnouncementSubscriber extends Subscriber {

    final GroupChatInfoActivity activity;

    GroupAnnouncementSubscriber(GroupChatInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        LogUtils.logDebug("获取群公告出错：" + e);
    }

    @Override
    public void onNext(Object s) {
        setAnnouncement((String) s);
    }

    public void setAnnouncement(String announcement) {
        activity.announcement = announcement;

        // TextUtils.isEmpty treats null and "" the same, so a missing announcement also hides the
        // label.
        if (!TextUtils.isEmpty(activity.announcement)) {
            activity.mTvGroupAnnouncement.setText(activity.announcement);

            // 非默认群类型时只显示[图片]
            if (activity.groupChat != null && !TextUtils.isEmpty(activity.groupChat.getGroupType()) && !AppConstants.OPTION_0.equals(activity.groupChat.getGroupType())) {
                activity.mTvGroupAnnouncement.setText("[图片]");
            }

            activity.mTvGroupAnnouncement.setVisibility(View.VISIBLE);
        } else {
            activity.mTvGroupAnnouncement.setText("");
            activity.mTvGroupAnnouncement.setVisibility(View.GONE);
        }
    }
}
