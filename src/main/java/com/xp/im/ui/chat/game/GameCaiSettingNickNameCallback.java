/*
 * Subscribes to a group member lookup and writes the result into the activity's mTvPayFor label:
 * the member's nickname on success, or the formatted user id if the lookup fails.
 */
package com.xp.im.ui.chat.game;

import com.xp.im.model.db.GroupMemberDb;
import com.xp.im.utils.CommonUtils;

class GameCaiSettingNickNameCallback extends rx.Subscriber {

    final GameCaiSettingActivity activity;
    final String userId;

    GameCaiSettingNickNameCallback(GameCaiSettingActivity activity, String userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public void onNext(Object obj) {
        // Each emitted item must be a GroupMemberDb, or the cast throws ClassCastException.
        showNickName((GroupMemberDb) obj);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        activity.mTvPayFor.setText(CommonUtils.formatUserId(userId));
    }
    public void showNickName(GroupMemberDb bean) {
        activity.mTvPayFor.setText(bean.getNickName());
    }
}
