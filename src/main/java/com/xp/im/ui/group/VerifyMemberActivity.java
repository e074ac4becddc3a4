/*
 * Lists one group's pending join requests page by page and lets an admin approve or reject them.
 * init reads the group id and requests page 1. showVerifyList appends each non-empty page and
 * advances the page counter. Row actions go to the presenter. onVerifyAdded updates the matching
 * row and, on approval, invites the user over XMPP and asks the presenter to auto-join them.
 * onSuccess reloads details and posts a notice using the nicknames that onVerifyAdded stored.
 */
package com.xp.im.ui.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xp.im.AppConstants;
import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.model.bean.VerifyMemberBean;
import com.xp.im.model.db.GroupChatsDb;
import com.xp.im.ui.group.createmvp.GroupContract;
import com.xp.im.ui.group.createmvp.GroupPresenterImpl;
import com.xp.im.ui.group.member.VerifyMemberAdapter;
import com.xp.im.ui.main.MainActivity;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.widget.ListViewAutoLoad;
import com.xp.im.xmpp.XmppManager;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 待审核入群成员列表
 */
public class VerifyMemberActivity extends BaseActivity implements VerifyMemberAdapter.OnVerifyActionListener,
        GroupContract.VerifyListView, ListViewAutoLoad.OnLoadNextListener {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.list_view)
    ListViewAutoLoad mListView;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;

    private String groupId;
    private String myNickName, inviterNickName;

    /**
     * The next page to request, starting at 1. It only advances when a non-empty page arrives.
     */
    private int pageIndex = 1;
    /**
     * The page size is sent to the presenter as a string.
     */
    private String pageSize = "20";

    private List<VerifyMemberBean> verifyMembers = new ArrayList<>();
    private VerifyMemberAdapter adapter = null;
    private GroupPresenterImpl presenter;

    public static void start(Context context, String groupId) {
        Intent intent = new Intent(context, VerifyMemberActivity.class);
        intent.putExtra("gid", groupId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_member);
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        setToolBar(mToolbar, "待审核成员");

        groupId = getIntent().getStringExtra("gid");

        presenter = new GroupPresenterImpl(this, this);

        mListView.setOnLoadNextListener(this);
        pageIndex = 1;
        // Reset before the first request so the accumulated list always starts from page 1.
        verifyMembers.clear();
        onLoadNext();
    }

    @Override
    public void showVerifyList(List<VerifyMemberBean> verifyList) {
        // With 20 rows per page, a full first page moves pageIndex to 2. If page 2 comes back
        // empty, the list is marked ended. An empty page 1 shows the no-data text instead.
        if (verifyList != null && verifyList.size() > 0) {
            mTvNoData.setVisibility(View.GONE);
            pageIndex++;

            verifyMembers.addAll(verifyList);

            // The adapter is created on the first non-empty page and reused afterwards; each later
            // page passes it the whole accumulated list.
            if (adapter == null) {
                adapter = new VerifyMemberAdapter(this, R.layout.item_verify_member, verifyMembers);
                mListView.setAdapter(adapter);
                adapter.setActionListener(this);
            } else {
                adapter.updateData(verifyMembers);
            }

            mListView.setLoading(false);
        } else {
            if (1 == pageIndex) {
                mTvNoData.setVisibility(View.VISIBLE);
            } else {
                mListView.setEnd(true);
            }
        }
    }

    @Override
    public void onVerifyAdded(String action, String jid, String verifyId) {
        // 更新状态
        for (VerifyMemberBean verifyMember : verifyMembers) {
            // Rows are matched by verify id, and the loop stops at the first match. An empty id
            // matches nothing, so no status or nickname changes.
            if (!TextUtils.isEmpty(verifyId) && verifyId.equals(verifyMember.getId())) {
                verifyMember.setStatus(action);

                // 记录被邀请人昵称，用于通知消息
                inviterNickName = verifyMember.getBeInvitedUser().getNickName();
                // If the invitee has no nickname, the invited account value is used in the later
                // notice.
                if (TextUtils.isEmpty(inviterNickName)) {
                    inviterNickName = verifyMember.getBeInvited();
                }
                break;
            }
        }
        adapter.updateData(verifyMembers);

        // 同意后，将成员加入群聊
        if ("1".equals(action)) {// 同意
            // The group name stays "" when no local group row exists for this login and group.
            String groupName = "";
            List<GroupChatsDb> chats = DataSupport.where("loginJid = ? and jid = ?",
                    getLoginJid(), groupId).find(GroupChatsDb.class);
            if (chats != null && chats.size() > 0) {
                groupName = chats.get(0).getName();
                myNickName = chats.get(0).getMyNickName();
            }
            // The stored group nickname may be empty or the literal text "null"; both fall back to
            // the login nickname.
            if (TextUtils.isEmpty(myNickName) || "null".equals(myNickName)) {
                myNickName = getLoginNickName();
            }

            ArrayList<String> jids = new ArrayList<>();
            // The bare user id is made into a full jid on the IM host before inviting.
            jids.add(jid + "@" + AppConstants.IM_HOST);

            XmppManager.getInstance().inviteMembers(groupId, groupName, jids);

            // The XMPP invite is sent first, then the presenter gets the same jid list for
            // auto-join, with this activity as its callback.
            presenter.autoJoinGroup(groupId, jids, this);
        }
    }

    @Override
    public void onSuccess(String toUserId) {
        // needRefresh is a static flag, so the group info screen sees it the next time it checks,
        // even though it is a different activity.
        presenter.loadGroupDetail(CommonUtils.getJidName(toUserId));
        // 通知群详情界面刷新
        GroupChatInfoActivity.needRefresh = true;

        // 发送通知消息
        String msgContent = "\"" + myNickName + "\"邀请\"" + inviterNickName + "\"加入了群聊";
        // myNickName is only set on an approval, so this notice depends on onVerifyAdded having
        // run first. It is sent as a "normal_alert" group message.
        MainActivity.xxService.getSmackable().sendGroupMessage(toUserId, msgContent, myNickName,
                "normal_alert", CommonUtils.getMessageTime());
    }

    /**
     * 加载更多待审核成员
     */
    @Override
    public void onLoadNext() {
        // Requests whatever page pageIndex currently holds; only showVerifyList moves the counter.
        presenter.loadVerifyList(CommonUtils.getJidName(groupId), pageIndex, pageSize);
    }

    /**
     * 对用户同意或拒绝加群的操作
     */
    @Override
    public void onVerifyAction(final VerifyMemberBean verifyMember, final String action) {
        // Sends the group name form, the admin's own account, the chosen action, the invited
        // account and the request id.
        presenter.addVerifyAsAdmin(CommonUtils.getJidName(groupId), getLoginAccount(), action, verifyMember.getBeInvited(), verifyMember.getId());
    }
}
