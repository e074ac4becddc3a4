/*
 * Lists a group's managers. The group id and a serialized member list arrive in the intent.
 * updateManagerList copies the members whose role is "20" into managers and shows them through
 * GroupMemberManageAdapter2, or shows the "no managers" text when none match. An event of type 132
 * changes one member's role in the held list and then rebuilds the list. The toolbar gets back and
 * menu-item listeners, and the options menu is inflated from a resource.
 */
package com.xp.im.ui.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.model.bean.GroupMemberManageBean;
import com.xp.im.model.event.EventCommon;
import com.xp.im.ui.group.createmvp.GroupContract;
import com.xp.im.ui.group.createmvp.GroupPresenterImpl;
import com.xp.im.ui.group.member.GroupMemberManageAdapter2;
import com.xp.im.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 群管理员
 */
public class GroupSetManagerActivity extends BaseActivity implements GroupContract.MemberDeleteView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_no_managers)
    TextView mTvNoManagers;
    @BindView(R.id.list_view)
    ListView mListView;

    /**
     * One list instance is cleared and refilled on every refresh and is the list handed to the
     * adapter.
     */
    private List<GroupMemberManageBean> managers = new ArrayList<>();
    private GroupPresenterImpl presenter;
    private GroupMemberManageAdapter2 adapter = null;
    String groupId;
    /**
     * The member list from the intent; role changes from events are written into these objects.
     */
    ArrayList<GroupMemberManageBean> members;

    public static void start(Context mContext, String gid, ArrayList<GroupMemberManageBean> members) {
        Intent intent = new Intent(mContext, GroupSetManagerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("gid", gid);
        // The list must be Serializable-compatible; this is the "membersRole" key read back in
        // initToolbar.
        bundle.putSerializable("membersRole", members);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_set_manager);
        ButterKnife.bind(this);
        // The presenter must exist before updateManagerList because the adapter is built with it.
        presenter = new GroupPresenterImpl(this, this);
        // initToolbar also reads groupId and members. Running it after updateManagerList would
        // make that method return at its guard.
        initToolbar();
        updateManagerList();
    }

    private void initToolbar() {
        mToolbar.setTitle(R.string.group_set_manager_title);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.ic_arrow_back_left_white);
        mToolbar.setNavigationOnClickListener(new GroupSetManagerBackListener(this));
        mToolbar.setOnMenuItemClickListener(new GroupSetManagerMenuListener(this));

        groupId = getIntent().getExtras().getString("gid");
        members = (ArrayList<GroupMemberManageBean>) getIntent().getExtras().getSerializable("membersRole");
    }

    @Override
    public void onMemberDeleted() {
    }

    private void updateManagerList() {
        // A missing id or list leaves the screen as the layout defines it.
        if (TextUtils.isEmpty(groupId) || members == null) {
            return;
        }
        // An empty member list changes nothing, so the empty-state text keeps its layout
        // visibility.
        if (members.size() > 0) {
            managers.clear();
            for (GroupMemberManageBean member : members) {
                // "20" is compared first, so a null role is simply skipped. Example: roles
                // "10","20","20" give two managers.
                if ("20".equals(member.getRole())) {
                    managers.add(member);
                }
            }
            mTvNoManagers.setVisibility(managers.size() > 0 ? View.GONE : View.VISIBLE);
            // The adapter is created once; later refreshes hand it the same refilled list.
            if (adapter == null) {
                adapter = new GroupMemberManageAdapter2(this, R.layout.item_group_manager_list, managers, groupId, presenter);
                mListView.setAdapter(adapter);
            } else {
                adapter.refreshData(managers);
            }
        }
    }

    @Override
    public void onMessageReceive(EventCommon eventCommon) {
        super.onMessageReceive(eventCommon);
        try {
            switch (eventCommon.getType()) {
                case 132:
                    // Only the first member with the event's jid is changed. For member "a" with
                    // role "10" and an event with msg "a" and msg2 "20", "a" is listed after the
                    // refresh. A null members list throws, and the catch below logs it.
                    for (GroupMemberManageBean member : members) {
                        if (member.getJid().equals(eventCommon.getMsg())) {
                            member.setRole(eventCommon.getMsg2());
                            break;
                        }
                    }
                    updateManagerList();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logError("GroupSetManagerActivity onMessageReceive error: " + e);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_group_set_manager, menu);
        return super.onCreateOptionsMenu(menu);
    }

}
