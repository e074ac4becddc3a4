/*
 * Lists the members of one group and lets the user search them and act on them. The "type" extra
 * and the isAT and isManager flags decide the behaviour. The start methods pack the group id,
 * name, member jids and flags into a bundle. initData unpacks them, sets the title, builds the
 * list through filterMembers and looks up the user's own nickname in the group. The search box
 * calls filterMembers again on every text change, and those calls reuse one JidMemberAdapter. The
 * confirm methods show dialogs whose positive buttons pass the chosen jid or jids to separate
 * listener classes.
 */
package com.xp.im.ui.group;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xp.im.AppConstants;
import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.model.db.FriendDb;
import com.xp.im.model.db.GroupChatsDb;
import com.xp.im.model.event.EventCommon;
import com.xp.im.ui.group.createmvp.GroupContract;
import com.xp.im.ui.group.createmvp.GroupPresenterImpl;
import com.xp.im.ui.group.member.JidMemberAdapter;
import com.xp.im.utils.AccountHelper;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;

public class GroupMemberListActivity extends BaseActivity implements GroupContract.RoleChangeView {
    /*values of the "type" extra*/
    public static final String showAllMemberType = "type_show_all_member";
    /**
     * Besides choosing a title, this value switches the adapter into delete mode and selects the
     * delete options menu.
     */
    public static final String deleteMemberType = "type_delete_member";
    public static final String selectManagerType = "type_select_manager";
    /**
     * initData sets no toolbar title for this type.
     */
    public static final String groupTransferType = "type_group_transfer";
    public static final String groupThunderSetOutDeathType = "type_group_thunder_set_out_death";
    public static final String thunderManySetPayForMemberType = "type_thunder_many_set_pay_for_member";
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.list_view)
    ListView mListView;
    @BindView(R.id.tv_all)
    TextView mTvAll;

    String groupId;
    String type;
    GroupPresenterImpl presenter;

    private String groupName;
    private String myNickname;
    private String groupType;
    private JidMemberAdapter adapter = null;
    //群成员
    private ArrayList<String> jids = new ArrayList<>();
    /**
     * Both maps are keyed by member jid. filterMembers searches these names when the member's
     * account does not match the key.
     */
    Map<String, String> nicknameMap = new HashMap<>();
    Map<String, String> remarkMap = new HashMap<>();

    /**
     * Set from "isAT". When true, initData removes the user's own jid from the list and the
     * options menu is skipped. Together with managerMode it also shows the "all" entry.
     */
    boolean atMode = false;
    private boolean managerMode = false;
    /**
     * Only startForAt puts "remarks". After the other start methods, this is null when it is
     * handed to the adapter.
     */
    private ArrayList<String> remarks = new ArrayList<>();

    /**
     * This starter leaves groupType, isManager and isAT unset, so initData reads null and false
     * for them.
     */
    public static void start(Context ctx, String gid, String gname, ArrayList<String> jids, String type) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(ctx, GroupMemberListActivity.class);

        bundle.putString("gid", gid);
        bundle.putString("gname", gname);
        bundle.putString("type", type);
        bundle.putSerializable("jids", jids);
        intent.putExtras(bundle);
        ctx.startActivity(intent);
    }

    public static void startWithGroupType(Context ctx, String gid, String gname, ArrayList<String> jids, String type, String groupType, boolean isManager) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(ctx, GroupMemberListActivity.class);

        bundle.putString("gid", gid);
        bundle.putString("gname", gname);
        bundle.putString("type", type);
        bundle.putString("groupType", groupType);
        bundle.putBoolean("isManager", isManager);
        bundle.putSerializable("jids", jids);
        intent.putExtras(bundle);
        ctx.startActivity(intent);
    }

    public static void startForAt(Context ctx, String gid, String gname, ArrayList<String> jids, ArrayList<String> remarks, String type, boolean isAT, boolean isManager) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(ctx, GroupMemberListActivity.class);

        bundle.putString("gid", gid);
        bundle.putString("gname", gname);
        bundle.putString("type", type);
        bundle.putSerializable("jids", jids);
        bundle.putSerializable("remarks", remarks);
        bundle.putBoolean("isAT", isAT);
        bundle.putBoolean("isManager", isManager);
        intent.putExtras(bundle);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_all_group_member);
        ButterKnife.bind(this);

        presenter = new GroupPresenterImpl(this, this);
        initData();
    }

    private void initData() {
        // Every start method puts a bundle, so getExtras() holds the keys read below.
        groupId = getIntent().getExtras().getString("gid");
        type = getIntent().getExtras().getString("type");
        groupName = getIntent().getExtras().getString("gname");
        groupType = getIntent().getExtras().getString("groupType");
        remarks = (ArrayList<String>) getIntent().getExtras().getSerializable("remarks");
        jids = (ArrayList<String>) getIntent().getExtras().getSerializable("jids");
        atMode = getIntent().getExtras().getBoolean("isAT", false);
        managerMode = getIntent().getExtras().getBoolean("isManager", false);

        // The "all" entry appears only when picking an @ target as a manager. onClickATSelectAll
        // checks the same condition again.
        mTvAll.setVisibility(atMode && managerMode ? View.VISIBLE : View.GONE);

        if (atMode) {
            // The logged-in user's jid is removed so you cannot @ yourself. remove changes nothing
            // if that jid is not in the list.
            jids.remove(getLoginJid());
        }
        if (selectManagerType.equals(type)) {
            mToolbar.setTitle(R.string.group_member_list_select_title);
        } else if (showAllMemberType.equals(type)) {
            // The count is taken after any self-removal. With five jids left, the formatted title
            // carries 5.
            mToolbar.setTitle(String.format(getString(R.string.group_member_list_title), jids.size()));
        } else if (deleteMemberType.equals(type)) {
            mToolbar.setTitle(R.string.group_member_list_delete_title);
        } else if (groupThunderSetOutDeathType.equals(type)) {
            mToolbar.setTitle("选择免死用户");
        } else if (thunderManySetPayForMemberType.equals(type)) {
            mToolbar.setTitle("设置赔钱用户");
        }

        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.ic_arrow_back_left_white);
        mToolbar.setNavigationOnClickListener(new GroupMemberListBackListener(this));
        mToolbar.setOnMenuItemClickListener(new GroupMemberListMenuListener(this));
        mEtSearch.addTextChangedListener(searchWatcher);
        // Passing an empty key builds the adapter with the full list before the database lookup
        // below runs.
        filterMembers("");
        //根据群jid获取群
        List<GroupChatsDb> groupChatsDbs = DataSupport.where("loginJid = ? and jid = ?", getLoginJid(), groupId).find(GroupChatsDb.class);
        if (groupChatsDbs != null && groupChatsDbs.size() > 0) {
            //本人在该群的昵称
            myNickname = groupChatsDbs.get(0).getMyNickName();
        }
        if (TextUtils.isEmpty(myNickname)) {
            //获取本地昵称
            myNickname = AccountHelper.getInstance(this).getNickName();
        }
    }

    /**
     * The field initializer creates this when the activity object is built, so it already exists
     * when initData registers it.
     */
    TextWatcher searchWatcher = new SearchTextWatcher(this);

    //按关键字过滤群成员
    final void filterMembers(String key) {
        // Nothing happens while jids is null. An empty key shows the whole list by passing jids
        // itself rather than a filtered copy.
        if (jids != null) {
            ArrayList<String> filteredList = new ArrayList<>();
            if (!TextUtils.isEmpty(key)) {
                // Each test is a case-sensitive substring check, tried in order: account, then
                // nickname, then remark. The remark is checked only when the member has no
                // nickname. For key "12", "12345@im" matches on its account, and "678@im" with
                // nickname "a12" matches on its nickname.
                for (String jid : jids) {
                    if (CommonUtils.getAccount(jid).contains(key)) {
                        filteredList.add(jid);
                    } else if (!TextUtils.isEmpty(nicknameMap.get(jid))) {
                        if (nicknameMap.get(jid).contains(key)) {
                            filteredList.add(jid);
                        }
                    } else if (!TextUtils.isEmpty(remarkMap.get(jid))) {
                        if (remarkMap.get(jid).contains(key)) {
                            filteredList.add(jid);
                        }
                    }
                }
            } else {
                filteredList = jids;
            }
            LogUtils.logError("备注数量：" + remarks);
            LogUtils.logError("用户数量：" + filteredList.toString());
            // The adapter is built only on the first call. It gets the list, the user's own jid,
            // the group id and a delete-mode flag taken from type. Later searches only swap its
            // data, so the settings applied here stay in place across searches.
            if (adapter == null) {
                adapter = new JidMemberAdapter(this, R.layout.item_group_member_list, filteredList, getLoginJid(), groupId, deleteMemberType.equals(type));
                adapter.setAllowEdit(managerMode);
                adapter.setSearchKey(groupType);
                adapter.setMembers(remarks);
                mListView.setAdapter(adapter);
                adapter.addItemViewDelegate(new GroupMemberListSelectListener(this));
                adapter.setSelectListener(new GroupMemberListMapListener(this));
            } else {
                adapter.setData(filteredList);
            }
        }
    }

    /**
     * 选择@所有人并返回
     */
    @OnClick(R.id.tv_all)
    void onClickATSelectAll() {
        if (CommonUtils.isFastClick()) {
            return;
        }
        if (atMode && managerMode) {
            // Posts event code 141 on EventBus with the localized "all" label and the value "all",
            // then closes this screen.
            EventBus.getDefault().post(new EventCommon(141, getString(R.string.group_member_list_at_all), "all"));
            finish();
        }
    }

    /**
     * 以群成员中的好友发起群聊
     */
    final void createGroupFromMembers() {
        // Runs only after the adapter exists and while at least one member is listed.
        if (adapter != null && jids.size() > 0) {
            ArrayList<String> lists = new ArrayList<>();
            String loginJid = getLoginJid();
            for (String jid : jids) {
                // This runs one database count per member. Only jids that have a FriendDb row
                // under the current login are passed on, and they are passed as bare accounts.
                if (!TextUtils.isEmpty(jid) && DataSupport.where("loginJid = ? and jid = ?", loginJid, jid).count(FriendDb.class) > 0) {
                    lists.add(CommonUtils.getAccount(jid));
                }
            }
            // Opens the group creation screen with those friends and the user's own nickname.
            CreateOrInviteGroupActivity.launchForGroup(GroupMemberListActivity.this, groupId, groupName, lists, myNickname, false);
        }
    }

    /**
     * 删除选中的成员：确认删除
     */
    final void deleteSelectedMembers() {
        if (adapter != null) {
            // The adapter returns the jids ticked in delete mode. A null or empty result shows a
            // toast instead of the dialog.
            List<String> selectedJids = adapter.hasItemViewDelegates();
            if (selectedJids == null || selectedJids.size() <= 0) {
                showToast(R.string.group_member_list_delete_not_empty);
            } else {
                AlertDialog dialog = new AlertDialog.Builder(this)
                        .setMessage(R.string.gropu_member_list_delete_dialog_content)
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.ok, new GroupMemberListInviteListener(this, selectedJids))
                        .create();
                dialog.show();
                // getButton returns the button only after show(), so the grey cancel colour has to
                // be set after the dialog is shown.
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#666666"));
            }

        }
    }

    /**
     * 设置群管理员：确认设置
     */
    final void confirmSetManager(String jid, String nickname) {
        // Each confirm method rejects an empty jid with a toast. Otherwise it formats the nickname
        // into the dialog message and passes the jid to the positive-button listener.
        if (TextUtils.isEmpty(jid)) {
            showToast("选择人员jid为空");
        } else {
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setMessage(String.format(getString(R.string.gropu_member_list_set_manager_dialog_content), nickname))
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.ok, new GroupMemberListMuteListener(this, jid))
                    .create();
            dialog.show();
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#666666"));
        }
    }

    final void setManager(String jid, String nickname) {
        // Unlike the confirm methods, this shows no dialog of its own. It passes the group id, the
        // user's own jid, the chosen jid and the nickname straight to the presenter.
        if (TextUtils.isEmpty(jid)) {
            showToast("选择人员jid为空");
        } else {
            //设置群员角色
            presenter.showTransferDialog(groupId, getLoginJid(), jid, nickname);
        }
    }

    /**
     * 设置免死：确认设置
     */
    final void confirmSetOutDeath(String jid, String nickname) {
        if (TextUtils.isEmpty(jid)) {
            showToast("选择人员jid为空");
        } else {
            // This positive-button listener receives both the jid and the nickname, whereas the
            // manager dialog's listener receives only the jid.
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setMessage(String.format(getString(R.string.gropu_member_list_set_out_death), nickname))
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.ok, new GroupMemberListDeleteListener(this, jid, nickname))
                    .create();
            dialog.show();
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#666666"));
        }
    }

    final void confirmSetPayForMember(String jid, String nickname) {
        if (TextUtils.isEmpty(jid)) {
            showToast("选择人员jid为空");
        } else {
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setMessage(String.format(getString(R.string.gropu_member_list_set_pay_for_member), nickname))
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.ok, new GroupMemberListRemoveListener(this, jid, nickname))
                    .create();
            dialog.show();
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#666666"));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only the delete and show-all types get a menu. For show-all, the menu is skipped while
        // picking an @ target; otherwise it is shown only for an empty groupType, the OPTION_0
        // group type, or a manager.
        if (deleteMemberType.equals(type)) {
            getMenuInflater().inflate(R.menu.delete_group_member_menu, menu);
        } else if (showAllMemberType.equals(type) && !atMode) {
            if (TextUtils.isEmpty(groupType) || AppConstants.OPTION_0.equals(groupType) || managerMode) {
                getMenuInflater().inflate(R.menu.show_all_group_member_menu, menu);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only promotion sets the static flag on GroupChatInfoActivity. Demotion, in
     * onRoleSetToMember, just closes this screen.
     */
    @Override
    public void onRoleSetToManager() {
        //通知上一级页面刷新
        GroupChatInfoActivity.needRefresh = true;
        finish();
    }

    @Override
    public void onRoleSetToMember() {
        finish();
    }

}
