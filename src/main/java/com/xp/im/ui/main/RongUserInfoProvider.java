/*
 * Supplies Rong IM with display names and avatars by looking the user up in the local FriendDb
 * table for the current login.
 */
package com.xp.im.ui.main;

import android.net.Uri;

import com.xp.im.AppConstants;
import com.xp.im.model.db.FriendDb;
import com.xp.im.utils.LogUtils;

import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.List;

import org.litepal.crud.DataSupport;

class RongUserInfoProvider implements RongIM.UserInfoProvider {

    final RongConnectCallback parent;

    RongUserInfoProvider(final RongConnectCallback parent) {
        this.parent = parent;
    }

    @Override
    public UserInfo getUserInfo(String userId) {
        LogUtils.logDebug("MainActivity 获取用户信息, userId: "+userId);
        // Each lookup also sets the call video profile to 480p, so this side effect runs on every
        // call.
        RongCallClient.getInstance().setVideoProfile(RongCallCommon.CallVideoProfile.VIDEO_PROFILE_480P);
        // A Rong userId is matched as userId plus "@" plus IM_HOST, together with the login jid;
        // for example "alice" matches the jid "alice@" followed by IM_HOST.
        List<FriendDb> friends = DataSupport.where("loginJid = ? and jid = ?",
                parent.activity.getLoginJid(), userId + "@" + AppConstants.IM_HOST).find(FriendDb.class);
        UserInfo info;
        // The first matching friend wins. With no match, the name is the userId itself and there
        // is no avatar.
        if (friends != null && friends.size() > 0) {
            FriendDb tmp = friends.get(0);
            info = new UserInfo(userId, tmp.getName(), Uri.parse(tmp.getAvatarPath()));
        } else {
            info = new UserInfo(userId, userId, null);
        }
        return info;
    }
}
