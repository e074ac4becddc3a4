/*
 * Screen for picking friends, either to create a new group chat or to invite them into an existing
 * one. launchForJid starts create mode with the one-to-one chat partner excluded from picking.
 * launchForGroup starts invite mode with the group id, name and current members, who are shown
 * disabled. Friends for the current login are loaded from the local database, sorted by pinyin and
 * shown with letter headers and a side letter bar. createGroup runs creation off the main thread,
 * while submit sends invitations and asks the presenter to join the picked members.
 */
package com.xp.im.ui.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.xp.im.AppConstants;
import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.model.db.FriendDb;
import com.xp.im.ui.group.createmvp.GroupContract;
import com.xp.im.ui.group.createmvp.GroupPresenterImpl;
import com.xp.im.ui.main.MainActivity;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.FriendPinyinComparator;
import com.xp.im.utils.GlideImageLoader;
import com.xp.im.utils.adapter.SingleLayoutAdapter;
import com.xp.im.utils.adapter.ViewHolder;
import com.xp.im.utils.widget.SlideBar;
import com.xp.im.xmpp.XmppManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.litepal.crud.DataSupport;

public class CreateOrInviteGroupActivity extends BaseActivity implements GroupContract.GroupDetailView{
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.list_view)
    ListView mListView;
    @BindView(R.id.tv_dialog)
    TextView mTvDialog;
    @BindView(R.id.slidebar)
    SlideBar mSlidebar;
    @BindView(R.id.et_group_name)
    EditText mEtGroupName;

    /**
     * In invite mode this is the group id; in create mode it is absent, which is what initView
     * tests.
     */
    String groupId;
    List<FriendDb> friendList = new ArrayList();
    ContactSelectAdapter adapter = null;
    /**
     * The row checkboxes are drawn from this list, and createGroup and submit act only when it is
     * non-empty.
     */
    List<String> selectedJids = new ArrayList<String>();
    /**
     * Display names of the picked friends, used for the invitation notices sent in
     * onGroupDetailLoaded.
     */
    List<String> selectedNames = new ArrayList<String>();
    /**
     * Full jids that cannot be picked: the current members in invite mode and the chat partner in
     * create mode.
     */
    private ArrayList<String> existingJids = new ArrayList();
    private String jid;

    private String groupName;
    private boolean isVerify;
    private GroupPresenterImpl presenter;
    private String myNickName; // 每个群都有自己的昵称，这个自己的昵称，每个群都可以不一样，每个群默认都是自己的名字

    /**
     * 邀请好友入群
     * @param gid
     */
    public static void launchForGroup(Context context, String gid, String gName, ArrayList<String> jids, String myNameInGroup, boolean isVerify) {
        // Everything travels in the extras bundle. The jids passed here are bare names, and
        // initView adds the host to each.
        Intent intent = new Intent(context, CreateOrInviteGroupActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("gid", gid);
        bundle.putString("gname", gName);
        bundle.putStringArrayList("addedJids", jids);
        bundle.putString("myNameInGroup", myNameInGroup);
        bundle.putBoolean("isVerify", isVerify);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 创建群聊
     * @param context
     * @param jid
     */
    public static void launchForJid(Context context, String jid) {
        // Only the jid extra is set here, so gid, gname and the other keys read back as null in
        // initView.
        Intent selectContactIntent = new Intent(context, CreateOrInviteGroupActivity.class);
        selectContactIntent.putExtra("jid", jid);
        context.startActivity(selectContactIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_group_chat);
        ButterKnife.bind(this);

        presenter = new GroupPresenterImpl(this,this);
        initView();
        loadFriends();
    }

    private void initView() {
        mToolbar.setTitle(R.string.group_chat_create_title);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.ic_arrow_back_left_white);
        mToolbar.setNavigationOnClickListener(new CreateOrInviteFinishListener(this));
        mToolbar.setOnMenuItemClickListener(new CreateGroupMenuListener(this));
        mSlidebar.setTextView(mTvDialog);

        jid = getIntent().getStringExtra("jid");
        groupId = getIntent().getExtras().getString("gid");
        groupName = getIntent().getExtras().getString("gname");
        ArrayList<String> addedJids = getIntent().getExtras().getStringArrayList("addedJids");
        myNickName = getIntent().getExtras().getString("myNameInGroup");
        isVerify = getIntent().getExtras().getBoolean("isVerify", false);
        isVerify = false;

        // A missing nickname, including the literal text "null", falls back to the login nickname.
        if (TextUtils.isEmpty(myNickName) || "null".equals(myNickName)) {
            myNickName = getLoginNickName();
        }
        if (addedJids != null) {
            for (String tempJid : addedJids) {
                // For example, "bob" becomes "bob@" plus AppConstants.IM_HOST, the full-jid form
                // that convert compares against each row's jid.
                existingJids.add(tempJid + "@" + AppConstants.IM_HOST);
            }
        }
        // A group id means invite mode: no group name is needed, so the name field is hidden and
        // the title changes.
        if (!TextUtils.isEmpty(groupId)) {
            mEtGroupName.setVisibility(View.GONE);
            mToolbar.setTitle(R.string.group_chat_invite_title);
        }
        if (!TextUtils.isEmpty(jid)) {
            existingJids.add(jid);// 单聊对象不能再被选择
        }
    }

    private void loadFriends(){
        friendList.clear();
        // The query returns a new list, so the field is replaced. convert reads friendList to
        // check neighbouring rows, so it must be the same list, in the same order, as the
        // adapter's data.
        friendList = DataSupport.where("loginjid = ?", getLoginJid()).find(FriendDb.class);
        Collections.sort(friendList, new FriendPinyinComparator());
        if (adapter == null) {
            adapter = new ContactSelectAdapter(this, R.layout.item_create_group_chat_list, friendList);
            mListView.setAdapter(adapter);
            // The letter-bar listener is registered only once, together with the adapter.
            mSlidebar.setOnTouchingLetterChangedListener(new CreateGroupSlideBarListener(this));
        } else {
            adapter.replaceData(friendList);
        }
    }

    //建群
    final void createGroup(){
        // A blank group name falls back to the default name string. The progress dialog is shown
        // before the work is scheduled. CreateGroupSubscriber runs on the io scheduler, and
        // CreateGroupResultCallback receives the outcome on the main thread.
        if (selectedJids.size() > 0) {
            String nickName = mEtGroupName.getText().toString().trim();
            if (TextUtils.isEmpty(nickName)){
                nickName = getString(R.string.group_chat_create_default_name);
            }
            mProgressDialog.show();
            rx.Observable.create(new CreateGroupSubscriber(this,nickName))
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new CreateGroupResultCallback(this,nickName));
        } else {
            showToast(R.string.group_chat_create_select_friend);
        }
    }

    //邀请成员
    final void submit(){
        // In the verify branch, the names returned by getNameFromJid are joined with commas, so
        // two picks x and y give "x,y", and are sent as one request. Otherwise the XMPP invitation
        // goes out first, and then the presenter joins the same jids into the group.
        if (selectedJids.size() > 0) {
            if (isVerify){
                String memberVerifyIds = "";
                for (String s : selectedJids) {
                    memberVerifyIds = TextUtils.isEmpty(memberVerifyIds)?CommonUtils.getNameFromJid(s):memberVerifyIds + "," + CommonUtils.getNameFromJid(s);
                }
                presenter.addVerify(CommonUtils.getNameFromJid(groupId),getLoginAccount(),"0",memberVerifyIds,"");
            }else {
                XmppManager.getInstance().inviteMembers(groupId, groupName, selectedJids);
                inviteMembers(groupId);//邀请成员
            }
        } else {
            showToast(R.string.group_chat_create_select_friend);
        }
    }

    //邀请成员
    final void inviteMembers(String mGroupId){
        // This activity is passed as the view, so the presenter can report back through the
        // GroupDetailView callbacks.
        presenter.autoJoinGroup(mGroupId,selectedJids,this);
    }

    @Override
    public void onGroupDetailLoaded(String groupId) {
        // Reloads the group detail and marks GroupChatInfoActivity for refresh. It then posts one
        // normal_alert message per invited name, reading that this user invited that name to join
        // the group chat, signed with this user's nickname in the group.
        presenter.loadGroupDetail(CommonUtils.getNameFromJid(groupId));
        GroupChatInfoActivity.needRefresh = true;
        for (String name : selectedNames) {
            String content = "\"" + myNickName + "\"" + "邀请" + "\"" + name + "\"加入了群聊";
            MainActivity.xxService.getSmackable().sendGroupMessage(groupId, content, myNickName, "normal_alert", CommonUtils.getTimeStamp());
        }
        finish();
    }

    @Override
    public void onGroupJoined() {
        // The toast tells the user the request was submitted and awaits review, and the screen
        // then closes.
        showToast("已提交申请，请等待审核");
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.create_group_chat_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Adapter for the friend rows; it reads the activity's selectedJids, existingJids and
     * friendList directly.
     */
    class ContactSelectAdapter extends SingleLayoutAdapter<FriendDb> {
        final CreateOrInviteGroupActivity activity = CreateOrInviteGroupActivity.this;

        public ContactSelectAdapter(Context context, int layoutId, List<FriendDb> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, FriendDb bean, int position) {
            holder.setText2(R.id.tv_name, bean.getName())
                    .setText2(R.id.tv_type, bean.getPinyinFirstLetter())
                    .setChecked2(R.id.cb_select_delete, selectedJids.contains(bean.getJid()));

            // isOther rows load a bundled drawable id; all other rows load from the avatar path
            // without caching.
            if (bean.isOther) {
                GlideImageLoader.load(Glide.with(CreateOrInviteGroupActivity.this), bean.getAvatarResId(), (ImageView) holder.getView(R.id.iv_avatar));
            } else {
                GlideImageLoader.loadAvatarNoCache(Glide.with(CreateOrInviteGroupActivity.this), bean.getAvatarPath(), (ImageView) holder.getView(R.id.iv_avatar));
            }

            // The letter header is hidden when the row has no letter, shown on the first row,
            // hidden when the previous row has the same letter, and shown otherwise. For letters
            // A, A, B, the header appears on rows 0 and 2 only.
            if (TextUtils.isEmpty(bean.getPinyinFirstLetter())) {
                holder.setVisible(R.id.tv_type, false);
            } else if (position == 0) {
                holder.setVisible(R.id.tv_type, true);
            } else if (!TextUtils.isEmpty(bean.getPinyinFirstLetter())
                    && position - 1 >= 0
                    && bean.getPinyinFirstLetter().equals(friendList.get(position - 1).getPinyinFirstLetter())) {// 上一个存在，并且文字相同
                holder.setVisible(R.id.tv_type, false);

            } else {
                holder.setVisible(R.id.tv_type, true);
            }

            // The divider is hidden on the last row, shown when the letter is empty or matches the
            // next row, and hidden at the end of a letter group. For A, A, B it is visible on row
            // 0 and hidden on rows 1 and 2. The last-row test comes first, so
            // friendList.get(position + 1) is not reached on the last row.
            if (getCount() - 1 == position) {// 最后一个
                holder.setVisible(R.id.divider_line, false);
            } else if (TextUtils.isEmpty(bean.getPinyinFirstLetter())
                    || bean.getPinyinFirstLetter().equals(
                    friendList.get(position + 1).getPinyinFirstLetter())) {// 一样
                holder.setVisible(R.id.divider_line, true);
            } else {
                holder.setVisible(R.id.divider_line, false);
            }

            // 已在群内的成员不能再选择
            holder.setEnabled2(R.id.cb_select_delete, !existingJids.contains(bean.getJid()));
            // Disabling the whole row as well keeps a tap on the row from toggling an existing
            // member.
            holder.setEnabled2(R.id.rl_item,!existingJids.contains(bean.getJid()));
            // A new listener per bind carries this row's bean and holder, so a recycled view
            // toggles the right friend.
            holder.setOnClickListener2(R.id.rl_item, new CreateGroupSelectListener(this,bean,holder));
        }

    }
}
