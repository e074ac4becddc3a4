/*
 * Member list adapter whose items are bare jids. On each bind it passes the jid, plus the remark
 * at the same position in the members list, to XmppManager.saveGroupMember on an io thread.
 * JidMemberInfoSubscriber then fills the row on the main thread. Selection for deletion is kept in
 * selectedJids, which JidMemberSelectClick toggles and every bind reapplies to the checkbox.
 */
package com.xp.im.ui.group.member;

import android.app.Activity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.xp.im.R;
import com.xp.im.utils.adapter.SingleLayoutAdapter;
import com.xp.im.utils.adapter.ViewHolder;
import com.xp.im.xmpp.XmppManager;

import java.util.ArrayList;
import java.util.List;

public class JidMemberAdapter extends SingleLayoutAdapter<String> {

    /**
     * Read by JidMemberItemClick; when true, row taps pass through whatever the search key is.
     */
    boolean allowEdit;

    public interface ItemClickListener {
        void onItemClick(String userId, String nickName);
    }

    public void addItemViewDelegate(ItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * When this is null, JidMemberInfoSubscriber attaches no row tap.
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

    String searchKey;

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    private String loginJid;
    private String groupId;

    private boolean deletable;

    public JidMemberAdapter(Activity mContext, int layoutId, List<String> list, String loginJid, String groupId, boolean deletable) {
        super(mContext, layoutId, list);
        requestManager = Glide.with(mContext);
        this.loginJid = loginJid;
        this.groupId = groupId;
        this.deletable = deletable;
    }

    RequestManager requestManager;

    /**
     * Shared with JidMemberSelectClick, which adds and removes jids as checkboxes are tapped.
     */
    List<String> selectedJids = new ArrayList<>();

    @Override
    protected void convert(ViewHolder holder, String jid, int position) {
        // A missing or short members list gives an empty remark.
        String remark = members != null && position < members.size() ? members.get(position) : "";
        holder.replaceLookup(XmppManager.getInstance().saveGroupMember(loginJid, "", "", groupId, jid, remark, "")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new JidMemberInfoSubscriber(this, holder, jid)));

        // Hidden for the logged-in user, and on every row when deletable is false. The check state
        // is reapplied so recycled rows do not carry over an old check.
        holder.setVisible(R.id.cb_select_delete, deletable && !loginJid.equals(jid))
                .setChecked2(R.id.cb_select_delete, selectedJids.contains(jid))
                .setOnClickListener2(R.id.cb_select_delete, new JidMemberSelectClick(this, jid, holder));
    }

    /**
     * Returns the live selection list rather than a copy, creating an empty list first if the
     * field is null.
     */
    public List<String> hasItemViewDelegates() {
        if (selectedJids == null) {
            selectedJids = new ArrayList<>();
        }
        return selectedJids;
    }

    /**
     * Read by position alongside the jid list, so the two lists must stay aligned. For example,
     * jids [a, b] with members [x] give a the remark x and b an empty remark.
     */
    private List<String> members;

    public void setMembers(List<String> members) {
        this.members = members;
    }
}
