/*
 * Binds rows of the recipient list in SendMsgFriendActivity, loading each SendFriendBean's avatar
 * into the R.id.iv_avatar view. Glide requests are tied to the activity, so loads stop with its
 * lifecycle.
 */
package com.xp.im.ui.chat.activity;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.xp.im.R;
import com.xp.im.model.bean.SendFriendBean;
import com.xp.im.utils.GlideImageLoader;
import com.xp.im.utils.adapter.SingleLayoutAdapter;
import com.xp.im.utils.adapter.ViewHolder;

import java.util.List;

// 选择用户adapter
class SendFriendAdapter extends SingleLayoutAdapter<SendFriendBean> {
    final SendMsgFriendActivity activity;
    /**
     * The activity is kept only to scope Glide; the context, layout and data go to
     * SingleLayoutAdapter.
     */
    SendFriendAdapter(SendMsgFriendActivity Activity, Context context, int layoutId, List<SendFriendBean> data) {
        super(context, layoutId, data);
        activity = Activity;
    }

    @Override
    protected void convert(ViewHolder holder, SendFriendBean msg, int position) {
        // Only chatType "chat" uses the personal-avatar loader; every other type, including null,
        // uses the group-avatar loader.
        if ("chat".equals(msg.getChatType())) {
            GlideImageLoader.loadAvatar(Glide.with(activity), msg.getAvatar(), (ImageView) holder.getView(R.id.iv_avatar));
        } else {
            GlideImageLoader.loadGroupAvatar(Glide.with(activity), msg.getAvatar(), (ImageView) holder.getView(R.id.iv_avatar));
        }
    }
}
