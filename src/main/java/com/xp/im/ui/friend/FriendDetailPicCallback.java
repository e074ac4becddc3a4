/*
 * An Rx callback that applies fresh avatar and nickname data to the friend detail screen and to
 * the friend's stored row. It loads the avatar and then looks up the FriendDb for the login and
 * friend JIDs. It copies the new picture and nickname into that row and saves it. It then fills
 * the name, account and nickname views and posts EventCommon(144).
 */
package com.xp.im.ui.friend;

import com.xp.im.model.bean.UserPicAndNameBean;
import com.xp.im.model.db.FriendDb;
import com.xp.im.model.event.EventCommon;
import com.xp.im.utils.GlideImageLoader;
import com.xp.im.utils.LogUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;

class FriendDetailPicCallback implements rx.functions.Action1 {
    final FriendDetailActivity activity;

    FriendDetailPicCallback(FriendDetailActivity friendDetailActivity) {
        this.activity = friendDetailActivity;
    }

    @Override
    public void call(Object obj) {
        showFriendInfo((UserPicAndNameBean) obj);
    }

    public void showFriendInfo(UserPicAndNameBean userPicAndNameBean) {
        LogUtils.logDebug("SmackImpl login 获取最新头像昵称：" + userPicAndNameBean.toString());
        // The avatar is loaded and avatarUrl is set before the lookup, so both change even when no
        // friend row is found.
        GlideImageLoader.loadAvatar(com.bumptech.glide.Glide.with(activity), userPicAndNameBean.getPic(), activity.mIvAvatar);
        activity.avatarUrl = userPicAndNameBean.getPic();
        List<FriendDb> find = DataSupport.where("loginJid = ? and jid = ?", activity.getLoginJid(), activity.friendJid).find(FriendDb.class);
        // If no stored friend is found, the screen shows a toast and closes, and nothing below
        // this point runs.
        if (find == null || find.size() <= 0) {
            activity.showToast("数据库未找到该好友信息");
            activity.finish();
            return;
        }
        // If several rows match the pair, only the first is used, and its id becomes friendId.
        activity.friendDb = find.get(0);
        activity.friendId = activity.friendDb.getId();
        activity.friendDb.setAvatarPath(userPicAndNameBean.getPic());
        activity.friendDb.setNickName(userPicAndNameBean.getNickName());
        activity.friendDb.update(activity.friendDb.getId());
        activity.mTvName.setText(activity.friendDb.getName());
        // Both name views get the same text. Which one is visible is decided by
        // FriendDetailUserInfoCallback.
        activity.mTvNameGril.setText(activity.friendDb.getName());
        activity.mTvDimAccount.setText(activity.friendDb.getAccount());
        activity.mTvNickname.setText(activity.friendDb.getNickName());
        EventBus.getDefault().post(new EventCommon(144));
    }
}
