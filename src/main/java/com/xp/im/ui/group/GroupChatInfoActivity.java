/*
 * Shows and edits one group chat's settings for the logged-in user: name, announcement, avatar,
 * own nickname, per-chat switches and the member grid. onCreate binds the views and runs initData.
 * initData reads the launch extras, starts two presenter requests and the server group query, and
 * restores the switches from the local FriendSettingDb and GroupChatsDb rows for this user and
 * group. Member data arrives later through showMembers, which sets memberRole. Every role-gated
 * click reads that field, so until members load those actions treat the user as an ordinary
 * member. Switch changes are written straight to the local database and posted on the EventBus,
 * while name, announcement and avatar changes go through the presenter or the XMPP service and are
 * sent to the group as JSON command messages.
 */
package com.xp.im.ui.group;

import static com.xp.im.AppConstants.OPTION_0;
import static com.xp.im.AppConstants.OPTION_1;
import static com.xp.im.AppConstants.OPTION_2;
import static com.xp.im.AppConstants.OPTION_3;
import static com.xp.im.AppConstants.OPTION_5;
import static com.xp.im.AppConstants.OPTION_6;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.model.bean.GroupMemberManageBean;
import com.xp.im.model.bean.GroupMembersBean;
import com.xp.im.model.db.FriendSettingDb;
import com.xp.im.model.db.GroupChatsDb;
import com.xp.im.model.event.EventCommon;
import com.xp.im.ui.chat.activity.BecomeVipGroupActivity;
import com.xp.im.ui.chat.game.GameCaiSettingActivity;
import com.xp.im.ui.chat.game.GameCowSettingActivity;
import com.xp.im.ui.chat.game.GameHuNanSettingActivity;
import com.xp.im.ui.chat.game.GameThunderSerialSettingActivity;
import com.xp.im.ui.chat.game.GameThunderSettingActivity;
import com.xp.im.ui.chat.presenter.ChatContract;
import com.xp.im.ui.chat.presenter.ChatPresenter;
import com.xp.im.ui.common.SelectPictureActivity;
import com.xp.im.ui.group.createmvp.GroupContract;
import com.xp.im.ui.group.createmvp.GroupPresenterImpl;
import com.xp.im.ui.group.member.GroupMembersAdapter;
import com.xp.im.ui.main.MainActivity;
import com.xp.im.utils.AccountHelper;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.GlideImageLoader;
import com.xp.im.utils.LogUtils;
import com.xp.im.utils.widget.NoScrollGridView;
import com.xp.im.xmpp.XmppManager;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.litepal.crud.DataSupport;

/**
 * 群聊设置修改
 */
public class GroupChatInfoActivity extends BaseActivity implements
        CompoundButton.OnCheckedChangeListener, ChatContract.MessageView, GroupContract.GroupMembersView {
    /**
     * Public and static, so other code can ask for a member reload. onCreate clears it, and
     * onResume reloads the members and clears it again when it is set.
     */
    public static boolean needRefresh = false;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_group_name)
    TextView mTvGroupName;
    @BindView(R.id.tv_group_id)
    TextView mTvGroupId;
    @BindView(R.id.tv_group_announcement)
    TextView mTvGroupAnnouncement;
    @BindView(R.id.cb_show_member_nickname)
    CheckBox mCbShowMemberNickname;
    @BindView(R.id.tv_group_my_name)
    TextView mTvGroupMyName;
    @BindView(R.id.tv_auto_clear_msg)
    TextView mTvAutoClearMsg;
    @BindView(R.id.cb_private_chat)
    CheckBox mCbPrivateChat;
    @BindView(R.id.cb_save_to_contacks)
    CheckBox mCbSaveToContacks;
    @BindView(R.id.cb_top_chat)
    CheckBox mCbTopChat;
    @BindView(R.id.cb_not_disturb)
    CheckBox mCbNotDisturb;
    @BindView(R.id.btn_delete_and_exit)
    AppCompatButton mBtnDeleteAndExit;
    @BindView(R.id.iv_group_img)
    ImageView mIvGroupImg;
    @BindView(R.id.grid_view)
    NoScrollGridView mGridView;
    @BindView(R.id.ll_group_vip)
    RelativeLayout mLlGroupVip;
    @BindView(R.id.ll_group_qr_code)
    RelativeLayout mLlGroupQrCode;
    @BindView(R.id.ll_group_manage)
    LinearLayout mLlGroupManage;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;
    @BindView(R.id.ll_game_setting)
    LinearLayout mLlGameSetting;
    @BindView(R.id.tv_verify)
    TextView mTvVerify;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    /**
     * Own nickname in this group, taken from the launch extra. It is shown, prefilled in the
     * nickname dialog and sent as the sender nickname of command messages.
     */
    String myNickName;
    GroupPresenterImpl presenter;
    @BindView(R.id.tv_invite)
    TextView mTvInvite;
    @BindView(R.id.tv_member_count)
    TextView mTvMemberCount;
    @BindView(R.id.ll_group_my_name)
    LinearLayout mLlGroupMyName;
    @BindView(R.id.ll_group_name)
    LinearLayout mLlGroupName;
    @BindView(R.id.divider_top_chat)
    View dividerTopChat;
    @BindView(R.id.divider_vip)
    View mDividerVip;
    @BindView(R.id.divider_game_setting)
    View mDividerGameSetting;
    @BindView(R.id.divider_announment)
    View mDividerAnnounment;
    /**
     * The single settings row for this user and group. initData either loads it or creates and
     * saves one with default values.
     */
    private FriendSettingDb friendSetting;
    /**
     * Second presenter. It sends the not-disturb request on launch and the not-disturb toggle; its
     * reply comes back through showMessage.
     */
    private ChatPresenter settingPresenter;
    /**
     * Local group row. It stays null when none exists, in which case initData closes the screen;
     * message type 157 reloads it.
     */
    GroupChatsDb groupChat;
    /**
     * Nickname and formatted jid of the member flagged with pardon "1" in the last showMembers
     * call; if several are flagged, the last one wins. Both are passed to two of the game setting
     * screens.
     */
    private String pardonNickName;
    private String pardonJid;
    private GroupMembersAdapter memberAdapter = null;
    /**
     * Members shown in the grid: at most 38 or 39 real members, followed by one or two empty
     * beans.
     */
    private List<GroupMembersBean> gridMembers = new ArrayList<>();
    /**
     * Set from the "isAT" extra. In this mode the screen stays invisible and hands over to the
     * member list as soon as members arrive.
     */
    private boolean isAtMode = false;

    /**
     * The extra keys written here must match the ones initData reads.
     */
    public static void start(Context context, String groupId, String groupName, String myNickName) {
        Intent intent = new Intent(context, GroupChatInfoActivity.class);
        intent.putExtra("groupid", groupId);
        intent.putExtra("gname", groupName);
        intent.putExtra("nickNameInGroup", myNickName);
        context.startActivity(intent);
    }

    /**
     * Same as start, but also passes the flag that sends the screen straight on to the member list
     * for picking a member.
     */
    public static void startWithAt(Context context, String groupId, String groupName, String myNickName, boolean isAt) {
        Intent intent = new Intent(context, GroupChatInfoActivity.class);
        intent.putExtra("groupid", groupId);
        intent.putExtra("gname", groupName);
        intent.putExtra("nickNameInGroup", myNickName);
        intent.putExtra("isAT", isAt);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_detail);
        ButterKnife.bind(this);
        // Clears any refresh request left over from an earlier instance, since initData loads the
        // members fresh anyway.
        needRefresh = false;
        initData();
    }

    private void initData() {
        mToolbar.setTitle(R.string.group_detail_title);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.ic_arrow_back_left_white);
        mToolbar.setNavigationOnClickListener(new GroupChatInfoFinishListener(this));

        groupId = getIntent().getStringExtra("groupid");
        groupName = getIntent().getStringExtra("gname");
        myNickName = getIntent().getStringExtra("nickNameInGroup");
        isAtMode = getIntent().getBooleanExtra("isAT", false);
        presenter = new GroupPresenterImpl(this, this);
        settingPresenter = new ChatPresenter(this, this);
        // Both requests use the formatted group jid, while the database lookups below use the raw
        // groupId extra.
        settingPresenter.retryRequest(getLoginJid(), "", CommonUtils.formatJid(groupId));
        presenter.loadMembers(CommonUtils.formatJid(groupId));
        if (isAtMode) {
            // INVISIBLE keeps the layout but shows nothing, so no content flashes before
            // showMembers forwards to the member list.
            mLlRoot.setVisibility(View.INVISIBLE);
        }
        mTvGroupName.setText(groupName);
        mTvGroupMyName.setText(myNickName);
        // These listeners are attached before the saved states are applied below. Each box
        // restored to checked therefore fires onCheckedChanged once, writing its value back and
        // posting its event.
        mCbNotDisturb.setOnCheckedChangeListener(this);
        mCbTopChat.setOnCheckedChangeListener(this);
        mCbSaveToContacks.setOnCheckedChangeListener(this);
        mCbShowMemberNickname.setOnCheckedChangeListener(this);
        mCbPrivateChat.setOnCheckedChangeListener(this);
        // 当前登录用户id，群jid
        List<FriendSettingDb> friendSettings = DataSupport
                .where("loginJid = ? and jid = ?", getLoginJid(), groupId)
                .find(FriendSettingDb.class);
        // With no row yet, a default one is saved that shows member nicknames and takes the
        // account-wide auto-clear time and text.
        if (friendSettings != null && friendSettings.size() > 0) {
            friendSetting = friendSettings.get(0);
        } else {
            friendSetting = new FriendSettingDb();
            friendSetting.setLoginJid(getLoginJid());
            friendSetting.setJid(groupId);
            friendSetting.setDisplayMemberNickname("1");
            friendSetting.setAutoClearTime(AccountHelper.getInstance(mContext).getAutoClearTime());
            friendSetting.setAutoClearText(AccountHelper.getInstance(mContext).getAutoClearText());
            friendSetting.save();
        }
        List<GroupChatsDb> groupChats = DataSupport
                .where("loginJid = ? and jid = ?", getLoginJid(), groupId)
                .find(GroupChatsDb.class);
        // Everything that depends on the group row is filled in here; without a row the screen
        // shows a toast and closes.
        if (groupChats != null && groupChats.size() > 0) {
            groupChat = groupChats.get(0);
            mTvGroupAnnouncement.setText(CommonUtils.toDisplayText(groupChats.get(0).getAnnounment()));
            mCbNotDisturb.setChecked("1".equals(friendSetting.getDisturb()));
            mCbTopChat.setChecked("1".equals(friendSetting.getTopChat()));
            mCbPrivateChat.setChecked("1".equals(friendSetting.getPrivateChat()));
            mCbSaveToContacks.setChecked("1".equals(friendSetting.getSaveToContacts()));
            mCbShowMemberNickname.setChecked("1".equals(friendSetting.getDisplayMemberNickname()));
            onAvatarChanged(groupChats.get(0).getIconPath());
            mTvGroupId.setText(String.valueOf(groupChats.get(0).getGroupId()));
            announcement = groupChats.get(0).getAnnounment();
            loadGroupFromServer();
            tvGameName.setText("游戏设置");
            // For a non-empty group type other than OPTION_0, auto-clear is set to one hour
            // (3600000 ms) every time this screen opens. This overwrites the value in the stored
            // row.
            if (!TextUtils.isEmpty(groupChats.get(0).getGroupType()) &&
                    !OPTION_0.equals(groupChats.get(0).getGroupType())) {
                friendSetting.setAutoClearTime(3600000L);
                friendSetting.setAutoClearText(String.format(getString(R.string
                        .group_detail_auto_clear_msg_dialog), "1小时"));
                friendSetting.updateAll("loginJid = ? and jid = ?", getLoginJid(),
                        groupId);
            }
            // The QR code row and the top-chat switch with its divider appear only when the type
            // equals OPTION_0.
            mLlGroupQrCode.setVisibility(OPTION_0.equals(groupChat.getGroupType()) ? View.VISIBLE : View.GONE);
            mCbTopChat.setVisibility(OPTION_0.equals(groupChats.get(0).getGroupType()) ? View.VISIBLE : View.GONE);
            dividerTopChat.setVisibility(!OPTION_0.equals(groupChats.get(0).getGroupType()) ?
                    View.GONE : View.VISIBLE);
            // An empty stored text falls back to the default label; otherwise setAutoClearMessage
            // shows it with its middle word highlighted.
            if (TextUtils.isEmpty(friendSetting.getAutoClearText())) {
                mTvAutoClearMsg.setText(R.string.privacy_setting_auto_clear_msg_default);
            } else {
                setAutoClearMessage(friendSetting.getAutoClearText());
            }
        } else {
            // By this point the settings row has already been saved and loadMembers has started.
            // showMembers ignores that result because groupChat stays null.
            showToastLong("您已被移除该群或该群已解散");
            finish();
        }
    }

    private void loadGroupFromServer() {
        // Runs the query on the IO scheduler and hands the result to GroupAnnouncementSubscriber
        // on the main thread, so the subscriber can touch views.
        XmppManager.getInstance().queryGroupInfo(groupId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new GroupAnnouncementSubscriber(this));
    }

    @OnClick(R.id.ll_group_vip)
    void onClickVip() {
        BecomeVipGroupActivity.start(mContext, groupId);
    }

    @OnClick({R.id.ll_group_name})
    void onClickChangeName() {
        // memberRole is set only by showMembers. The dialog therefore opens only for role "10",
        // and only after members have loaded; otherwise the click does nothing.
        if ("10".equals(memberRole)) {
            final EditText et = new EditText(this);
            et.setMaxLines(2);
            et.setText(groupName);
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.group_detail_name_input_dialog_title)
                    .setView(et, 40, 30, 40, 0)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.ok, new ChangeGroupNameListener(this, et))
                    .create();
            dialog.show();
            // getButton returns the button only after show(), which is why the button is coloured
            // after the dialog is shown.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#666666"));
            showSoftKeyboard(et);
        }
    }

    @OnClick(R.id.ll_group_announcement)
    void onClickChangeAnnounce() {
        String groupType = groupChat.getGroupType();
        // Empty or OPTION_0 types edit a plain announcement, other types the game announcement;
        // editing is allowed only for role "10".
        if (TextUtils.isEmpty(groupType) || OPTION_0.equals(groupType)) {
            EditAnnounActivity.start(this, announcement, "10".equals(memberRole));
        } else {
            EditGameAnnounActivity.start(this, announcement, "10".equals(memberRole));
        }
    }

    @OnClick(R.id.ll_group_manage)
    void onClickGroupManage() {
        // Passes the current memberManageList, which showMembers rebuilds on every call.
        GroupManageActivity.launch(this, groupId, groupChat.getRoomId(), groupChat.getGroupType(),
                String.valueOf(groupChat.getGroupId()), memberManageList);
    }

    @OnClick(R.id.ll_invite)
    void onClickkInvite() {
        String groupType = groupChat.getGroupType();
        // Verification is needed only in a group with a non-empty type other than OPTION_0, and
        // only for roles other than "10" and "20". For example, type OPTION_1 with role "30" gives
        // true, while an OPTION_0 group never needs it. Before members load, memberRole is null,
        // which also counts as neither role.
        boolean needVerify = !TextUtils.isEmpty(groupType) && !OPTION_0.equals(groupType)
                && !"10".equals(memberRole) && !"20".equals(memberRole);
        CreateOrInviteGroupActivity.launchForGroup(this, groupId, groupName, new ArrayList<String>(),
                myNickName, needVerify);
    }

    @OnClick(R.id.ll_group_my_img)
    void onClickModifyImg() {
        if ("10".equals(memberRole)) {
            // onActivityResult matches request code 129 and uploads the chosen picture.
            SelectPictureActivity.startForResult(this, true, 129);
        }
    }

    @OnClick(R.id.ll_group_game_setting)
    void onClickGameSetting() {
        // Ignores a fast second tap, so the setting screen does not open twice.
        if (CommonUtils.isFastClick()) {
            return;
        }
        // Each known game type opens its own setting screen, and each one requires role "10". Any
        // other type, including OPTION_0 or empty, only shows the no-permission toast.
        if (OPTION_1.equals(groupChat.getGroupType())) {
            if ("10".equals(memberRole)) {
                GameThunderSettingActivity.start(mContext, groupChat.getRedPackAmount(),
                        groupChat.getMultiple(), groupChat.getRedPackTotle(),
                        groupChat.getJid(), memberManageList, pardonNickName, pardonJid);
            } else {
                showToast("无权限操作");
            }
        } else if (OPTION_3.equals(groupChat.getGroupType())) {
            if ("10".equals(memberRole)) {
                GameThunderSerialSettingActivity.start(mContext, groupChat.getJid(), groupChat.getRoomId(),
                        groupChat.getRedPackAmount(), memberManageList);
            } else {
                showToast("无权限操作");
            }
        } else if (OPTION_2.equals(groupChat.getGroupType())) {
            if ("10".equals(memberRole)) {
                GameCowSettingActivity.start(mContext, groupChat.getJid(), groupChat.getRoomId());
            } else {
                showToast("无权限操作");
            }
        } else if (OPTION_5.equals(groupChat.getGroupType())) {
            if ("10".equals(memberRole)) {
                GameCaiSettingActivity.start(mContext, groupChat.getJid(), groupChat.getRoomId(), memberManageList);
            } else {
                showToast("无权限操作");
            }
        } else if (OPTION_6.equals(groupChat.getGroupType())) {
            if ("10".equals(memberRole)) {
                GameHuNanSettingActivity.start(mContext, groupChat.getJid(), groupChat.getRoomId(),
                        memberManageList, pardonNickName, pardonJid);
            } else {
                showToast("无权限操作");
            }
        } else {
            showToast("无权限操作");
        }
    }

    @OnClick(R.id.ll_group_my_name)
    void onClickGroupMyName() {
        // Unlike the group name, any member can open this dialog for their own nickname;
        // MyNickNameDialogListener applies what is entered.
        final EditText et = new EditText(this);
        et.setMaxLines(2);
        et.setText(myNickName);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.group_detail_nickname_in_group_dialog_title)
                .setView(et, 40, 30, 40, 0)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, new MyNickNameDialogListener(this, et))
                .create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#666666"));
        showSoftKeyboard(et);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        try {
            // A fresh object that carries only the field changed by this box, so the updateAll
            // below writes that change to this user's row for the group.
            FriendSettingDb setVale = new FriendSettingDb();
            switch (buttonView.getId()) {
                case R.id.cb_top_chat://聊天置顶
                    setVale.setTopChat(isChecked ? "1" : "0");
                    org.greenrobot.eventbus.EventBus.getDefault().post(new EventCommon(120));//通知聊天页面刷新UI
                    break;
                case R.id.cb_not_disturb://消息免打扰
                    setVale.setDisturb(isChecked ? "1" : "0");
                    org.greenrobot.eventbus.EventBus.getDefault().post(new EventCommon(120));//通知聊天页面刷新UI
                    settingPresenter.removeItem(getLoginJid(), "", isChecked ? "1" : "0",
                            groupId.split("@")[0]);
                    break;
                case R.id.cb_save_to_contacks://保存到通讯录
                    setVale.setSaveToContacts(isChecked ? "1" : "0");
                    break;
                case R.id.cb_show_member_nickname://显示群成员昵称
                    setVale.setDisplayMemberNickname(isChecked ? "1" : "0");
                    org.greenrobot.eventbus.EventBus.getDefault().post(new EventCommon(126, isChecked));//通知聊天页面刷新UI
                    break;
                case R.id.cb_private_chat://阅后即焚
                    // Turning this on sets three-minute auto-clear (180000 ms) with its label;
                    // turning it off sets the not-set label and time -1. This case saves the row
                    // itself, and the shared updateAll after the switch then writes the same
                    // values.
                    setVale.setPrivateChat(isChecked ? "1" : "0");
                    if (isChecked) {
                        setVale.setAutoClearText(String.format(getString(R.string
                                .group_detail_auto_clear_msg_dialog), "3分钟"));
                        setVale.setAutoClearTime(180000L);
                    } else {
                        setVale.setAutoClearText(getString(R.string
                                .group_detail_auto_clear_msg_not));
                        setVale.setAutoClearTime(-1);
                    }
                    setVale.updateAll("loginJid = ? and jid = ?", getLoginJid(), groupId);
                    org.greenrobot.eventbus.EventBus.getDefault().post(new EventCommon(151,
                            isChecked));//通知聊天页面刷新UI
                    break;
                default:
                    LogUtils.logError("获取 id 分类错误：" + buttonView.getId());
                    break;
            }
            // Every case ends here. An exception from the database or the presenter is only
            // logged, and the checkbox keeps the state the user gave it.
            setVale.updateAll("loginJid = ? and jid = ?", getLoginJid(), groupId);
        } catch (Exception e) {
            LogUtils.logError("onCheckedChanged  更改出错： " + e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result except a cancel is handled, and data is read without a null check, so the
        // screens started for a result must return an Intent.
        if (resultCode != RESULT_CANCELED) {
            if (129 == requestCode) {
                // The picture screen returns the chosen file under "path"; the upload uses the
                // local part of the group id.
                String picPath = data.getStringExtra("path");
                presenter.uploadAvatar(groupId.split("@")[0], picPath);
            }
            if (132 == requestCode) {
                // A result with request code 132 carries the edited announcement under "content".
                // It is written to the room's XMPP description field, shown, stored locally and
                // sent to the group as a "group_announ" command message.
                String announ = data.getStringExtra("content");
                MainActivity.xxService.getSmackable().configureRoom(groupId, "muc#roomconfig_roomdesc",
                        announ);
                announcement = announ;
                mTvGroupAnnouncement.setText(CommonUtils.toDisplayText(announcement));
                // A group with a non-empty type other than OPTION_0 shows the text "[图片]" in place
                // of the announcement.
                if (!TextUtils.isEmpty(groupChat.getGroupType()) && !OPTION_0.equals(groupChat
                        .getGroupType())) {
                    mTvGroupAnnouncement.setText("[图片]");
                }
                mTvGroupAnnouncement.setVisibility(TextUtils.isEmpty(announcement)
                        ? View.GONE : View.VISIBLE);
                // A fresh object that holds only the announcement and is updated by row id, so the
                // other stored columns are left as they are.
                GroupChatsDb groupChatInfo = new GroupChatsDb();
                groupChatInfo.setAnnounment(announcement);
                groupChatInfo.update(groupChat.getId());
                JSONObject ob = new JSONObject();
                ob.put("type", "group_announ");
                ob.put("value", announ);
                ob.put("id", groupId);
                MainActivity.xxService.getSmackable().sendGroupMessage(groupId,
                        ob.toJSONString(), myNickName, "cmd", CommonUtils.getCurrentTime());
            }
        } else {
            LogUtils.logError("拍照或选择图片失败.......");
        }
    }

    @OnClick(R.id.btn_delete_and_exit)
    void onClickDeleteAndExit() {
        // The flag is true for every role except "10", and also before the members have loaded.
        presenter.showDismissDialog(groupId, getLoginJid(), !"10".equals(memberRole));
    }

    @OnClick(R.id.ll_group_clear_chat_history)
    void onClickClearChatHistory() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(R.string.group_detail_clear_chat_history_msg)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.group_detail_clear_chat_history_msg_clear,
                        new ClearChatHistoryListener(this))
                .create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#666666"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.RED);
    }

    @OnClick(R.id.ll_group_auto_clear_setting)
    void onClickAutoClearSetting() {
        // Only empty or OPTION_0 groups may pick a time. Other types keep the one-hour value set
        // in initData, and the click does nothing.
        if (TextUtils.isEmpty(groupChat.getGroupType()) || OPTION_0.equals(groupChat.getGroupType())) {
            final String[] items = getResources().getStringArray(R.array.group_detail_chat_auto_clear_dialog_item);
            // Matches the items array by index; AutoClearTimeListener receives both arrays and
            // pairs the picked item with its value.
            final int[] times = new int[]{0, 1, 12, 24, 72, 168};
            android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(this)
                    .setTitle(R.string.group_detail_auto_clear_dialog_title)
                    .setItems(items, new AutoClearTimeListener(this, items, times))
                    .create();
            dialog.show();
        }
    }

    final void setAutoClearMessage(String autoClearMG) {
        try {
            String[] tmpMg = autoClearMG.split(" ");
            // Only text of exactly three space-separated words is styled: the middle word is used
            // as a pattern and every match is coloured black. For example, "清除 3分钟 消息" colours
            // "3分钟"; text with two or four words is shown plain.
            if (tmpMg.length == 3) {
                SpannableString spannableString = new SpannableString(autoClearMG);
                // The word is compiled as a regex, so regex characters in it change what matches.
                // An invalid pattern throws, and the catch below shows the plain text.
                Pattern p = Pattern.compile(tmpMg[1]);
                Matcher m = p.matcher(spannableString);
                while (m.find()) {
                    int start = m.start();
                    int end = m.end();
                    spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), start, end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                mTvAutoClearMsg.setText(spannableString);
            } else {
                mTvAutoClearMsg.setText(autoClearMG);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mTvAutoClearMsg.setText(autoClearMG);
            LogUtils.logError("GroupChatInfoActivity setAutoClearMsg error: " + e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads members on return only when some code has set the static flag. Clearing it first
        // means a later resume skips the reload.
        if (needRefresh) {
            needRefresh = false;
            if (presenter != null) {
                if (members != null) {
                    members.clear();
                }
                presenter.loadMembers(CommonUtils.formatJid(groupId));
            }
        }
    }

    @Override
    public void onMessageReceive(EventCommon message) {
        try {
            // Type 132 carries a member jid in msg and a new role in msg2. The first matching
            // entry in memberManageList gets the new role, then the members reload.
            if (132 == message.getType()) {//更安权限
                for (GroupMemberManageBean gmmb : memberManageList) {
                    if (!TextUtils.isEmpty(gmmb.getJid()) && gmmb.getJid().equals(message
                            .getMsg())) {
                        gmmb.setRole(message.getMsg2());
                        break;
                    }
                }
                if (presenter != null) {
                    if (members != null) {
                        members.clear();
                    }
                    presenter.loadMembers(CommonUtils.formatJid(groupId));
                }
            } else if (133 == message.getType()) {
                if (presenter != null) {
                    if (members != null) {
                        members.clear();
                    }
                    presenter.loadMembers(CommonUtils.formatJid(groupId));
                }
            } else if (157 == message.getType()) {
                List<GroupChatsDb> groupChats = DataSupport
                        .where("loginJid = ? and jid = ?", getLoginJid(), groupId)
                        .find(GroupChatsDb.class);
                if (groupChats != null && groupChats.size() > 0) {
                    groupChat = groupChats.get(0);
                }
            } else if (message.getType() == 161) {
                // Type 161 reloads without clearing members first; showMembers clears the list
                // itself before refilling it.
                presenter.loadMembers(CommonUtils.formatJid(groupId));
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logError("GroupSetManagerActivity onMessageReceive error: " + e);
        }
    }

    @Override
    public void onAvatarChanged(String avatarUrl) {
        // Called from initData with the stored icon path and also as a view callback.
        GlideImageLoader.loadGroupImg(com.bumptech.glide.Glide.with(this), avatarUrl, mIvGroupImg);
    }

    @Override
    public void onNameChanged(String groupName) {
        // Sends the new name to the group as a JSON command message with type "group_img", the
        // name as its value and the group jid as its id.
        JSONObject ob = new JSONObject();
        ob.put("type", "group_img");
        ob.put("value", groupName);
        ob.put("id", groupId);
        MainActivity.xxService.getSmackable().sendGroupMessage(groupId,
                ob.toJSONString(), myNickName, "cmd", CommonUtils.getCurrentTime());
    }

    /**
     * Own affiliation in this group; null until showMembers finds the login jid among the members.
     * Throughout this screen "10" is treated as owner and "20" as admin.
     */
    String memberRole;
    /**
     * Ordered member list built by showMembers: owner first, the pardoned member second if there
     * is one, then admins, then the rest.
     */
    List<GroupMembersBean> members = new ArrayList<>();
    /**
     * Jids of members in the same order, handed to the member list screens.
     */
    ArrayList<String> memberJids = new ArrayList<>();
    /**
     * Jid, affiliation and pardon of each member in the same order, handed to the management and
     * game setting screens.
     */
    ArrayList<GroupMemberManageBean> memberManageList = new ArrayList<>();
    String groupName;
    String groupId;
    /**
     * Raw announcement text; the view shows its display form.
     */
    String announcement;

    @Override
    public void showMembers(List<GroupMembersBean> membersBeen) {
        // Drops null results and any result that arrives after initData found no group row.
        if (membersBeen == null || groupChat == null) {
            return;
        }
        members.clear();
        // 当前登录用户在群中角色
        String nickName = getLoginJid();
        GroupMembersBean owner = new GroupMembersBean();
        GroupMembersBean noTalking = null;
        boolean isOwerOrAdmin = false;
        // Affiliation "10" becomes the owner even if pardoned. Otherwise pardon "1" takes the
        // single no-talking slot, even for an admin. Admins are inserted at the front, so they end
        // up in reverse order of arrival, and everyone else is appended. For example, [A(20), B,
        // C(10), D(20)] gives [D, A, B], then [C, D, A, B] once the owner is inserted.
        for (GroupMembersBean bean : membersBeen) {
            if ("10".equals(bean.getAffiliation())) {//是否群主
                owner = bean;
            } else if ("1".equals(bean.getPardon())) {//是否禁言
                pardonNickName = bean.getNickName();
                pardonJid = CommonUtils.formatJid(bean.getJid());
                noTalking = bean;
            } else if ("20".equals(bean.getAffiliation())) {//管理员则放在前面显示
                members.add(0, bean);
            } else {
                members.add(bean);
            }
            // Compares the login jid with each member jid to learn this user's role and switch the
            // rows that depend on it.
            if (nickName.equals(bean.getJid())) {
                memberRole = bean.getAffiliation();
                mLlGroupManage.setVisibility("10".equals(memberRole) ? View.VISIBLE : View.GONE);
                mDividerAnnounment.setVisibility("10".equals(memberRole) ? View.VISIBLE : View
                        .GONE);
                isOwerOrAdmin = "10".equals(memberRole) || "20".equals(memberRole);
                if ("10".equals(memberRole)) {
                    mBtnDeleteAndExit.setText(R.string.group_detail_owner_dismiss);
                }
                mLlGroupVip.setVisibility(View.GONE);
                mDividerVip.setVisibility(View.GONE);
                mLlGameSetting.setVisibility(!TextUtils.isEmpty(groupChat.getGroupType()) &&
                        !OPTION_0.equals(groupChat.getGroupType()) && "10".equals(memberRole) ? View.VISIBLE : View.GONE);
                mTvVerify.setVisibility(!TextUtils.isEmpty(groupChat.getGroupType()) &&
                        !OPTION_0.equals(groupChat.getGroupType()) && ("10".equals(memberRole)
                        || "20".equals(memberRole)) ? View.VISIBLE : View.GONE);
            }
        }
        mBtnDeleteAndExit.setVisibility(View.VISIBLE);
        // If no member has affiliation "10", an empty bean is inserted here, and it counts toward
        // the member count.
        members.add(0, owner);
        if (noTalking != null) {
            members.add(1, noTalking);
        }
        mTvMemberCount.setText(String.format(getString(R.string.group_detail_member_count),
                String.valueOf(members.size())));
        // nicks skips the login user, so it can be one shorter than memberJids; null remarks
        // become empty strings.
        ArrayList<String> nicks = new ArrayList<>();
        memberJids.clear();
        memberManageList.clear();
        nicks.clear();
        for (GroupMembersBean item : members) {
            memberJids.add(item.getJid());
            if (!getLoginJid().equals(item.getJid())) {
                if (item.getRemark() == null) {
                    nicks.add("");
                } else {
                    nicks.add(item.getRemark());
                }
            }
            memberManageList.add(new GroupMemberManageBean(item.getJid(), item.getAffiliation(),
                    item.getPardon()));
        }
        // finish() does not stop this method, so the grid below is still built before the screen
        // closes.
        if (isAtMode) {
            GroupMemberListActivity.startForAt(this, groupId, groupName, memberJids, nicks,
                    "type_show_all_member", true, isOwerOrAdmin);
            finish();
        }
        gridMembers.clear();
        // 38 slots for roles "10" and "20", 39 otherwise; both group-type branches give the same
        // numbers. For example, with 50 members and role "20", the first 38 go into the grid.
        int capacity = 39;
        if (OPTION_0.equals(groupChat.getGroupType())) {
            if ("10".equals(memberRole) || "20".equals(memberRole)) {
                capacity = 38;
            } else {
                capacity = 39;
            }
        } else {
            if ("10".equals(memberRole) || "20".equals(memberRole)) {
                capacity = 38;
            } else {
                capacity = 39;
            }
        }
        if (members.size() > capacity) {
            for (int i = 0; i < capacity; i++) {
                gridMembers.add(members.get(i));
            }
        } else {
            gridMembers.addAll(members);
        }
        // One empty bean always follows the members. Roles "10" and "20" get a second one and
        // showDelButton set to true, and the adapter receives both the list and the flag.
        gridMembers.add(new GroupMembersBean());
        boolean showDelButton = false;
        if (OPTION_0.equals(groupChat.getGroupType())) {
            if ("10".equals(memberRole) || "20".equals(memberRole)) {
                gridMembers.add(new GroupMembersBean());
                showDelButton = true;
            } else {
                showDelButton = false;
            }
        } else {
            if ("10".equals(memberRole) || "20".equals(memberRole)) {
                gridMembers.add(new GroupMembersBean());
                showDelButton = true;
            } else {
                showDelButton = false;
            }
        }
        memberAdapter = new GroupMembersAdapter(this, R.layout.item_group_chat_info_member,
                gridMembers, groupId, showDelButton, groupChat
                .getGroupType());
        // A new adapter is made on every load and replaces the previous one.
        mGridView.setAdapter(memberAdapter);
        loadGroupMembers();
        memberAdapter.addItemViewDelegate(new GroupMemberActionListener(this));
    }

    /* 在 IO 线程处理，主线程接收结果 */
    private void loadGroupMembers() {
        rx.Observable.create(new RemoveNonMembersAction(this))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CheckMoreMembersErrorAction(this));
    }

    /* 查看所有群成员 */
    @OnClick(R.id.ll_group_all_member)
    void onClickAllGroupMember() {
        if (CommonUtils.isFastClick()) {
            return;
        }
        // Passes the jid list from the last showMembers call, which is empty before members load,
        // along with whether the user is role "10" or "20".
        GroupMemberListActivity.startWithGroupType(this, groupId, groupName,
                memberJids, "type_show_all_member", groupChat.getGroupType(), "10".equals(memberRole) || "20".equals(memberRole));
    }

    /* 验证群成员 */
    @OnClick(R.id.ll_verify)
    void onClickVerify() {
        if (CommonUtils.isFastClick()) {
            return;
        }
        VerifyMemberActivity.start(mContext, groupId);
    }

    /** 群二维码 */
    @OnClick(R.id.ll_group_qr_code)
    void onClickGroupQRCode() {
        if (CommonUtils.isFastClick()) {
            return;
        }
        // The count passed is members.size(), which includes the owner entry even when it is the
        // empty bean.
        GroupQRCodeActivity.start(this, groupId, "" + this.members.size());
    }

    @Override
    public void onExited() {
        finish();
    }

    @Override
    public void onGroupDeleted(String message) {
        // Shows the presenter's message in the own-nickname row.
        mTvGroupMyName.setText(message);
    }

    @Override
    public void showMessage(String contentMsg) {
        // Setting the box fires onCheckedChanged when its state changes, which stores the value
        // and calls removeItem again.
        mCbNotDisturb.setChecked("1".equals(contentMsg));
    }
}
