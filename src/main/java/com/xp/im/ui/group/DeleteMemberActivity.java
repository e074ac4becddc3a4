/*
 * Shows a group's members in a searchable list so the user can pick some to remove. start() packs
 * the group jid, name and member list into extras, and initData() reads them back, wires the
 * toolbar and search box, and calls filterMembers(), which builds the adapter on the first call
 * and refreshes it after that. confirmDelete() takes the adapter's selection and asks for
 * confirmation, passing the selected jids to DeleteMemberConfirmClick. The activity is also the
 * presenter's RoleChangeView, and both of those callbacks close the screen.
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
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.model.bean.GroupMemberManageBean;
import com.xp.im.model.db.GroupChatsDb;
import com.xp.im.ui.group.member.GroupMemberManageAdapter;
import com.xp.im.ui.group.createmvp.GroupContract;
import com.xp.im.ui.group.createmvp.GroupPresenterImpl;
import com.xp.im.utils.AccountHelper;
import com.xp.im.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

public class DeleteMemberActivity extends BaseActivity implements GroupContract.RoleChangeView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.list_view)
    ListView mListView;
    @BindView(R.id.tv_all)
    TextView mTvAll;

    private String myNickName;
    private GroupMemberManageAdapter adapter = null;
    private ArrayList<GroupMemberManageBean> members = new ArrayList<GroupMemberManageBean>();

    GroupPresenterImpl presenter;
    String groupId;
    private String groupName;
    private String groupType;

    Map<String, String> jidToNickName = new HashMap<>();
    Map<String, String> jidToRemark = new HashMap<>();

    private boolean selectAllFlag = false;
    private boolean singleSelectFlag = false;


    /**
     * The member list goes into the bundle as a Serializable, so the caller must pass an ArrayList
     * whose elements can be serialized.
     */
    public static void start(Context context, String groupJid, String groupName, ArrayList<GroupMemberManageBean> membersRole) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, DeleteMemberActivity.class);
        bundle.putString("gid", groupJid);
        bundle.putString("gname", groupName);
        bundle.putSerializable("membersRole", membersRole);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_member);
        ButterKnife.bind(this);

        presenter = new GroupPresenterImpl(this, this);

        // initData() runs after ButterKnife.bind because it uses mToolbar, mEtSearch and
        // mListView, which are null until binding.
        initData();
    }


    @Override
    protected void onResume() {
        super.onResume();
        closeSoftkeyDone();
    }

    //初始化数据
    private void initData() {
        // This expects the extras that start() puts in; with no extras, getExtras() returns null
        // and these calls throw.
        groupId = getIntent().getExtras().getString("gid");
        groupName = getIntent().getExtras().getString("gname");
        // start() does not put this key, so after that launch groupType is null.
        groupType = getIntent().getExtras().getString("groupType");

        @SuppressWarnings("unchecked")
        ArrayList<GroupMemberManageBean> membersRole = (ArrayList<GroupMemberManageBean>) (getIntent().getExtras().getSerializable("membersRole"));
        // This replaces the empty list the field began with. If the extra is missing, members
        // becomes null and filterMembers() shows nothing.
        members = membersRole;

        mToolbar.setTitle(R.string.group_member_list_delete_title);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.ic_arrow_back_left_white);
        mToolbar.setNavigationOnClickListener(new DeleteMemberBackListener(this));
        mToolbar.setOnMenuItemClickListener(new DeleteMemberMenuListener(this));
        mEtSearch.addTextChangedListener(searchWatcher);

        filterMembers(""); //显示数据

        /**
         * 查找我在群里的昵称就显示此昵称，如果没有，才显示原来的
         */
        List<GroupChatsDb> groupChatsDbs = DataSupport.where("loginJid = ? and jid = ?", getLoginJid(), groupId).find(GroupChatsDb.class);
        // Only the first matching row is used. An empty nickname there still falls through to the
        // account nickname below.
        if (null != groupChatsDbs && groupChatsDbs.size() > 0) {
            myNickName = groupChatsDbs.get(0).getMyNickName();
        }
        if (TextUtils.isEmpty(myNickName)) {
            myNickName = AccountHelper.getInstance(this).getNickName();
        }
    }

    /**
     * Field initializers run before onCreate, so this watcher already exists when initData()
     * registers it, even though it is declared further down.
     */
    TextWatcher searchWatcher = new DeleteMemberSearchWatcher(this);

    /**
     * A non-empty key keeps members whose jid name, nickname or remark contains it, using a
     * case-sensitive contains. The else-if chain adds each member at most once. For example, the
     * key "li" matches the jid name "alice" through the first branch. An empty key shows every
     * member.
     */
    final void filterMembers(String key) {
        if (null != members) {
            ArrayList<GroupMemberManageBean> temps = new ArrayList<>();
            if (!TextUtils.isEmpty(key)) {
                for (GroupMemberManageBean m : members) {
                    if (CommonUtils.getNameFromJid(m.getJid()).contains(key)) {
                        temps.add(m);
                    } else if (!TextUtils.isEmpty(jidToNickName.get(m.getJid())) && jidToNickName.get(m.getJid()).contains(key)) { //查昵称
                        temps.add(m);
                    } else if (!TextUtils.isEmpty(jidToRemark.get(m.getJid()))) {//查备注
                        if (jidToRemark.get(m.getJid()).contains(key)) {
                            temps.add(m);
                        }
                    }
                }
            } else {
                // The adapter gets the activity's own list here, not a copy.
                temps = members;
            }
            if (adapter == null) {
                adapter = new GroupMemberManageAdapter(DeleteMemberActivity.this, R.layout.item_delete_member_list, temps, getLoginJid(), groupId, true);
                adapter.setAllowEdit(singleSelectFlag);
                adapter.setSearchKey(groupType);
                mListView.setAdapter(adapter);
                // Listeners are attached only when the adapter is first created. Later calls keep
                // them and only swap the data through updateData.
                adapter.setItemListener(new DeleteMemberItemClick(this));
                adapter.setSelectListener(new DeleteMemberSelectListener(this));
            } else {
                adapter.updateData(temps);
            }
        }
    }

    //删除群成员
    final void confirmDelete() {
        if (null != adapter) {
            // The list returned by hasItemViewDelegates is taken as the selected member jids and
            // handed to the confirm handler unchanged.
            List<String> selects = adapter.hasItemViewDelegates();
            if (null != selects && selects.size() > 0) {
                AlertDialog builder = new AlertDialog.Builder(this)
                        .setMessage(R.string.gropu_member_list_delete_dialog_content)
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.ok, new DeleteMemberConfirmClick(this, selects))
                        .create();
                builder.show();
                // AlertDialog creates its buttons only once it is shown, so getButton has to come
                // after show().
                builder.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#666666"));
            } else {
                showToast(R.string.group_member_list_delete_not_empty);
            }

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.delete_group_member_menu, menu);

        // Taps on these menu items reach DeleteMemberMenuListener, which is set on the toolbar in
        // initData().
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onRoleSetToManager() {
        // This raises the static refresh flag on GroupChatInfoActivity before closing.
        // onRoleSetToMember closes without it.
        GroupChatInfoActivity.needRefresh=true;
        finish();
    }


    @Override
    public void onRoleSetToMember() {
        finish();
    }

}
