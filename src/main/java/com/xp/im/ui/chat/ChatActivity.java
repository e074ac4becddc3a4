package com.xp.im.ui.chat;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.way.ui.emoji.EmojiEditText;
import com.way.ui.pagerindicator.CirclePageIndicator;
import com.xp.im.AppConstants;
import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.base.BaseResponse;
import com.xp.im.http.ServiceGeneratorFile;
import com.xp.im.http.apiMethods.MainApiMethods;
import com.xp.im.http.apiService.UploadFileService;
import com.xp.im.model.bean.BeanGroupForbid;
import com.xp.im.model.bean.BeanHuNanResult;
import com.xp.im.model.bean.BeanIsCreateLuckGame;
import com.xp.im.model.bean.ResposeBody;
import com.xp.im.model.bean.UploadImgForChatBean;
import com.xp.im.model.db.ChatItemDb;
import com.xp.im.model.db.ChatRecordDb;
import com.xp.im.model.db.GroupChatsDb;
import com.xp.im.model.event.EventCommon;
import com.xp.im.service.XXService;
import com.xp.im.ui.chat.activity.RedPackDetailActivity;
import com.xp.im.ui.chat.activity.SelectLocationActivity;
import com.xp.im.ui.chat.activity.SendRedEnvelopeActivity;
import com.xp.im.ui.chat.adapter.ChatAdapter;
import com.xp.im.ui.chat.adapter.ChatEmojiKeyboardAdapter;
import com.xp.im.ui.chat.adapter.ChatMoreKeyboardAdpater;
import com.xp.im.ui.chat.fragment.ChatEmojiKeyboardFragment;
import com.xp.im.ui.chat.game.SendRedCaiActivity;
import com.xp.im.ui.chat.game.SendRedCowActivity;
import com.xp.im.ui.chat.game.SendRedHuNanActivity;
import com.xp.im.ui.chat.game.SendRedThunderActivity;
import com.xp.im.ui.chat.game.SendThunderSerialActivity;
import com.xp.im.ui.chat.option.ChatOption;
import com.xp.im.ui.chat.presenter.ChatContract;
import com.xp.im.ui.chat.presenter.ChatPresenter;
import com.xp.im.ui.chat.voice.AudioRecordButton;
import com.xp.im.ui.chat.widget.RedEnveGetDialog;
import com.xp.im.ui.main.MainActivity;
import com.xp.im.ui.main.activity.TransferActivity;
import com.xp.im.ui.main.activity.TransferSelectActivity;
import com.xp.im.utils.AccountHelper;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.LogUtils;
import com.xp.im.utils.UriUtils;
import com.xp.im.utils.widget.ClearEditText;
import com.xp.im.utils.widget.ListViewAutoRefresh;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The conversation screen for one friend ("chat") or one group ("groupchat"). It shows the stored
 * records of the conversation (older pages load when the list is pulled to its top), sends text,
 * emoji, voice, pictures, files, places, cards and red packets, and adds records that arrive while
 * it is open. While it is in front, messages of this conversation count as read.
 */
public class ChatActivity extends BaseActivity implements ChatContract.ChatResultView {
    private static final int PAGE_SIZE = 20;
    private static final int REQUEST_PICK_IMAGE = 201;
    private static final int REQUEST_TAKE_PHOTO = 202;
    private static final int REQUEST_PICK_FILE = 203;
    private static final int REQUEST_RECORD_AUDIO = 204;
    /** A conversation opened with at least this many unread messages offers a jump to the first. */
    private static final int UNREAD_JUMP_THRESHOLD = 10;

    Toolbar mToolbar;
    ListViewAutoRefresh mListView;
    ImageView mIvVoice;
    EmojiEditText mEtInputMsg;
    ImageView mIvSendExpression;
    ImageView mIvMore;
    Button mBtnSendMsg;
    LinearLayout mLlRoot;
    ViewPager mPagerMore;
    RelativeLayout mRlMoreKeyboard;
    CirclePageIndicator mMoreIndicator;
    ViewPager mPagerEmoji;
    CirclePageIndicator mIndicator;
    RelativeLayout mRlExpression;
    AudioRecordButton mBtnVoice;
    LinearLayout mLlKeyboard;
    TextView mTvNoReadMsg;
    LinearLayout mLlContentView;
    LinearLayout mLlSendMore;
    LinearLayout mLlChatInput;
    Button mBtnVoicePerm;

    /** The friend or room jid, its shown name, "chat" or "groupchat", and "1" for customer service. */
    String jid;
    String chatName;
    String chatType;
    String isCustomer;
    String loginAccount;
    String myNickName;
    /** The stored row of this group; null in one-to-one chats. */
    GroupChatsDb groupInfo;

    XXService xxService;
    ChatPresenter chatPresenter;

    /** Failed group joins since the last success; the fifth failure gives up. */
    int msgOffset;
    /** Set before the first join, so one auth failure there is tolerated. */
    boolean chatReady;

    /** The red packet being opened, as recorded by ChatItemActionListener. */
    String redEnvelopeId;
    String redPackGroupId;
    String redPackSenderName;
    String redPackType;
    String redPackSenderAccount;

    /** Members picked with "@": the shown names and the comma-joined accounts. */
    String atNickName = "";
    String atAccounts = "";
    List<String> atNickNames = new ArrayList<>();

    private String loginJid;
    private ChatAdapter chatAdapter;
    private final List<ChatRecordDb> records = new ArrayList<>();
    private int unreadCount;
    private Uri photoUri;
    private boolean voiceMode;
    private ChatServiceConnection serviceConnection;
    /**
     * The chat last shown in front. Screens opened from a chat (red packets, places, cards) report
     * back by event while the chat is still behind them, so only this one acts on those events.
     */
    private static ChatActivity topChat;

    public static void start(Context context, String jid, String name, String type) {
        startCustomerChat(context, jid, name, type, "");
    }

    public static void startChat(Context context, String jid, String name, String type) {
        startCustomerChat(context, jid, name, type, "");
    }

    /**
     * Opens the conversation; isCustomer "1" marks a customer-service chat, which has no info
     * screen and no red packets.
     */
    public static void startCustomerChat(Context context, String jid, String name, String type, String isCustomer) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("jid", jid);
        intent.putExtra("name", name);
        intent.putExtra("type", type);
        intent.putExtra("isCustomer", isCustomer);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);

        jid = getIntent().getStringExtra("jid");
        chatName = getIntent().getStringExtra("name");
        chatType = getIntent().getStringExtra("type");
        isCustomer = getIntent().getStringExtra("isCustomer");
        if (TextUtils.isEmpty(jid)) {
            finish();
            return;
        }
        loginJid = getLoginJid();
        loginAccount = getLoginAccount();
        myNickName = AccountHelper.getInstance(this).getNickName();
        if ("groupchat".equals(chatType)) {
            List<GroupChatsDb> groups = DataSupport.where("loginJid = ? and jid = ?", loginJid, jid).find(GroupChatsDb.class);
            if (groups != null && groups.size() > 0) {
                groupInfo = groups.get(0);
                if (!TextUtils.isEmpty(groupInfo.getMyNickName())) {
                    myNickName = groupInfo.getMyNickName();
                }
            }
        }

        initToolbar();
        initInput();
        initMessages();

        chatPresenter = new ChatPresenter(this, (ChatContract.ChatResultView) this);
        xxService = MainActivity.xxService;
        serviceConnection = new ChatServiceConnection(this);
        bindService(new Intent(this, XXService.class), serviceConnection, Context.BIND_AUTO_CREATE);

        if ("groupchat".equals(chatType) && groupInfo != null) {
            chatReady = true;
            loadGroupPasswd(groupInfo.getPasswd());
            // the room's stored 全员禁言, answered in onForbidResult
            chatPresenter.cancelRequest(CommonUtils.parseGroupId(jid), this);
        }
    }

    private void initToolbar() {
        mToolbar.setTitle(TextUtils.isEmpty(chatName) ? CommonUtils.jidToAccount(jid) : chatName);
        mToolbar.setNavigationIcon(R.mipmap.ic_arrow_back_left_white);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new CloseActivityListener(this));
        mToolbar.setOnMenuItemClickListener(new MenuItemClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Customer-service chats have no info screen.
        if (!"1".equals(isCustomer)) {
            int itemId = "groupchat".equals(chatType) ? R.id.menu_group : R.id.menu_group_single;
            menu.add(Menu.NONE, itemId, Menu.NONE, chatName)
                    .setIcon(android.R.drawable.ic_menu_info_details)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return true;
    }

    private void initInput() {
        mEtInputMsg.addTextChangedListener(new InputTextWatcher(this));
        mListView.setOnTouchListener(new ChatTouchListener(this));
        mPagerEmoji.setAdapter(new ChatEmojiKeyboardAdapter(getSupportFragmentManager()));
        mIndicator.setViewPager(mPagerEmoji);
        String groupType = groupInfo == null ? "" : groupInfo.getGroupType();
        mPagerMore.setAdapter(new ChatMoreKeyboardAdpater(getSupportFragmentManager(), chatType, isCustomer, groupType));
        mMoreIndicator.setViewPager(mPagerMore);
        mRlExpression.setVisibility(View.GONE);
        mRlMoreKeyboard.setVisibility(View.GONE);
        mLlSendMore.setVisibility(View.GONE);

        boolean canRecord = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
        mBtnVoice.setRecordPerm(canRecord);
        mBtnVoice.setAudioRecordFinishListener(new AudioRecordButton.AudioRecordCallback() {
            @Override
            public void onRecordStart() {
                if (chatAdapter != null) {
                    chatAdapter.stopAllVoice();
                }
            }

            @Override
            public void onRecordFinished(float recordSeconds, String absolutePath) {
                sendVoice(absolutePath, Math.round(recordSeconds));
            }
        });
        showVoiceMode(false);
    }

    /**
     * Shows the newest page of records and the jump to the first unread one when many are unread.
     */
    private void initMessages() {
        List<ChatItemDb> items = DataSupport.where("loginJid = ? and toJid = ?", loginJid, jid).find(ChatItemDb.class);
        if (items != null && items.size() > 0) {
            unreadCount = items.get(0).getNoReadCount();
        }
        records.addAll(loadPage(0));
        chatAdapter = new ChatAdapter(this, records, Glide.with(this), chatType, jid, myNickName);
        chatAdapter.setListener(new ChatItemActionListener(this));
        if (groupInfo != null) {
            chatAdapter.setTitle(groupInfo.getGroupType());
        }
        mListView.setAdapter(chatAdapter);
        mListView.setSelection(Math.max(0, records.size() - 1));
        mListView.setOnRefreshListener(new ListViewAutoRefresh.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadOlderRecords();
            }
        });
        if (unreadCount >= UNREAD_JUMP_THRESHOLD) {
            mTvNoReadMsg.setText(unreadCount + "条新消息");
            mTvNoReadMsg.setVisibility(View.VISIBLE);
        } else {
            mTvNoReadMsg.setVisibility(View.GONE);
        }
    }

    /**
     * One page of records, oldest first, skipping the newest {@code skip} ones.
     */
    private List<ChatRecordDb> loadPage(int skip) {
        List<ChatRecordDb> all = DataSupport.where("loginJid = ? and toJid = ?", loginJid, jid)
                .order("time asc").find(ChatRecordDb.class);
        if (all == null) {
            return new ArrayList<>();
        }
        int to = Math.max(0, all.size() - skip);
        int from = Math.max(0, to - PAGE_SIZE);
        return new ArrayList<>(all.subList(from, to));
    }

    private void loadOlderRecords() {
        List<ChatRecordDb> older = loadPage(records.size());
        if (!older.isEmpty()) {
            records.addAll(0, older);
            chatAdapter.setRecords(records);
            mListView.setSelection(older.size());
        }
        mListView.setRefreshing(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Messages of the conversation on screen are stored as read.
        AppConstants.DEFAULT_EMPTY_VALUE = jid;
        topChat = this;
        markRead();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppConstants.DEFAULT_EMPTY_VALUE = "";
        if (chatAdapter != null) {
            chatAdapter.stopAllVoice();
        }
    }

    @Override
    protected void onDestroy() {
        if (topChat == this) {
            topChat = null;
        }
        if (serviceConnection != null) {
            unbindService(serviceConnection);
            serviceConnection = null;
        }
        if (chatAdapter != null) {
            chatAdapter.clearProgressCache();
        }
        if (mBtnVoice != null) {
            mBtnVoice.release();
        }
        super.onDestroy();
    }

    private void markRead() {
        ChatItemDb read = new ChatItemDb();
        read.setIsRead("1");
        read.setToDefault("noReadCount");
        read.updateAll("loginJid = ? and toJid = ?", loginJid, jid);
        EventBus.getDefault().post(new EventCommon(120));
    }

    /*************************** input panels ***************************/

    void onClickVoice() {
        showVoiceMode(!voiceMode);
    }

    private void showVoiceMode(boolean voice) {
        voiceMode = voice;
        boolean canRecord = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
        mEtInputMsg.setVisibility(voice ? View.GONE : View.VISIBLE);
        mBtnVoice.setVisibility(voice && canRecord ? View.VISIBLE : View.GONE);
        mBtnVoicePerm.setVisibility(voice && !canRecord ? View.VISIBLE : View.GONE);
        if (voice) {
            closeSoftKeyBoard();
            mRlExpression.setVisibility(View.GONE);
            mRlMoreKeyboard.setVisibility(View.GONE);
        }
    }

    void onCliickVoicePerm() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (REQUEST_RECORD_AUDIO == requestCode) {
            boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            mBtnVoice.setRecordPerm(granted);
            showVoiceMode(voiceMode);
        }
    }

    /** Toggles the emoji panel. */
    void onClickMore1() {
        boolean show = mRlExpression.getVisibility() != View.VISIBLE;
        if (show) {
            closeSoftKeyBoard();
            showVoiceMode(false);
            mRlMoreKeyboard.setVisibility(View.GONE);
        }
        mRlExpression.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Toggles the "more" panel. */
    void onClickMore2() {
        boolean show = mRlMoreKeyboard.getVisibility() != View.VISIBLE;
        if (show) {
            closeSoftKeyBoard();
            mRlExpression.setVisibility(View.GONE);
        }
        mRlMoreKeyboard.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    void resetSendExpression() {
        mRlExpression.setVisibility(View.GONE);
    }

    void onClickSendMsg() {
        String text = mEtInputMsg.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        sendTextMessage(text);
        mEtInputMsg.setText("");
    }

    /** Jumps to the first unread message. */
    void onClickScrollAt() {
        while (records.size() < unreadCount) {
            List<ChatRecordDb> older = loadPage(records.size());
            if (older.isEmpty()) {
                break;
            }
            records.addAll(0, older);
        }
        chatAdapter.setRecords(records);
        mListView.setSelection(Math.max(0, records.size() - unreadCount));
        mTvNoReadMsg.setVisibility(View.GONE);
    }

    /**
     * Forward, collect or delete the records picked in select mode, by the tapped button.
     */
    void onClickSendMore(View view) {
        int id = view.getId();
        if (R.id.iv_send_more_zf == id) {
            chatAdapter.forwardSelected();
        } else if (R.id.iv_send_more_collection == id) {
            chatAdapter.collectSelected();
        } else if (R.id.iv_send_more_delete == id) {
            chatAdapter.deleteSelected();
        }
    }

    private void showSelectMode(boolean select) {
        mLlSendMore.setVisibility(select ? View.VISIBLE : View.GONE);
        mLlChatInput.setVisibility(select ? View.GONE : View.VISIBLE);
        if (!select && chatAdapter != null) {
            chatAdapter.exitSelectMode();
        }
    }

    @Override
    public void onBackPressed() {
        if (mLlSendMore.getVisibility() == View.VISIBLE) {
            showSelectMode(false);
        } else if (mRlExpression.getVisibility() == View.VISIBLE || mRlMoreKeyboard.getVisibility() == View.VISIBLE) {
            mRlExpression.setVisibility(View.GONE);
            mRlMoreKeyboard.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /*************************** sending ***************************/

    private ChatRecordDb newRecord(int recordChatType, String msg) {
        ChatRecordDb record = new ChatRecordDb();
        record.setLoginJid(loginJid);
        record.setToJid(jid);
        record.setToFullJid(jid);
        record.setType(0);
        record.setChatType(recordChatType);
        record.setMsg(msg);
        record.setTime(System.currentTimeMillis());
        record.setMsgId(CommonUtils.newMsgId());
        record.setIsSend("1");
        return record;
    }

    private boolean connected() {
        if (xxService == null || xxService.getSmackable() == null) {
            showToast("网络未连接，请稍后重试");
            return false;
        }
        return true;
    }

    /**
     * Sends one stanza of the given type: a chat message, or a room message signed with our nick.
     */
    private void sendStanza(String body, String type, String msgId) {
        if ("groupchat".equals(chatType)) {
            xxService.getSmackable().sendGroupMessage(jid, body, myNickName, type, msgId);
        } else {
            xxService.getSmackable().sendNotification(jid, body, type, msgId);
        }
    }

    /** Stores a sent record, shows it, and updates the conversation list. */
    private void keepSent(ChatRecordDb record) {
        record.save();
        onMessageReceive(record);
        xxService.getSmackable().saveChatItem(this, record, jid, chatType);
    }

    /**
     * Sends text. In a group, text with picked "@" members goes out as a mention of their accounts.
     */
    void sendTextMessage(String text) {
        if (!connected()) {
            return;
        }
        boolean mention = "groupchat".equals(chatType) && !TextUtils.isEmpty(atAccounts);
        ChatRecordDb record = newRecord(mention ? 7 : 2, text);
        if (mention) {
            record.setAtAccount(atAccounts);
        }
        keepSent(record);
        sendStanza(text, mention ? "att" + atAccounts : "txt", record.getMsgId());
        atNickName = "";
        atAccounts = "";
        atNickNames.clear();
    }

    /**
     * Uploads a recorded voice clip; UploadCallback sends it as "voc" plus its length in seconds.
     */
    private void sendVoice(String path, int seconds) {
        if (TextUtils.isEmpty(path) || !new File(path).canRead() || !connected()) {
            return;
        }
        ChatRecordDb record = newRecord(4, "[语音]");
        record.setDescription(String.valueOf(seconds));
        record.setFilePath(path);
        record.setAudioLocalPath(path);
        keepSent(record);
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), new File(path));
        ServiceGeneratorFile.createService(UploadFileService.class).uploadVoiceTmp(body)
                .enqueue(new UploadCallback(this, "voc", String.valueOf(seconds), record, path));
    }

    /**
     * Shows a picture at once with its upload progress and uploads it as a chat image (not the
     * original); onImageRecordUploaded sends its description once it is up.
     */
    void sendImage(String path) {
        if (TextUtils.isEmpty(path) || !new File(path).canRead()) {
            showToast("图片不能读取");
            return;
        }
        if (!connected()) {
            return;
        }
        ChatRecordDb record = newRecord(3, "[图片]");
        record.setImg_local_path(path);
        record.setFilePath(path);
        record.setIsRaw("0");
        record.setIs_upload_done("0");
        keepSent(record);
        String time = String.valueOf(record.getTime());
        chatAdapter.addUploadProgressListener(record.getIsRaw(), time);
        chatPresenter.uploadFile2(record, new File(path), record.getIsRaw(), time);
    }

    /**
     * Uploads a file; onRecordFailed sends it once the upload answers.
     */
    void sendFile(String path, String name) {
        if (!connected()) {
            return;
        }
        ChatRecordDb record = newRecord(15, "[文件]");
        record.setDescription(name);
        record.setFilePath(path);
        record.setFileLocalPath(path);
        record.setFileSize(String.valueOf(new File(path).length()));
        record.setIsSend("1");
        record.setIs_upload_done("0");
        keepSent(record);
        chatPresenter.saveRecord(record, path, jid);
    }

    /** Sends a red packet that the send screen reported, with its id in the type. */
    private void sendRedPacket(String message, String redId, String remark) {
        if (TextUtils.isEmpty(redId) || !connected()) {
            return;
        }
        ChatRecordDb record = newRecord(6, "[小泡红包]");
        record.setRedEnveId(redId);
        record.setRedEnveMessage(message);
        record.setRemark(remark);
        keepSent(record);
        if ("groupchat".equals(chatType) && !TextUtils.isEmpty(remark)) {
            xxService.getSmackable().sendGroupRemarkMessage(jid, message, myNickName, "red" + redId, record.getMsgId(), remark);
        } else {
            sendStanza(message, "red" + redId, record.getMsgId());
        }
    }

    /** Sends a place picked on the map screen (JSON with name, address, coordinates and map). */
    private void sendLocation(String locationJson) {
        if (!connected()) {
            return;
        }
        ChatRecordDb record = newRecord(12, "[位置]");
        record.setLocation(locationJson);
        try {
            JSONObject place = JSON.parseObject(locationJson);
            record.setLocName(place.getString("name"));
            record.setLocAddress(place.getString("address"));
            record.setLocLat(place.getDouble("latitude"));
            record.setLocLon(place.getDouble("longitude"));
        } catch (Exception e) {
            LogUtils.logError("ChatActivity 位置信息出错：" + e);
        }
        keepSent(record);
        sendStanza(locationJson, "location", record.getMsgId());
    }

    /** Sends a friend's card picked on the select screen. */
    private void sendCard(String account, String name, String avatar) {
        if (!connected()) {
            return;
        }
        JSONObject card = new JSONObject();
        card.put("user", account);
        card.put("nickName", name);
        card.put("icon", avatar);
        ChatRecordDb record = newRecord(14, "[名片]");
        record.setCardAccount(account);
        record.setCardName(name);
        record.setCardAvatar(avatar);
        keepSent(record);
        sendStanza(card.toJSONString(), "user_vcard", record.getMsgId());
    }

    /**
     * Joins the room with the given password; JoinGroupSubscriber handles the answer and retries.
     * The room nick is the login account, which is how the room's echo of our own messages is
     * recognised; the shown nickname travels with each message.
     */
    void loadGroupPasswd(final String passwd) {
        if (xxService == null) {
            return;
        }
        Observable.create(new GroupNameOnSubscribe(this, passwd))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JoinGroupSubscriber(this));
    }

    /*************************** "more" panel ***************************/

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatOption(ChatOption option) {
        if (!isFront) {
            return;
        }
        if (ChatOption.TYPE_IMAGE == option.type) {
            onEmoji(option.text);
            return;
        }
        int title = option.count;
        if (R.string.chat_more_keyboard_send_img == title) {
            Intent pick = new Intent(Intent.ACTION_PICK);
            pick.setType("image/*");
            startActivityForResult(pick, REQUEST_PICK_IMAGE);
        } else if (R.string.chat_more_keyboard_photo_chat == title) {
            photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new android.content.ContentValues());
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            camera.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(camera, REQUEST_TAKE_PHOTO);
        } else if (R.string.chat_more_keyboard_file == title) {
            Intent file = new Intent(Intent.ACTION_GET_CONTENT);
            file.setType("*/*");
            file.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(file, REQUEST_PICK_FILE);
        } else if (R.string.chat_more_keyboard_location == title) {
            SelectLocationActivity.start(this);
        } else if (R.string.chat_more_keyboard_send_red == title) {
            openRedPacketSender();
        } else if (R.string.chat_more_keyboard_mp == title) {
            TransferSelectActivity.startWithType(this, "type_card");
        } else if (R.string.chat_more_keyboard_transfer == title) {
            TransferActivity.start(this, jid, chatName, AccountHelper.getInstance(this).getFriendAvatarPath(jid));
        } else if (R.string.chat_more_keyboard_yue == title) {
            MainApiMethods.getInstance("").getBalance(AccountHelper.getInstance(this).getAccount(), getToken(), new BalanceDialogAction(this));
        } else if (R.string.chat_more_keyboard_paobi == title) {
            MainApiMethods.getInstance("").getBalance(AccountHelper.getInstance(this).getAccount(), getToken(), new DbBalanceDialogAction(this));
        } else {
            // Voice and video calls and the turntable have no service behind them here.
            showToast("暂不支持该功能");
        }
    }

    private void onEmoji(String name) {
        if (ChatEmojiKeyboardFragment.DELETE_TAG.equals(name)) {
            mEtInputMsg.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            mEtInputMsg.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        } else {
            Editable text = mEtInputMsg.getText();
            text.insert(Math.max(0, mEtInputMsg.getSelectionStart()), name);
        }
    }

    /**
     * One-to-one chats and plain groups send an ordinary red packet; game groups open the send
     * screen of their game.
     */
    private void openRedPacketSender() {
        String groupType = groupInfo == null ? "" : groupInfo.getGroupType();
        if (groupInfo == null || TextUtils.isEmpty(groupType) || AppConstants.OPTION_0.equals(groupType)) {
            SendRedEnvelopeActivity.start(this, chatType, jid);
            return;
        }
        String groupNum = String.valueOf(groupInfo.getGroupId());
        if (AppConstants.OPTION_1.equals(groupType)) {
            SendRedThunderActivity.start(this, jid, groupInfo.getRedPackAmount(), groupInfo.getRedPackTotle(), groupNum);
        } else if (AppConstants.OPTION_2.equals(groupType)) {
            SendRedCowActivity.start(this, chatType, jid, groupNum);
        } else if (AppConstants.OPTION_3.equals(groupType)) {
            SendThunderSerialActivity.start(this, groupInfo.getRoomId(), jid, groupInfo.getRedPackAmount(), groupNum);
        } else if (AppConstants.OPTION_5.equals(groupType)) {
            SendRedCaiActivity.start(this, jid, groupNum, groupInfo.getRoomId());
        } else if (AppConstants.OPTION_6.equals(groupType)) {
            SendRedHuNanActivity.start(this, jid, groupInfo.getRedPackAmount(), groupInfo.getRedPackTotle(), groupNum);
        } else {
            SendRedEnvelopeActivity.start(this, chatType, jid);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            if (REQUEST_TAKE_PHOTO == requestCode && photoUri != null) {
                getContentResolver().delete(photoUri, null, null);
                photoUri = null;
            }
            return;
        }
        if (REQUEST_PICK_IMAGE == requestCode && data != null && data.getData() != null) {
            sendImage(UriUtils.getPathFromUri(this, data.getData()));
        } else if (REQUEST_TAKE_PHOTO == requestCode) {
            Uri uri = data != null && data.getData() != null ? data.getData() : photoUri;
            if (uri != null) {
                sendImage(UriUtils.getPathFromUri(this, uri));
            }
        } else if (REQUEST_PICK_FILE == requestCode && data != null && data.getData() != null) {
            String path = UriUtils.getPathFromUri(this, data.getData());
            if (!TextUtils.isEmpty(path)) {
                List<String> paths = new ArrayList<>();
                paths.add(path);
                showSendFilesDialog(paths);
            }
        }
    }

    /**
     * Confirms the files to send, with an optional note that is sent after them as text.
     */
    private void showSendFilesDialog(List<String> paths) {
        Dialog dialog = new Dialog(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (getResources().getDisplayMetrics().density * 16);
        layout.setPadding(padding, padding, padding, padding);
        TextView names = new TextView(this);
        StringBuilder list = new StringBuilder("发送给：" + chatName);
        for (String path : paths) {
            list.append('\n').append(path.substring(path.lastIndexOf('/') + 1));
        }
        names.setText(list.toString());
        layout.addView(names);
        ClearEditText note = new ClearEditText(this);
        note.setHint("给朋友留言");
        layout.addView(note);
        LinearLayout buttons = new LinearLayout(this);
        Button cancel = new Button(this);
        cancel.setText(R.string.cancel);
        cancel.setOnClickListener(new DialogCancelListener(this, dialog));
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(new SendFilesClickListener(this, note, paths, dialog));
        buttons.addView(cancel);
        buttons.addView(send);
        layout.addView(buttons);
        dialog.setContentView(layout);
        dialog.show();
    }

    /*************************** incoming ***************************/

    /**
     * Adds a record of this conversation to the list: one that arrived, or one sent from here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceive(ChatRecordDb record) {
        if (record == null || !jid.equals(record.getToJid())
                || (record.getLoginJid() != null && !record.getLoginJid().equals(loginJid))) {
            return;
        }
        for (ChatRecordDb shown : records) {
            if (shown == record || (!TextUtils.isEmpty(record.getMsgId()) && record.getMsgId().equals(shown.getMsgId()))) {
                chatAdapter.notifyDataSetChanged();
                return;
            }
        }
        records.add(record);
        chatAdapter.setRecords(records);
        mListView.setSelection(records.size() - 1);
        if (isFront) {
            markRead();
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceive(EventCommon event) {
        super.onMessageReceive(event);
        switch (event.getType()) {
            case 124: // history cleared
                records.clear();
                chatAdapter.setRecords(records);
                break;
            case 125: // left the group
                if ("groupchat".equals(chatType)) {
                    finish();
                }
                break;
            case 137: // red packet sent from this chat: message and packet id
                if (topChat == this) {
                    sendRedPacket(event.getMsg(), event.getMsg2(), "");
                }
                break;
            case 141: // "@" member picked: shown name and account
                atNickNames.add(event.getMsg());
                atNickName = event.getMsg();
                String account = CommonUtils.getAccountFromJid(event.getMsg2());
                atAccounts = TextUtils.isEmpty(atAccounts) ? account : atAccounts + "," + account;
                mEtInputMsg.getText().append(event.getMsg()).append(" ");
                break;
            case 148: // select mode started in the list
                showSelectMode(true);
                break;
            case 149: // picked records forwarded or deleted
                showSelectMode(false);
                break;
            case 154: // a message was withdrawn
                reloadRecords();
                break;
            case 168: // the voice button needs the microphone
                onCliickVoicePerm();
                break;
            case 185: // a stanza could not be sent
                markSendFailed(event.getMessage() == null ? null : event.getMessage().getStanzaId());
                break;
            case 187: // the owner muted or unmuted this group: flag and room
                if (jid.equals(event.getMsg2())) {
                    showMuted("1".equals(event.getMsg())
                            && (groupInfo == null || !"10".equals(groupInfo.getAffiliation())));
                }
                break;
            case 182: // game red packet sent from this chat: shown amount, packet id and result
                if (topChat == this) {
                    sendRedPacket(event.getCountry(), event.getProvince(), event.getCity());
                }
                break;
            case 189: // place picked on the map screen opened from this chat
                if (topChat == this) {
                    sendLocation(event.getMsg());
                }
                break;
            case 190: // card picked on the screen opened from this chat: account, name, avatar
                if (topChat == this) {
                    sendCard(event.getCountry(), event.getProvince(), event.getCity());
                }
                break;
            default:
                break;
        }
    }

    private void reloadRecords() {
        int shown = Math.max(records.size(), PAGE_SIZE);
        List<ChatRecordDb> all = DataSupport.where("loginJid = ? and toJid = ?", loginJid, jid)
                .order("time asc").find(ChatRecordDb.class);
        records.clear();
        if (all != null) {
            records.addAll(all.subList(Math.max(0, all.size() - shown), all.size()));
        }
        chatAdapter.setRecords(records);
    }

    private void markSendFailed(String msgId) {
        if (TextUtils.isEmpty(msgId)) {
            return;
        }
        for (ChatRecordDb record : records) {
            if (msgId.equals(record.getMsgId())) {
                record.setIsSendFail("1");
                if (record.getId() > 0) {
                    record.update(record.getId());
                }
                chatAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    /*************************** presenter results ***************************/

    /**
     * Result of the check before opening a red packet: the open dialog shows what is still
     * possible (a finished or expired packet cannot be opened).
     */
    @Override
    public void onBaseResult(BaseResponse data) {
        // The list reports a red packet tap as (id, sender avatar, sender name, message, sender
        // account), which ChatItemActionListener keeps in the redPack* fields in that order.
        RedEnveGetDialog dialog = new RedEnveGetDialog(this, redEnvelopeId, chatPresenter, redPackSenderName,
                redPackGroupId, redPackType, chatType, redPackSenderAccount);
        dialog.setResponse(data);
        dialog.show();
    }

    /**
     * Result of grabbing a red packet: success opens its details.
     */
    @Override
    public void onHuNanResult(BaseResponse data, BeanHuNanResult huNanResult) {
        if (data != null && data.getCode() == 0) {
            RedPackDetailActivity.start(this, redEnvelopeId, true);
        } else if (data != null && !TextUtils.isEmpty(data.getMsg())) {
            showToast(data.getMsg());
        }
    }

    /** A room already muted closes the input on opening, as its live notice (event 187) does; not the owner's. */
    @Override
    public void onForbidResult(BeanGroupForbid data) {
        if ("1".equals(data.getIsGag()) && !"10".equals(groupInfo.getAffiliation())) {
            showMuted(true);
        }
    }

    /** Closes (or opens again) the input of a member of a room whose owner muted everyone. */
    private void showMuted(boolean muted) {
        mEtInputMsg.setEnabled(!muted);
        mEtInputMsg.setHint(muted ? "群主已开启禁言" : "");
    }

    @Override
    public void onLuckCreated(BeanIsCreateLuckGame beanIsCreateLuckGame) {
    }

    /** A voice clip is up: it is sent as "voc" plus its length. */
    @Override
    public void onBodyResult(ResposeBody body, String gid, String extName, String orgfileName, ChatRecordDb chatRecordDb) {
        if (body == null || !"0".equals(body.getCode()) || !connected()) {
            return;
        }
        chatRecordDb.setFilePath(body.getUrl());
        chatRecordDb.save();
        sendStanza(body.getUrl(), "voc" + chatRecordDb.getDescription(), chatRecordDb.getMsgId());
    }

    /** An animated picture is up: its URL is sent as an image. */
    @Override
    public void onRecordUploaded(ChatRecordDb chatRecordDb, ResposeBody body) {
        if (body == null || !"0".equals(body.getCode()) || !connected()) {
            return;
        }
        chatRecordDb.setFilePath(body.getUrl());
        chatRecordDb.save();
        sendStanza(body.getUrl(), "img", chatRecordDb.getMsgId());
    }

    /** A picture is up: its description (sizes and URLs) is sent as an image. */
    @Override
    public void onImageRecordUploaded(ChatRecordDb chatRecordDb, UploadImgForChatBean body) {
        if (body == null || !"0".equals(body.getCode()) || body.getImage() == null || !connected()) {
            return;
        }
        UploadImgForChatBean.ImageBean image = body.getImage();
        chatRecordDb.setImg_id(image.getId());
        chatRecordDb.setBigImage(image.getBigImage());
        chatRecordDb.setRawImage(image.getRawImage());
        chatRecordDb.setThumbnails(image.getThumbnails());
        chatRecordDb.setImg_createDate(image.getCreateDate());
        chatRecordDb.setImg_width(image.getWidth());
        chatRecordDb.setImg_height(image.getHeight());
        chatRecordDb.setImg_rawSize(image.getRawSize());
        chatRecordDb.setIs_upload_done("1");
        chatRecordDb.save();
        chatAdapter.notifyDataSetChanged();
        sendStanza(JSON.toJSONString(image), "img", chatRecordDb.getMsgId());
    }

    @Override
    public void onFlagChanged(boolean status) {
    }

    /** The game red packet check: one that can still be had opens the open dialog, whose 开 grabs it in the room's game; a refusal shows why. */
    @Override
    public void onBaseError(BaseResponse data) {
        if (data != null && data.getCode() == 0) {
            RedEnveGetDialog dialog = new RedEnveGetDialog(this, redEnvelopeId, chatPresenter, redPackSenderName,
                    redPackGroupId, redPackType, chatType, redPackSenderAccount);
            dialog.setPasswordInfo(groupInfo.getGroupType(), String.valueOf(groupInfo.getGroupId()));
            dialog.show();
        } else if (data != null && !TextUtils.isEmpty(data.getMsg())) {
            showToast(data.getMsg());
        }
    }

    /** A file is up: its URL and name are sent as a file message. */
    @Override
    public void onRecordFailed(ChatRecordDb chatRecordDb, ResposeBody body) {
        if (body == null || !"0".equals(body.getCode()) || !connected()) {
            chatRecordDb.setIsSendFail("1");
            chatRecordDb.save();
            chatAdapter.notifyDataSetChanged();
            return;
        }
        chatRecordDb.setFilePath(body.getUrl());
        chatRecordDb.setIs_upload_done("1");
        chatRecordDb.save();
        JSONObject file = new JSONObject();
        file.put("path", body.getUrl());
        file.put("description", chatRecordDb.getDescription());
        sendStanza(file.toJSONString(), "file", chatRecordDb.getMsgId());
    }
}
