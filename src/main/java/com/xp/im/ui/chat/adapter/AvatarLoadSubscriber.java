/*
 * Receives a loaded user picture and nickname. It puts the picture into the given avatar view with
 * the adapter's image loader, then saves the user as a member of the adapter's target jid under
 * the login jid.
 */
package com.xp.im.ui.chat.adapter;

import android.widget.ImageView;

import com.xp.im.model.bean.UserPicAndNameBean;
import com.xp.im.model.db.GroupMemberDb;
import com.xp.im.utils.GlideImageLoader;

import rx.functions.Action1;

/**
 * Shows the loaded avatar and stores the user as a group member.
 */
class AvatarLoadSubscriber implements Action1 {
    final ChatAdapter chatAdapter;
    final ImageView avatarView;
    final String jid;

    AvatarLoadSubscriber(ChatAdapter adapter, ImageView imgView, String j) {
        this.chatAdapter = adapter;
        this.avatarView = imgView;
        this.jid = j;
    }

    @Override
    public void call(Object response) {
        // The response is cast without a check; an object of another type throws
        // ClassCastException here.
        saveMember((UserPicAndNameBean) response);
    }

    public void saveMember(UserPicAndNameBean response) {
        UserPicAndNameBean bean = response;
        GlideImageLoader.loadAvatar(this.chatAdapter.imageLoader, bean.getPic(), this.avatarView);
        // Each call builds and saves a new row object; no existing row is looked up first.
        GroupMemberDb user = new GroupMemberDb();
        user.setLoginJid(this.chatAdapter.loginJid);
        user.setGid(this.chatAdapter.targetJid);
        user.setJid(this.jid);
        user.setNickName(bean.getNickName());
        user.setAvatarPath(bean.getPic());
        user.setGender("");
        user.setRemark("");
        user.setRole("");
        user.save();
    }
}
