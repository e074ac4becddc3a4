/*
 * Binds rows of the group-member management list. Each row starts an XMPP member lookup on an IO
 * thread. The lookup result is delivered on the main thread to MemberBindAction, which fills in
 * the avatar and name and then calls bindActions. The click listeners created there open member
 * details or ask the presenter to cancel a manager, using the group id and login JID held here.
 */
package com.xp.im.ui.group.member;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.RequestManager;
import com.xp.im.R;
import com.xp.im.model.bean.GroupMemberManageBean;
import com.xp.im.model.db.GroupMemberDb;
import com.xp.im.ui.group.createmvp.GroupPresenterImpl;
import com.xp.im.utils.AccountHelper;
import com.xp.im.utils.adapter.SingleLayoutAdapter;
import com.xp.im.utils.adapter.ViewHolder;
import com.xp.im.xmpp.XmppManager;

import java.util.List;

public class GroupMemberManageAdapter2 extends SingleLayoutAdapter<GroupMemberManageBean> {
    RequestManager glideManager;
    Context context;
    /**
     * Holds the constructor's groupId argument and is passed wherever a group id is expected.
     */
    String groupName;
    String loginJid;
    GroupPresenterImpl manageView;

    public GroupMemberManageAdapter2(Activity context, int layoutId, List<GroupMemberManageBean> manageBeans, String groupId, GroupPresenterImpl view) {
        super(context, layoutId, manageBeans);
        this.glideManager = com.bumptech.glide.Glide.with(context);
        this.context = context;
        this.groupName = groupId;
        this.manageView = view;
        // Read once at construction. A later account change is not seen by existing rows.
        this.loginJid = AccountHelper.getInstance(this.context).getLoginJid();
    }

    @Override
    protected void convert(ViewHolder holder, GroupMemberManageBean bean, int position) {
        // Avatar, name and click listeners are all set in MemberBindAction. A row whose lookup
        // never emits gets no click listeners; a newer bind of the row drops the earlier answer.
        holder.replaceLookup(XmppManager.getInstance().saveGroupMember(this.loginJid, this.groupName, bean.getJid()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new MemberBindAction(this, holder)));
    }

    /**
     * The listeners capture the member record from the lookup, not the list bean, so clicks use
     * the JID and remark the lookup returned.
     */
    void bindActions(ViewHolder holder, GroupMemberDb member) {
        holder.setOnClickListener2(R.id.rl_item, new MemberDetailClickListener(this, member));
        holder.setOnClickListener2(R.id.btn_cancel_manager, new ManagerCancelClickListener(this, member));
    }
}
