/*
 * Lets the user pick recent chats, friends or groups as targets for forwarding the chat records
 * handed in by start, then confirm in a dialog. Recent chats and search hits both become
 * SendFriendBean rows in friendList, shown through one list adapter that is created on first use.
 * The multiMode flag decides how that adapter selects rows and how the dialog looks. Chosen
 * targets live in the two static lists, which onCreate and onDestroy clear and onResume redraws
 * from, while EventBus events open the dialog or drop a chosen entry. The send helpers save a new
 * outgoing ChatRecordDb, send it over the XMPP service as a single or group message, post it on
 * the EventBus and update the conversation item.
 */
package com.xp.im.ui.chat.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.xp.im.AppConstants;
import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.xmpp.XmppManager;
import com.xp.im.model.bean.SendFriendBean;
import com.xp.im.model.db.ChatItemDb;
import com.xp.im.model.db.ChatRecordDb;
import com.xp.im.model.db.FriendDb;
import com.xp.im.model.db.GroupChatsDb;
import com.xp.im.model.event.EventCommon;
import com.xp.im.ui.chat.adapter.SendFriendSelectMoreAdapter;
import com.xp.im.ui.chat.adapter.SendFriendAdapter;
import com.xp.im.ui.main.MainActivity;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.GlideImageLoader;
import com.xp.im.utils.LogUtils;
import com.xp.im.utils.widget.ClearEditText;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;

/**
 * 消息转发界面
 */
public class SendMsgFriendActivity extends BaseActivity {

    /**
     * Static and public, so it outlives any one instance and can be read or changed from other
     * classes; it is kept in step with selectedFriends, and the removal handler takes an entry out
     * of both.
     */
    public static List<String> selectedJids = new ArrayList<>(); // 存放选中的jid
    public static List<SendFriendBean> selectedFriends = new ArrayList<>(); // 选中的好友

    // 弹窗预览用的图片缓存，为空时按地址加载
    private Bitmap cachedBitmap;

    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.iv_search) ImageView mIvSearch;
    @BindView(R.id.et_search) ClearEditText mEtSearch;
    @BindView(R.id.tv_create_new_chat) TextView mTvCreateNewChat;
    @BindView(R.id.tv_recent_chat) TextView mTvRecentChat;
    @BindView(R.id.list_view) ListView mListView;
    @BindView(R.id.btn_single_or_more) Button mBtnSingleOrMore;
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;

    String searchKeyword;
    /**
     * Starts true in initViews and is flipped only by the bottom button while nothing is selected;
     * it is passed to the list adapter and to SelectContactActivity, and when true the send dialog
     * shows one recipient's avatar and name instead of the grid of all selected entries.
     */
    boolean multiMode;
    ArrayList<ChatRecordDb> chatRecords = new ArrayList<>(); // 要转发的聊天记录

    private List<SendFriendBean> friendList = new ArrayList<>();
    private SendFriendAdapter sendFriendAdapter = null;

    /**
     * The list travels as a Serializable extra under the key "chatList", which initViews reads
     * back with the same key, so the two keys must stay identical.
     */
    public static void start(Context context, ArrayList<ChatRecordDb> chatRecords) {
        Intent intent = new Intent(context, SendMsgFriendActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("chatList", chatRecords);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_msg_friend);
        ButterKnife.bind(this);
        // Clears anything left in the static lists before any view reads them.
        selectedFriends.clear();
        selectedJids.clear();
        initViews();
    }

    private void initViews() {
        setToolBar(mToolbar, R.string.send_friend_title);
        // Set before loadRecentChats so the adapter is created with the initial mode.
        multiMode = true;
        // getExtras() must not be null, so the activity has to be opened through start or with an
        // equivalent bundle.
        chatRecords = (ArrayList<ChatRecordDb>) getIntent().getExtras().getSerializable("chatList");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Stacking from the end keeps the last items of the horizontal strip of chosen entries in
        // view.
        linearLayoutManager.setStackFromEnd(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        mEtSearch.addTextChangedListener(searchWatcher);
        mIvSearch.setVisibility(View.VISIBLE);

        loadRecentChats();
    }


    @OnClick(R.id.btn_single_or_more)
    void onClickSingleOrMOre () {
        // With at least one target chosen the button acts as Send and opens the dialog for the
        // first entry of selectedFriends; otherwise it toggles the mode and relabels the button
        // and the header row to match.
        if (selectedJids.size() > 0) { // 发送按钮
            showSendDialog(selectedFriends.get(0));
        } else {
            multiMode = !multiMode;
            mBtnSingleOrMore.setText(multiMode ? R.string.send_friend_more : R.string.send_friend_single);
            mTvCreateNewChat.setText(multiMode ? R.string.send_friend_create_new_chat : R.string.send_friend_more_contacts);
            if (sendFriendAdapter != null) {
                sendFriendAdapter.setSelectMode(multiMode);
            }
        }
    }

    /**
     * Field initialisers run before onCreate, so the watcher already exists when initViews
     * attaches it.
     */
    TextWatcher searchWatcher = new SearchTextWatcher(this);

    /**
     * 从联系人中搜索得到这个关键字的所有结果
     */
    void searchContacts(String key) {
        // Rebuilds friendList from scratch: friends whose name, nickname or account contain key
        // come first as "chat" rows, then groups whose name contains key as "groupchat" rows.
        // String.contains is case-sensitive and an empty key matches every row; for example key
        // "an" does not match a friend named "Anna" by name, since "Anna" holds "An" and "nn" but
        // not "an", so only the nickname or account could match.
        friendList.clear();

        // 好友
        List<FriendDb> friendDbs = DataSupport.where("loginJid = ?", getLoginJid()).find(FriendDb.class);
        for (FriendDb friendDb : friendDbs) {
            if (friendDb.getName().contains(key) || friendDb.getNickName().contains(key) || friendDb.getAccount().contains(key)) {
                SendFriendBean friendBean = new SendFriendBean();
                friendBean.setJid(friendDb.getJid());
                friendBean.setName(friendDb.getName());
                friendBean.setAvatar(friendDb.getAvatarPath());
                friendBean.setChatType("chat");
                friendList.add(friendBean);
            }
        }

        // 群聊
        List<GroupChatsDb> groupChatDbs = DataSupport.where("loginJid = ?", getLoginJid()).find(GroupChatsDb.class);
        for (GroupChatsDb groupDb : groupChatDbs) {
            if (groupDb.getName().contains(key)) {
                SendFriendBean friendBean = new SendFriendBean();
                friendBean.setJid(groupDb.getJid());
                friendBean.setName(groupDb.getName());
                friendBean.setAvatar(groupDb.getIconPath());
                friendBean.setChatType("groupchat");
                friendBean.setNameInGroup(groupDb.getMyNickName());
                friendList.add(friendBean);
            }
        }
        // Search results replace the recent list, so its header rows stay hidden until
        // loadRecentChats shows them again.
        mTvCreateNewChat.setVisibility(View.GONE);
        mTvRecentChat.setVisibility(View.GONE);
        updateList();
    }

    @OnClick(R.id.tv_create_new_chat)
    void onClickCreateNewChat () {
        // Opens the contact picker, passing the current mode, only when CommonUtils.isFastClick
        // returns false.
        if (!CommonUtils.isFastClick()) {
            // 创建新聊天
            SelectContactActivity.start(mContext, multiMode);
        }
    }

    /**
     * 加载最近聊过的聊天
     */
    final void loadRecentChats() {
        friendList.clear();
        // Newest first by the time column; each chat item becomes one row whose chat type is
        // copied from the item's own type, which the dialog and the send code then use to tell
        // single chats from group chats.
        List<ChatItemDb> chatItems = DataSupport.where("loginJid = ?", getLoginJid()).order("time desc").find(ChatItemDb.class);
        if (null != chatItems) {
            for (ChatItemDb chatItem : chatItems) {
                SendFriendBean friendBean = new SendFriendBean();
                friendBean.setJid(chatItem.getToJid());
                friendBean.setName(chatItem.getNickName());
                friendBean.setAvatar(chatItem.getAvatarPath());
                friendBean.setChatType(chatItem.getType());
                friendBean.setNameInGroup(chatItem.getNameInGroup());
                friendList.add(friendBean);
            }
            mTvCreateNewChat.setVisibility(View.VISIBLE);
            mTvRecentChat.setVisibility(View.VISIBLE);
            updateList();
        }
    }

    /**
     * The adapter is built on the first call and wired to the list and to its click listener;
     * later calls reuse it and only push the current mode, keyword and friendList, so a mode
     * change reaches the rows on the next update.
     */
    final void updateList() {
        if (null != friendList) {
            if (null == sendFriendAdapter) {
                sendFriendAdapter = new SendFriendAdapter(this, R.layout.item_send_friend, friendList, searchKeyword);
                sendFriendAdapter.setSelectMode(multiMode);
                mListView.setAdapter(sendFriendAdapter);
                sendFriendAdapter.setOnItemClickListener(new SendMsgFriendAdapterListener(this));
            } else {
                sendFriendAdapter.setSelectMode(multiMode);
                sendFriendAdapter.setKeyword(searchKeyword);
                sendFriendAdapter.updateData(friendList);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the button, search icon and chosen strip from the static lists each time the
        // screen returns to the foreground, since those lists are public and static.
        refreshSelectionView();
        updateSelectedList();
    }

    final void updateSelectedList () {
        // 当选中的大于5的时候，显示列表的宽度是屏幕宽度的70%，否则使用WRAP_CONTENT
        if (selectedJids.size() > 5) {
            int screenWidth = CommonUtils.getScreenWidth(mContext);
            ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
            // For example a 1080-pixel-wide screen gives a strip 756 pixels wide, inside which the
            // horizontal RecyclerView scrolls.
            layoutParams.width = (int) (screenWidth * 0.7);
            mRecyclerView.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            mRecyclerView.setLayoutParams(layoutParams);
        }
        // A new adapter is set on every call instead of notifying the old one, so the strip always
        // shows the current contents of selectedFriends.
        SendFriendSelectMoreAdapter selectAdapter = new SendFriendSelectMoreAdapter(this, selectedFriends);
        mRecyclerView.setAdapter(selectAdapter);
    }

    /**
     * 界面刷新等
     */
    final void refreshSelectionView () {
        // With a selection the button shows the send label formatted with the count, e.g. 3 chosen
        // entries fill the format with 3, the search icon hides and the strip appears; with none
        // the mode label returns and the strip hides.
        if (selectedJids.size() > 0) {
            mBtnSingleOrMore.setText(String.format(getString(R.string.send_friend_more_send), selectedJids.size()));
            mIvSearch.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else { // 没有选中
            mBtnSingleOrMore.setText(multiMode ? R.string.send_friend_more : R.string.send_friend_single);
            mIvSearch.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
        // Needs the adapter that updateList creates, which loadRecentChats triggers during
        // onCreate when the query returns a list.
        sendFriendAdapter.setSelectedJids(selectedJids);
    }

    @Override
    public void onMessageReceive(EventCommon eventCommon) {
        super.onMessageReceive(eventCommon);
        // Event type 145 carries the bean to send to and opens the confirmation dialog for it.
        if (eventCommon.getType() == 145) {
            showSendDialog(eventCommon.getSendFriendBean());
        }

        if (eventCommon.getType() == 147) {
            // 从下面的列表移除了某个人
            if (eventCommon.getIndex() >= 0 && eventCommon.getIndex() < selectedFriends.size()) {
                selectedJids.remove(selectedFriends.get(eventCommon.getIndex()).getJid());
                selectedFriends.remove(eventCommon.getIndex());
                refreshSelectionView();
                updateSelectedList();
            }
        }
    }

    /**
     * 显示发送的弹出框
     */
    void showSendDialog(final SendFriendBean sendFriendBean) {
        final Dialog dialog = new Dialog(mContext, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_send_friend);
        // Not cancelable, so back presses and outside taps do not close it; only the cancel and
        // send listeners set below handle it.
        dialog.setCancelable(false);
        dialog.show();
        ImageView ivAvatar = dialog.findViewById(R.id.iv_avatar);
        TextView tvName = dialog.findViewById(R.id.tv_name);
        RelativeLayout rlSingle = dialog.findViewById(R.id.rl_single);
        GridView gridView = dialog.findViewById(R.id.grid_view);
        TextView tvContent = dialog.findViewById(R.id.tv_content);
        ImageView ivImg = dialog.findViewById(R.id.iv_img);
        final ClearEditText etMsg = dialog.findViewById(R.id.et_msg);

        // With multiMode true only the single-recipient block is shown; with it false only the
        // grid listing every entry of selectedFriends.
        rlSingle.setVisibility(multiMode ? View.VISIBLE : View.GONE);
        gridView.setVisibility(multiMode ? View.GONE : View.VISIBLE);
        if (multiMode) {
            // Single chats use the avatar loader; any other chat type uses the group avatar
            // loader.
            if ("chat".equals(sendFriendBean.getChatType())) {
                GlideImageLoader.loadAvatar(Glide.with(SendMsgFriendActivity.this), sendFriendBean.getAvatar(), ivAvatar);
            } else {
                GlideImageLoader.loadGroupAvatar(Glide.with(SendMsgFriendActivity.this), sendFriendBean.getAvatar(), ivAvatar);
            }
            tvName.setText(sendFriendBean.getName());
        } else {
            // Fully qualified because this package has its own SendFriendAdapter class, distinct
            // from the imported list adapter of the same simple name, and the single-type import
            // would otherwise win.
            gridView.setAdapter(new com.xp.im.ui.chat.activity.SendFriendAdapter(this, mContext, R.layout.item_dialog_send_more, selectedFriends));
        }
        if (null != chatRecords) {
            // One record is previewed by its content: chat types 2 and 7 as clickable text, type 3
            // as an image; any other type leaves the content views as laid out.
            if (1 == chatRecords.size()) {
                final ChatRecordDb chatRecord = chatRecords.get(0);
                if (2 == chatRecord.getChatType() || 7 == chatRecord.getChatType()) {
                    tvContent.setText(chatRecord.getMsg());
                    tvContent.setOnClickListener(new TextMsgClickListener(this, chatRecord));
                } else if (3 == chatRecord.getChatType()) { // 图片消息
                    tvContent.setVisibility(View.GONE);
                    ivImg.setVisibility(View.VISIBLE);
                    // 有缓存就直接用
                    if (null != cachedBitmap) {
                        ivImg.setImageBitmap(cachedBitmap);
                    } else {
                        GlideImageLoader.load(Glide.with(SendMsgFriendActivity.this), chatRecord.getBigImage(), ivImg);
                    }
                    ivImg.setOnClickListener(new ImageMsgClickListener(this, chatRecord));
                }
            } else {
                // Several records show a summary filled with their count, e.g. 4 records format
                // the tip with 4.
                tvContent.setText(String.format(getString(R.string.send_friend_zf_tips), chatRecords.size()));
            }
        }

        dialog.findViewById(R.id.tv_cancle).setOnClickListener(new DialogCancelListener(this, dialog));
        // The send listener gets the target, the extra-message field and the dialog it works with.
        dialog.findViewById(R.id.tv_send).setOnClickListener(new SendConfirmListener(this, sendFriendBean, etMsg, dialog));
    }

    /**
     * 提示
     */
    final void showMoreTipsDialog () {
        // A null positive listener makes the OK button just dismiss the alert.
        new AlertDialog.Builder(this).setTitle(R.string.send_friend_more_tips).setMessage(R.string.send_friend_more_tips_content)
                .setPositiveButton(R.string.ok, null).create().show();
    }

    /**
     * 普通消息的发送（图片类型时内容为文件路径）
     */
    final void sendChatRecord (String loginJid, String jid, String type, String remark, String myNickName, String nickName, int msgType, ChatRecordDb chatRecord) {
        // Saves the outgoing record before sending, so it exists locally under its new message id.
        // For type 3 the stored text is a placeholder and remark is kept as the file path;
        // otherwise remark is the stored text. In both cases remark is the string sent over the
        // wire. An unknown chat type only logs an error, but the record is still saved, posted and
        // added to the chat list.
        XmppManager.getInstance().saveFirstChatRecord(loginJid, jid);
        // 发送消息,保存这个消息的记录
        ChatRecordDb sendRecord = new ChatRecordDb();
        sendRecord.setLoginJid(loginJid);
        sendRecord.setToJid(jid);
        sendRecord.setToFullJid(jid);
        sendRecord.setType(0);
        sendRecord.setTime(System.currentTimeMillis());
        sendRecord.setMsgId(CommonUtils.newMsgId());
        sendRecord.setChatType(msgType);
        if (3 == msgType) {
            sendRecord.setMsg("[图片]");
            sendRecord.setFilePath(remark);
        } else {
            sendRecord.setMsg(remark);
        }
        sendRecord.save();

        // 区分聊天类型（单聊或者群聊）
        if ("chat".equals(type)) {
            // Sending with the record's msgId ties the network message to the saved record.
            MainActivity.xxService.getSmackable().sendNotification(jid, remark, nickName, sendRecord.getMsgId());
        } else if ("groupchat".equals(type)) {
            MainActivity.xxService.getSmackable().sendGroupMessage(jid, remark, myNickName, nickName, sendRecord.getMsgId());
        } else {
            LogUtils.logError("发送消息类型错误： " + type);
        }
        // Posting the saved record hands it to any EventBus subscribers; saveChatItem then updates
        // the conversation entry for this target.
        EventBus.getDefault().post(sendRecord);
        XmppManager.getInstance().saveChatItem(this, sendRecord, jid, type);
    }

    /**
     * 图片消息的发送
     */
    final void sendImageRecord (String loginJid, String jid, String type, String myNickName, String nickName, ChatRecordDb chatRecord) {
        // Builds the message body as JSON from the source record's stored image fields; no file is
        // uploaded here, the forward reuses the existing image references and sizes.
        JSONObject object = new JSONObject();
        object.put("bigImage", chatRecord.getBigImage());
        object.put("createDate", chatRecord.getImg_createDate());
        // Combining the original image id with the current time gives the forwarded copy an id
        // distinct from the source's.
        object.put("id", chatRecord.getImg_id() + System.currentTimeMillis());
        object.put("isRaw", chatRecord.getIsRaw());
        object.put("rawImage", chatRecord.getRawImage());
        object.put("thumbnails", chatRecord.getThumbnails());
        object.put("height", chatRecord.getImg_height());
        object.put("width", chatRecord.getImg_width());
        object.put("rawSize", chatRecord.getImg_rawSize());
        String messageBody = object.toJSONString();

        XmppManager.getInstance().saveFirstChatRecord(loginJid, jid);
        // 保存发送消息记录
        ChatRecordDb sendRecord = new ChatRecordDb();
        sendRecord.setLoginJid(loginJid);
        sendRecord.setToJid(jid);
        sendRecord.setToFullJid(jid);
        sendRecord.setType(0);
        sendRecord.setTime(System.currentTimeMillis());
        sendRecord.setMsgId(CommonUtils.newMsgId());
        sendRecord.setChatType(3);
        sendRecord.setMsg("[图片]");
        sendRecord.setFilePath(chatRecord.getFilePath());

        // Values are read back out of the JSON object so the saved record holds the same strings
        // that go into the sent body.
        sendRecord.setImg_id(object.getString("id"));
        sendRecord.setIsRaw(object.getString("isRaw"));
        sendRecord.setBigImage(object.getString("bigImage"));
        sendRecord.setRawImage(object.getString("rawImage"));
        sendRecord.setThumbnails(object.getString("thumbnails"));
        sendRecord.setImg_createDate(object.getString("createDate"));
        sendRecord.setImg_height(object.getString("height"));
        sendRecord.setImg_width(object.getString("width"));
        sendRecord.setImg_rawSize(object.getString("rawSize"));

        sendRecord.setIsLoadOrigin("0");
        sendRecord.setIsSend("0");

        // The local path is set to the big-image value taken from the body.
        sendRecord.setImg_local_path(object.getString("bigImage"));
        chatRecord.setIs_upload_done("1"); // 原记录标记为已上传
        sendRecord.save();

        // 区分聊天类型（单聊或者群聊）
        if ("chat".equals(type)) {
            // Single and group sends both carry the JSON body and the new record's msgId; an
            // unknown type only logs, yet the record is still posted and added to the chat list.
            MainActivity.xxService.getSmackable().sendNotification(jid, messageBody, nickName, sendRecord.getMsgId());
        } else if ("groupchat".equals(type)) {
            MainActivity.xxService.getSmackable().sendGroupMessage(jid, messageBody, myNickName, nickName, sendRecord.getMsgId());
        } else {
            LogUtils.logError("发送消息类型错误： " + type);
        }
        EventBus.getDefault().post(sendRecord);
        XmppManager.getInstance().saveChatItem(this, sendRecord, jid, type);
    }

    /**
     * 查看群聊是否有效
     */
    boolean isValidGroup(String loginJid, String jid) {
        // True only when a stored group row exists for this login and jid and its group type is
        // neither empty nor AppConstants.OPTION_0; if several rows match, only the first is
        // checked.
        List<GroupChatsDb> groupChatsDbs = DataSupport.where("loginJid = ? and jid = ?", loginJid, jid).find(GroupChatsDb.class);
        if (null != groupChatsDbs && groupChatsDbs.size() > 0) {
            GroupChatsDb groupChatsDb = groupChatsDbs.get(0);
            if (!TextUtils.isEmpty(groupChatsDb.getGroupType()) && !AppConstants.OPTION_0.equals(groupChatsDb.getGroupType())) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // Clearing here as well as in onCreate keeps the static lists from carrying selections
        // into the next forwarding session.
        super.onDestroy();
        // 清空选中的好友
        selectedFriends.clear();
        selectedJids.clear();
    }
}
