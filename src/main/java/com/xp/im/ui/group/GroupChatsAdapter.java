/*
 * Binds one group row per item. The icon loads through Glide using the group's icon path and type,
 * the name is set, and a new click listener carrying that row's group record is attached.
 */
package com.xp.im.ui.group;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.xp.im.R;
import com.xp.im.model.db.GroupChatsDb;
import com.xp.im.utils.adapter.SingleLayoutAdapter;
import com.xp.im.utils.adapter.ViewHolder;

import java.util.List;

// 群组适配器
class GroupChatsAdapter extends SingleLayoutAdapter<GroupChatsDb> {
    final GroupChatActivity activity;

    GroupChatsAdapter(GroupChatActivity activity, Context context, int layoutId, List<GroupChatsDb> datas) {
        super(context, layoutId, datas);
        this.activity = activity;

    }

    @Override
    protected void convert(ViewHolder holder, GroupChatsDb t, int position) {
        // Glide.with(activity) ties the image request to the owning activity's lifecycle, so loads
        // stop when that screen is destroyed.
        holder.loadGameGroupImg(Glide.with(activity), t.getIconPath(), R.id.iv_icon,t.getGroupType())
                .setText2(R.id.tv_name, t.getName());
        holder.setOnClickListener2(R.id.rl_item, new GroupChatItemClickListener(this,t));
    }
}
