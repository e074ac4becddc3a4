/*
 * Grid adapter for a group's member avatars, ending in one or two action cells. Member cells pass
 * the member's fields to XmppManager.saveGroupMember on an io thread, and MemberViewSubscriber
 * handles the result on the main thread. The trailing cells are an add button and, when editing is
 * allowed, a remove button. Both forward taps to the GroupMembersListener set through
 * addItemViewDelegate.
 */
package com.xp.im.ui.group.member;

import android.app.Activity;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.xp.im.R;
import com.xp.im.model.bean.GroupMembersBean;
import com.xp.im.utils.AccountHelper;
import com.xp.im.utils.adapter.SingleLayoutAdapter;
import com.xp.im.utils.adapter.ViewHolder;
import com.xp.im.xmpp.XmppManager;

import java.util.List;

public class GroupMembersAdapter extends SingleLayoutAdapter<GroupMembersBean> {
    boolean         allowEdit;
    private String groupId;
    private String  loginJid;
    /**
     * May be null; each click handler checks it before calling.
     */
    GroupMembersListener listener;
    /**
     * GroupMembersItemClick passes member taps on only when this equals AppConstants.OPTION_0 or
     * allowEdit is true.
     */
    String               searchKey;
    RequestManager requestManager;

    public void addItemViewDelegate(GroupMembersListener groupMembersListener) {
        this.listener = groupMembersListener;
    }

    public GroupMembersAdapter(Activity mContext, int layoutId, List<GroupMembersBean> list, String groupId, boolean z, String str) {
        super(mContext, layoutId, list);
        this.groupId = groupId;
        // The login jid comes from AccountHelper rather than from the caller. Both it and groupId
        // must be non-empty for bindMember to start a lookup.
        this.loginJid = AccountHelper.getInstance(mContext).getLoginJid();
        this.requestManager = Glide.with(mContext);
        this.allowEdit = z;
        this.searchKey = str;
    }

    @Override
    protected void convert(ViewHolder holder, GroupMembersBean bean, int position) {
        // A newer bind of the cell drops the answer of its earlier member lookup.
        holder.replaceLookup(null);
        // The trailing positions hold the add button and, when editing is allowed, the remove button.
        if ((!this.allowEdit && position == getCount() - 1) || (this.allowEdit && position == getCount() - 2)) {
            holder.setImageResIfPositive(R.id.iv_avatar, R.mipmap.icon_friend_chat_info_add).setText2(R.id.tv_nickname, "");
            holder.setOnClickListener2(R.id.iv_avatar, new GroupMembersAddClick(this));
        } else if (!this.allowEdit || position != getCount() - 1) {
            bindMember(holder, bean);
            holder.setOnClickListener2(R.id.iv_avatar, new GroupMembersItemClick(this, bean));
        } else {
            // Reached only when allowEdit is true and this is the last position.
            holder.setImageResIfPositive(R.id.iv_avatar, R.mipmap.icon_friend_chat_info_delete).setText2(R.id.tv_nickname, "");
            holder.setOnClickListener2(R.id.iv_avatar, new GroupMembersRemoveClick(this));
        }
    }

    private void bindMember(ViewHolder holder, GroupMembersBean bean) {
        // If either value is empty, no lookup starts and nothing in this class sets the cell's
        // avatar or name.
        if (!TextUtils.isEmpty(this.loginJid) && !TextUtils.isEmpty(this.groupId)) {
            holder.replaceLookup(XmppManager.getInstance().saveGroupMember(this.loginJid, bean.getNickName(), bean.getPic(), this.groupId, bean.getJid(), bean.getRemark
                    (), bean.getAffiliation()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new MemberViewSubscriber(this, holder, bean)));
        }
    }

    public interface GroupMembersListener {
        void onAddMember();

        void onMemberClick(String str);

        void onRemoveMember();
    }
}
