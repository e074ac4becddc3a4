/*
 * List adapter for the group member management screen. On each bind it asks
 * XmppManager.saveGroupMember for the member on an io thread. The result goes to
 * MemberInfoSubscriber on the main thread, which fills in the avatar, name, role badge and row
 * tap. The delete checkbox mirrors selectedJids, a list shared with BindClickListener. The
 * checkbox is hidden for the logged-in user and on every row when deletable is false.
 */
package com.xp.im.ui.group.member;

import android.app.Activity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.xp.im.R;
import com.xp.im.model.bean.GroupMemberManageBean;
import com.xp.im.utils.adapter.SingleLayoutAdapter;
import com.xp.im.utils.adapter.ViewHolder;
import com.xp.im.xmpp.XmppManager;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberManageAdapter extends SingleLayoutAdapter<GroupMemberManageBean> {

    /**
     * Read by MemberItemClick; when true, row taps pass through whatever the search key is.
     */
    boolean allowEdit;

    public interface ItemClickListener {
        void onItemClick(String userId, String nickName);
    }

    public void setItemListener(ItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * When this is null, MemberInfoSubscriber attaches no row tap.
     */
    ItemClickListener itemListener;

    public interface SelectListener {
        void onSelect(String jid, String nickName, String remark);
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * When set, it is told a member's nickname and remark each time a row's lookup delivers a
     * record.
     */
    SelectListener selectListener;

    public void setAllowEdit(boolean allowEdit) {
        this.allowEdit = allowEdit;
    }

    /**
     * MemberItemClick lets taps through when this is empty or equals AppConstants.OPTION_0.
     */
    String searchKey;

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    private String loginJid;
    private String groupId;

    private boolean deletable;

    public GroupMemberManageAdapter(Activity mContext, int layoutId, List<GroupMemberManageBean> list, String loginJid, String groupId,
                                    boolean deletable) {
        super(mContext, layoutId, list);
        requestManager = Glide.with(mContext);
        this.loginJid = loginJid;
        this.groupId = groupId;
        this.deletable = deletable;
    }

    RequestManager requestManager;

    List<String> selectedJids = new ArrayList<>();

    @Override
    protected void convert(ViewHolder holder, GroupMemberManageBean item, int position) {
        // Member details are queried on every bind and filled into the row later by
        // MemberInfoSubscriber; a newer bind of the row drops the earlier query's answer.
        holder.replaceLookup(XmppManager.getInstance().saveGroupMember(loginJid, groupId, item.getJid())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new MemberInfoSubscriber(this, holder, item)));

        // The check state is reapplied from selectedJids on every bind, so a recycled row cannot
        // show the previous member's check.
        holder.setVisible(R.id.cb_select_delete, deletable && !loginJid.equals(item.getJid()))
                .setChecked2(R.id.cb_select_delete, selectedJids.contains(item.getJid()))
                .setOnClickListener2(R.id.cb_select_delete, new BindClickListener(this, item, holder));
    }

    /**
     * Returns the live selection list rather than a copy, creating an empty list first if the
     * field is null. Changes made by the caller therefore change the adapter's selection.
     */
    public List<String> hasItemViewDelegates() {
        if (selectedJids == null) {
            selectedJids = new ArrayList<>();
        }
        return selectedJids;
    }
}
