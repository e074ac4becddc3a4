/*
 * RxJava subscriber that fills the activity's mTvPayFor with the nickname of the group member it
 * receives. If the stream fails, it shows CommonUtils' display name for userId instead. userId is
 * used only on that error path.
 */
package com.xp.im.ui.chat.game;

import com.xp.im.model.db.GroupMemberDb;
import com.xp.im.utils.CommonUtils;

class ThunderSettingPayerSubscriber extends rx.Subscriber {

    final GameThunderSerialSettingActivity activity;
    final String userId;

    ThunderSettingPayerSubscriber(GameThunderSerialSettingActivity activity, String userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        activity.mTvPayFor.setText(CommonUtils.getDisplayName(userId));
    }

    @Override
    public void onNext(Object o) {
        // Each item received must be a GroupMemberDb; any other type fails the cast.
        showNickName((GroupMemberDb) o);
    }

    /**
     * 显示昵称
     */
    public void showNickName(GroupMemberDb groupMemberDb) {
        activity.mTvPayFor.setText(groupMemberDb.getNickName());
    }
}
