/*
 * Keeps one Smack TCP connection to the chat server and drives everything done over it: login,
 * roster sync, one-to-one and group messages, multi-user rooms, friend requests and a keep-alive
 * ping. Either addFriend or reconnect connects, logs in and registers listeners, then
 * checkAndSetup adds the message listener, the ping alarms and the IQ logger. isLoggedIn later
 * removes them. Listeners are kept in fields and swapped remove-then-add, so repeated logins on
 * the same connection do not stack duplicates. Server events are stored in LitePal tables and
 * broadcast as EventBus posts or system notifications. Slow work is wrapped in RxJava observables
 * that run on the io scheduler and deliver to the main thread.
 */
package com.xp.im.xmpp;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.xp.im.AppConstants;
import com.xp.im.R;
import com.xp.im.exception.ImWrappedException;
import com.xp.im.http.ServiceGeneratorFile;
import com.xp.im.http.apiMethods.MainApiMethods;
import com.xp.im.http.apiService.UploadFileService;
import com.xp.im.model.ModelImpl;
import com.xp.im.model.db.ChatItemDb;
import com.xp.im.model.db.ChatRecordDb;
import com.xp.im.model.db.CustomerDb;
import com.xp.im.model.db.FriendDb;
import com.xp.im.model.db.FriendSettingDb;
import com.xp.im.model.db.GroupChatsDb;
import com.xp.im.model.db.GroupMemberDb;
import com.xp.im.model.db.NewFriendDb;
import com.xp.im.model.event.EventCommon;
import com.xp.im.model.event.EventRoster;
import com.xp.im.service.XXService;
import com.xp.im.ui.chat.ChatActivity;
import com.xp.im.ui.friend.NewFriendActivity;
import com.xp.im.ui.login.LoginStateListener;
import com.xp.im.utils.AccountHelper;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.LogUtils;
import com.xp.im.utils.SharedPrefUtils;
import com.xp.im.utils.ToastUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.ReconnectionManager;
import org.jivesoftware.smack.SASLAuthentication;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.filter.PacketTypeFilter;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.XMPPError;
import org.jivesoftware.smack.roster.Roster;
import org.jivesoftware.smack.roster.RosterEntry;
import org.jivesoftware.smack.roster.RosterGroup;
import org.jivesoftware.smack.roster.RosterListener;
import org.jivesoftware.smack.roster.RosterLoadedListener;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smack.util.StringUtils;
import org.jivesoftware.smackx.carbons.CarbonManager;
import org.jivesoftware.smackx.disco.ServiceDiscoveryManager;
import org.jivesoftware.smackx.filetransfer.FileTransferManager;
import org.jivesoftware.smackx.filetransfer.OutgoingFileTransfer;
import org.jivesoftware.smackx.iqregister.AccountManager;
import org.jivesoftware.smackx.muc.DiscussionHistory;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.muc.MultiUserChatManager;
import org.jivesoftware.smackx.ping.PingManager;
import org.jivesoftware.smackx.ping.packet.Ping;
import org.jivesoftware.smackx.receipts.DeliveryReceiptManager;
import org.jivesoftware.smackx.vcardtemp.packet.VCard;
import org.jivesoftware.smackx.xdata.Form;
import org.jivesoftware.smackx.xdata.FormField;
import org.litepal.crud.DataSupport;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * The static instance field holds the live object. The service-taking constructor sets it
 * directly, while getInstance builds one lazily with the no-argument constructor. Most public
 * calls assume a login path has already run on this object's connection.
 */
public class XmppManager implements ImService {
    /**
     * Ten seconds. After login it becomes Smack's global default reply timeout, and it is also the
     * base of the pong deadline in login2: 10 000 + 3 000 = 13 000 ms after a ping is sent.
     */
    private static final int REPLY_TIMEOUT_MS = 10 * 1000;
    /**
     * These two actions link the alarms set in registerPing and login2 to the receivers registered
     * there. The intents carry no extras, so the action alone picks the receiver.
     */
    private static final String PING_ACTION = "com.way.xx.PING_ALARM";
    private static final String PONG_TIMEOUT_ACTION = "com.way.xx.PONG_TIMEOUT_ALARM";

    /**
     * Static, so it is shared by every instance. It is set by the service-taking constructor and
     * cleared to null in isLoggedIn. While it is non-null, getInstance calls checkLogin and
     * checkAndSetup reports rosterChanged; while it is null, checkAndSetup closes the connection.
     */
    static XXService service;

    private Intent pingIntent = new Intent(PING_ACTION);
    private Intent pongTimeoutIntent = new Intent(PONG_TIMEOUT_ACTION);
    /**
     * Both pending intents are built in registerPing with request code 0. Their different actions
     * keep them apart, and FLAG_UPDATE_CURRENT reuses one that already exists. isLoggedIn cancels
     * both.
     */
    private PendingIntent pingPendingIntent;
    PendingIntent pongTimeoutPendingIntent;
    private PongTimeoutReceiver pongTimeoutReceiver = new PongTimeoutReceiver();
    private BroadcastReceiver pingReceiver = new PingReceiver();
    private PacketListener iqListener;
    /**
     * Id of the ping that is still waiting for an answer. While it is non-null, login2 refuses to
     * send another ping. registerPing resets it to null.
     */
    String pingId;
    long pingSentTime;

    /**
     * Volatile so the double-checked locking in getInstance never exposes a half-built object to
     * another thread.
     */
    private static volatile XmppManager instance;
    public static final String PROTOCOL_NAME = "XMPP";
    public static final String DEVICE_TYPE = "phone";

    /**
     * Built once per instance from connectionConfig and reused across reconnects: the login paths
     * disconnect and then call connect() on this same object.
     */
    public XMPPTCPConnection connection;
    /**
     * Smack keeps one Roster per connection, so each reassignment through Roster.getInstanceFor
     * returns the same object. getFriendNick reads this field without a null check, so it needs
     * one of the assigning methods to have run first.
     */
    Roster roster;
    /**
     * Each field holds the listener that is currently registered. The matching register method
     * removes the stored one before adding a fresh one, which keeps exactly one copy per
     * connection.
     */
    private PacketListener sendingListener;
    private PacketListener presenceListener;
    private RosterListener rosterListener;
    private RosterLoader rosterLoader;
    private PresenceListener groupPresenceListener;
    private StanzaLogger stanzaLogger;
    private GroupInvitationListener invitationListener;
    private ConnectionListener connectionListener;
    private DeliveryReceiptListener receiptListener;

    int reconnectCount;
    int reconnectErrorCount;

    private XMPPTCPConnectionConfiguration connectionConfig;

    /**
     * Used by the service. Unlike the no-argument constructor, it does not turn on Smack's
     * automatic reconnection.
     */
    public XmppManager(XXService service) {
        // Automatic initial presence is off, so logging in alone does not make the user visible;
        // the available presence sent by disconnect() does that. TLS is used when the server
        // offers it, and every login uses the fixed resource set here.
        connectionConfig = XMPPTCPConnectionConfiguration.builder()
                .setServiceName(AppConstants.IM_HOST)
                .setHost(AppConstants.IM_SERVER_HOST)
                .setPort(AppConstants.IM_SERVER_PORT)
                .setSecurityMode(ConnectionConfiguration.SecurityMode.ifpossible)
                .setCompressionEnabled(false)
                .setDebuggerEnabled(AppConstants.DEBUG_MODE)
                .setSendPresence(false)
                .setResource("Spark")
                .build();
        connection = new XMPPTCPConnection(connectionConfig);
        // The blacklist is static in Smack and applies to every connection in the process. From
        // this point on, SASL negotiation never picks these three mechanisms.
        SASLAuthentication.blacklistSASLMechanism("SCRAM-SHA-1");
        SASLAuthentication.blacklistSASLMechanism("CRAM-MD5");
        SASLAuthentication.blacklistSASLMechanism("DIGEST-MD5");

        // Publishes this object as the singleton, so later getInstance calls return it instead of
        // building a second connection.
        XmppManager.service = service;

        instance = this;
    }

    /**
     * Built only by getInstance when no instance exists yet. It enables automatic reconnection and
     * leaves service untouched.
     */
    public XmppManager() {
        connectionConfig = XMPPTCPConnectionConfiguration.builder()
                .setServiceName(AppConstants.IM_HOST)
                .setHost(AppConstants.IM_SERVER_HOST)
                .setPort(AppConstants.IM_SERVER_PORT)
                .setSecurityMode(ConnectionConfiguration.SecurityMode.ifpossible)
                .setCompressionEnabled(false)
                .setDebuggerEnabled(AppConstants.DEBUG_MODE)
                .setSendPresence(false)
                .setResource("Spark")
                .build();
        connection = new XMPPTCPConnection(connectionConfig);
        ReconnectionManager.getInstanceFor(connection).enableAutomaticReconnection();
    }

    /**
     * When a service is set, every call runs checkLogin first, even when the instance already
     * exists.
     */
    public static XmppManager getInstance() {
        if (XmppManager.service != null) {
            XmppManager.service.checkLogin();
        }
        // The second null check inside the lock stops two threads that both saw null from each
        // building an instance.
        if (instance == null) {
            synchronized (XmppManager.class) {
                if (instance == null)
                    instance = new XmppManager();
            }
        }
        return instance;
    }

    private final long reconnectDelay = 3000L;

    /**
     * Returns whether the connection ends up authenticated. Any failure along the way is rethrown
     * as ImWrappedException carrying the caught exception's message.
     */
    public boolean reconnect(String account, String password) throws ImWrappedException {
        try {
            // Drops the current session so connect() starts a fresh stream. A failing disconnect
            // is only logged and does not stop the reconnect.
            if (connection.isConnected()) {
                LogUtils.logDebug("重连测试 SmackImpl 依然连接着，，，，");
                try {
                    connection.disconnect();
                } catch (Exception e) {
                    LogUtils.logDebug("conn.disconnect() failed: " + e);
                }
            }

            connection.connect();

            // A freshly connected stream is not authenticated, so this normally logs in with the
            // given credentials and the fixed resource.
            if (!connection.isAuthenticated()) {
                LogUtils.logError("SmackImpl 重连测试 没有权限，则进行登陆。。。。");
                connection.login(account, password, "Spark");
            }
            LogUtils.logDebug("SmackImpl resetLogin isConnected：" + connection.isConnected() + "   isAuthenticated: " + connection.isAuthenticated());

            // This sets a global Smack default, so it changes the timeout for every later request
            // on any connection.
            SmackConfiguration.setDefaultPacketReplyTimeout(REPLY_TIMEOUT_MS);

            registerRosterListener();

            // This check runs after login was attempted. A connection lost by this point returns
            // false without registering the later listeners.
            if (!connection.isConnected()) {
                LogUtils.logDebug("重连测试 SmackImpl 连接失败，返回，，，，");
                return false;
            }
            // Replaces any earlier connection listener. addFriend installs a different listener
            // class in the same slot.
            this.setConnectionListener(new ConnectionEventListener(this));

            this.configureFeatures();
            roster = Roster.getInstanceFor(connection);
            // Manual mode leaves incoming subscription requests for the app to answer; Smack
            // neither accepts nor rejects them itself.
            roster.setSubscriptionMode(Roster.SubscriptionMode.manual);

            if (connection.isAuthenticated()) {
                LogUtils.logError("SmackImpl 重连测试 有权限。。。。");
            }

            registerInvitationListener();
            registerPresenceListener();
            // Sends the available presence and enables carbons. The connection stays open.
            disconnect();
        } catch (final XMPPException e) {
            throw new ImWrappedException(e.getLocalizedMessage(), e.getCause());
        } catch (final Exception e) {
            LogUtils.logError("login(): " + Log.getStackTraceString(e));
            throw new ImWrappedException(e.getLocalizedMessage(), e.getCause());
        }
        // Runs only when the try block finished without an exception, so listeners and alarms are
        // set up only for a completed login.
        checkAndSetup();
        return connection.isAuthenticated();
    }

    @Override
    public boolean addFriend(String account, String password) throws ImWrappedException {
        try {
            if (connection.isConnected()) {
                try {
                    connection.disconnect();
                } catch (Exception e) {
                    LogUtils.logDebug("conn.disconnect() failed: " + e);
                }
            }

            SmackConfiguration.setDefaultPacketReplyTimeout(REPLY_TIMEOUT_MS);

            // Attached before connect and login, so roster data that arrives during login reaches
            // the new listener.
            registerRosterListener();

            connection.connect();

            // connect() can return without throwing and still leave no connection. This turns that
            // case into an error.
            if (!connection.isConnected()) {
                throw new ImWrappedException("SMACK connect failed without exception!");
            }
            this.setConnectionListener(new ConnectionTestListener(this));

            this.configureFeatures();
            roster = Roster.getInstanceFor(connection);
            roster.setSubscriptionMode(Roster.SubscriptionMode.manual);

            if (!connection.isAuthenticated()) {
                connection.login(account, password, "Spark");
            }
            if (connection.isAuthenticated()) {
                // When the account differs from the one stored last, the previous user's cached
                // nick, jid, avatar and error marker are cleared and first-login is set again. For
                // example, stored "u1" and logging in "u2" clears them; logging in "u1" again
                // keeps them.
                if (!account.equals(SharedPrefUtils.getString2(CommonUtils.getContext(), "login_account"))) {
                    SharedPrefUtils.putString(CommonUtils.getContext(), "find_error", "");
                    SharedPrefUtils.putString(CommonUtils.getContext(), "login_nick_name", "");
                    SharedPrefUtils.putString(CommonUtils.getContext(), "login_jid", "");
                    SharedPrefUtils.putString(CommonUtils.getContext(), "login_avatar_path", "");
                    SharedPrefUtils.putBoolean(CommonUtils.getContext(), "is_first_login", true);
                }
                SharedPrefUtils.putString(CommonUtils.getContext(), "login_account", account);
                // The jid is built as account + "@" + the IM host, so an account "u2" is stored as
                // "u2@" followed by that host.
                SharedPrefUtils.putString(CommonUtils.getContext(), "login_jid", account + "@" + AppConstants.IM_HOST);
                AccountHelper.getInstance(CommonUtils.getContext()).savePassword(password);
                // The first-login flag is cleared once on the first successful login after an
                // account change. Later logins skip this block.
                if (SharedPrefUtils.getBooleanWithDefault(CommonUtils.getContext(), "is_first_login", true)) {
                    try {
                        SharedPrefUtils.putBoolean(CommonUtils.getContext(), "is_first_login", false);
                        LogUtils.logDebug("SmackImpl login 第一次登陆，重新载入联系人。。。。。。。。。。。。。。");
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.logError("SmackImpl login 重新载入联系人出错：" + e);
                    }
                }
                EventBus.getDefault().post(new EventRoster(3));
            }
            registerInvitationListener();
            registerPresenceListener();
            // Announces availability, needed because the configuration turned off automatic
            // presence.
            disconnect();
        } catch (final XMPPException e) {
            throw new ImWrappedException(e.getLocalizedMessage(), e.getCause());
        } catch (final Exception e) {
            LogUtils.logError("login(): " + Log.getStackTraceString(e));
            throw new ImWrappedException(e.getLocalizedMessage(), e.getCause());
        }
        checkAndSetup();
        return connection.isAuthenticated();
    }

    /**
     * Gets the roster on demand and asks the server for it again. The data is processed in
     * RosterLoader.onRosterLoaded when the roster arrives, not here.
     */
    public void loadFriendList() {
        if (roster == null) {
            roster = Roster.getInstanceFor(connection);
        }
        // The loader is attached only once, so repeated calls reuse it and one reload never
        // triggers two sync passes.
        if (rosterLoader == null) {
            rosterLoader = new RosterLoader();
            roster.addRosterLoadedListener(rosterLoader);
        }
        try {
            // Failures, for example not being logged in, are only logged, and the caller gets no
            // signal.
            roster.reload();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logError("SmackImpl getFriendList 获取好友列表出错：" + e);
        }
    }

    private void applyVCard(VCard mVCard, String toJidStr) {
    }

    /**
     * isConnected also needs authentication, so none of this runs for a connection that is open
     * but not logged in.
     */
    private void checkAndSetup() {
        if (isConnected()) {
            registerMessageListener();
            this.registerPing();
            this.onLoginStart();
            registerIqListener();
            // With no service to report to, the connection is closed right after its listeners and
            // alarms were set up.
            if (service == null) {
                connection.disconnect();
            } else {
                service.rosterChanged();
            }
        }
    }

    /**
     * Each call swaps in a fresh StanzaLogger for all IQ stanzas and removes the previous one, so
     * IQs are logged once per login.
     */
    private void registerIqListener() {
        PacketTypeFilter iqFilter = new PacketTypeFilter(IQ.class);
        if (stanzaLogger != null)
            connection.removePacketListener(stanzaLogger);
        stanzaLogger = new StanzaLogger(this);
        connection.addPacketListener(stanzaLogger, iqFilter);
    }

    /**
     * Only one connection listener is kept; the previous one is removed first.
     */
    private void setConnectionListener(ConnectionListener listener) {
        if (connectionListener != null)
            connection.removeConnectionListener(connectionListener);
        connectionListener = listener;
        connection.addConnectionListener(listener);
    }

    /**
     * The listener for incoming Message stanzas is stored in the presenceListener field.
     * isLoggedIn removes it through that field.
     */
    private void registerMessageListener() {
        if (presenceListener != null)
            connection.removePacketListener(presenceListener);
        PacketTypeFilter filter = new PacketTypeFilter(Message.class);
        presenceListener = new IncomingMessageListener(this);
        connection.addPacketListener(presenceListener, filter);
    }

    /**
     * Returns at once: Retrofit's enqueue runs the download in the background.
     * FileDownloadCallback gets the chat record and the original packet to finish the message once
     * the file arrives.
     */
    void downloadFile(String path, String msgID, final ChatRecordDb chatRecordDb, final Message packet) {
        LogUtils.logError("开始下载文件: " + path);
        ServiceGeneratorFile.createService(UploadFileService.class).downloadFileWithDynamicUrlSync(path)
                .enqueue(new FileDownloadCallback(this, path, msgID, chatRecordDb, packet));
    }

    /**
     * Adds one system tip record per login/peer pair, the first time only. Empty jids are ignored.
     */
    public void saveFirstChatRecord(String fromJid, String toJid) {
        if (TextUtils.isEmpty(fromJid) || TextUtils.isEmpty(toJid)) {
            return;
        }
        List<ChatRecordDb> list = DataSupport.where("loginJid = ? and toJid = ?", fromJid, toJid).find(ChatRecordDb.class);
        // Any existing record for the pair, of any kind, means the tip is not added again.
        if (list == null || list.size() <= 0) {
            ChatRecordDb chatRecordDb = new ChatRecordDb();
            chatRecordDb.setLoginJid(fromJid);
            chatRecordDb.setToJid(toJid);
            chatRecordDb.setToFullJid(toJid);
            chatRecordDb.setType(2);
            // Stamped 60 050 ms in the past. With a clock at 1 000 000 ms the stored time is 939
            // 950, ahead of any record stamped with the current time.
            chatRecordDb.setTime(System.currentTimeMillis() - 60 * 1000 - 50);
            chatRecordDb.setMsg(CommonUtils.getContext().getString(R.string.chat_first_tips));
            chatRecordDb.setChatType(0);
            chatRecordDb.save();
            // The saved record itself is posted, not an EventCommon.
            EventBus.getDefault().post(chatRecordDb);
        }
    }

    /**
     * Creates or updates the conversation-list row for a peer. Here type holds the peer or room
     * jid, and chatType ("groupchat" or "chat") chooses where the title and avatar come from.
     */
    public void saveChatItem(Context context, ChatRecordDb chatRecordDb, String type, String chatType) {
        String lastMsg = "";
        String nickName = "";
        String avatarPath = "";
        String atMsg = "";
        String isCustomer = "";
        String customerType = "";
        // Group rows take their title and icon from GroupChatsDb. If the room is not stored, every
        // field stays empty, but the row is still written.
        if ("groupchat".equals(chatType)) {
            List<GroupChatsDb> list = DataSupport.where("loginJid = ? and jid = ?", chatRecordDb.getLoginJid(), type).find(GroupChatsDb.class);
            if (list != null && list.size() > 0) {
                nickName = list.get(0).getName();
                avatarPath = list.get(0).getIconPath();
                // A type-0 record shows its text alone. Other types prefix the sender nick, giving
                // "nick:text".
                if (chatRecordDb.getType() == 0) {
                    lastMsg = chatRecordDb.getMsg();
                } else {
                    lastMsg = chatRecordDb.getGroupChatNickName() + ":" + chatRecordDb.getMsg();
                    // 7: @ message
                    if (7 == chatRecordDb.getChatType()) {
                        // The at-list is split on commas. "all" wins over a personal mention:
                        // "u3,all" gives the all-members tag even when u3 is the current account.
                        List<String> atMsgList = Arrays.asList(chatRecordDb.getAtAccount().split(","));
                        if (atMsgList != null) {
                            if (atMsgList.contains("all")) {
                                atMsg = "[@全体成员]";
                            } else if (atMsgList.contains(AccountHelper.getInstance(context).getAccount())) {
                                atMsg = "[有人@你]";
                            }
                        }
                    }
                }
            }
        } else if ("chat".equals(chatType)) {
            List<FriendDb> list = DataSupport.where("loginJid = ? and jid = ?", chatRecordDb.getLoginJid(), type).find(FriendDb.class);
            if (list != null && list.size() > 0) {
                nickName = list.get(0).getName();
                avatarPath = list.get(0).getAvatarPath();
                lastMsg = chatRecordDb.getMsg();
            } else {
                List<CustomerDb> customers = DataSupport.where("jid = ?", type).find(CustomerDb.class);
                if (customers != null && customers.size() > 0) {
                    lastMsg = chatRecordDb.getMsg();
                    isCustomer = "1";
                    nickName = customers.get(0).getNickname();
                    avatarPath = customers.get(0).getImg();
                    customerType = customers.get(0).getType();
                } else {
                    // The placeholder is saved with empty names before the network reply.
                    // FriendProfileUpdater gets this same row to fill in, and for this message the
                    // conversation row keeps an empty last message and title.
                    FriendDb friendDb = new FriendDb();
                    friendDb.setLoginJid(chatRecordDb.getLoginJid());
                    friendDb.setJid(type);
                    friendDb.setNickName("");
                    friendDb.setName("");
                    friendDb.setAvatarPath("");
                    friendDb.save();
                    MainApiMethods.getInstance9999().getUserAvatarAndNickname(CommonUtils.jidToAccount(type), new FriendProfileUpdater(this, friendDb));
                }
            }
        }
        // Upsert keyed on login jid and peer jid.
        List<ChatItemDb> list = DataSupport.where("loginJid = ? and toJid = ?", chatRecordDb.getLoginJid(), type).find(ChatItemDb.class);
        if (list != null && list.size() > 0) {
            ChatItemDb chatItemDb = new ChatItemDb();
            chatItemDb.setLastMsg(lastMsg);
            // LitePal's update writes only the fields set on the object, so skipping an empty
            // atMsg keeps an earlier mention tag on the row.
            if (!TextUtils.isEmpty(atMsg)) {
                chatItemDb.setAtMsg(atMsg);
            }
            chatItemDb.setTime(chatRecordDb.getTime());
            chatItemDb.setNickName(nickName);
            chatItemDb.setAvatarPath(avatarPath);
            chatItemDb.setType(chatType);
            // A peer equal to DEFAULT_EMPTY_VALUE is always marked read with no unread count.
            // Every other peer is unread.
            chatItemDb.setIsRead(type.equals(AppConstants.DEFAULT_EMPTY_VALUE) ? "1" : "0");
            // A negative stored count is treated as 0. Stored 3 becomes 4, and stored -2 becomes
            // 1.
            int noReadCount = list.get(0).getNoReadCount() > 0 ? list.get(0).getNoReadCount() : 0;
            chatItemDb.setNoReadCount(type.equals(AppConstants.DEFAULT_EMPTY_VALUE) ? 0 : noReadCount + 1);
            // Updates by row id. loginJid, toJid and the customer fields of the existing row are
            // left as they are.
            chatItemDb.update(list.get(0).getId());
        } else {
            ChatItemDb chatItemDb = new ChatItemDb();
            // A new row takes its login jid from preferences, not from the record.
            chatItemDb.setLoginJid(SharedPrefUtils.getString2(context, "login_jid"));
            chatItemDb.setToJid(type);
            chatItemDb.setLastMsg(lastMsg);
            chatItemDb.setAtMsg(atMsg);
            chatItemDb.setTime(chatRecordDb.getTime());
            chatItemDb.setNickName(nickName);
            chatItemDb.setAvatarPath(avatarPath);
            chatItemDb.setType(chatType);
            chatItemDb.setIsCustomer(isCustomer);
            chatItemDb.setCustomerType(customerType);
            chatItemDb.setIsRead(type.equals(AppConstants.DEFAULT_EMPTY_VALUE) ? "1" : "0");
            chatItemDb.setNoReadCount(type.equals(AppConstants.DEFAULT_EMPTY_VALUE) ? 0 : 1);
            chatItemDb.save();
        }
        // Both events go out on every path, including when no lookup matched.
        EventBus.getDefault().post(new EventCommon(120));
        EventBus.getDefault().post(new EventCommon(112));
    }

    /**
     * Changes only the last-message text of an existing conversation row. It never creates a row
     * and never touches unread counts.
     */
    public void refreshChatItem(ChatRecordDb chatRecordDb, String type, String chatType) {
        String lastMsg = "";
        LogUtils.logDebug("SmackImpl refreshChatItem loginJId: " + chatRecordDb.getLoginJid() + "  jid: " + type);
        if (TextUtils.isEmpty(chatRecordDb.getLoginJid()) || TextUtils.isEmpty(type)) {
            return;
        }
        // For a room that is not stored locally, the method returns before any update or event.
        if ("groupchat".equals(chatType)) {
            List<GroupChatsDb> list = DataSupport.where("loginJid = ? and jid = ?", chatRecordDb.getLoginJid(), type).find(GroupChatsDb.class);
            if (list != null && list.size() > 0) {
                // Types 0 and 2 show the text alone, type 1 adds the sender nick, and any other
                // type leaves the text empty.
                if (chatRecordDb.getType() == 0) {
                    LogUtils.logDebug("111111111111111111");
                    lastMsg = chatRecordDb.getMsg();
                } else if (1 == chatRecordDb.getType()) {
                    LogUtils.logDebug("2222222222222222222");
                    lastMsg = chatRecordDb.getGroupChatNickName() + ":" + chatRecordDb.getMsg();
                } else if (2 == chatRecordDb.getType()) {
                    LogUtils.logDebug("3333333333333333333");
                    lastMsg = chatRecordDb.getMsg();
                }
            } else {
                return;
            }
        } else if ("chat".equals(chatType)) {
            lastMsg = chatRecordDb.getMsg();
        }
        List<ChatItemDb> list = DataSupport.where("loginJid = ? and toJid = ?", chatRecordDb.getLoginJid(), type).find(ChatItemDb.class);
        if (list != null && list.size() > 0) {
            ChatItemDb chatItemDb = new ChatItemDb();
            chatItemDb.setLastMsg(lastMsg);
            chatItemDb.update(list.get(0).getId());
        }
        // Posted even when no conversation row existed to update.
        EventBus.getDefault().post(new EventCommon(120));
    }

    private void reportEvent(final int eventType, String toJidStr, String fromJidStr, int mIQSize, long mIQRawBytes, String packetID) {
    }

    private void registerSendingListener() {
        if (sendingListener != null)
            connection.removePacketSendingListener(sendingListener);
        PacketTypeFilter filter = new PacketTypeFilter(Message.class);
        sendingListener = new MessageSendFailureListener(this);
        connection.addPacketSendingListener(sendingListener, filter);
    }

    public void onStatusUpdate(String jid, int status) {
    }

    /**
     * Sets up the keep-alive. It registers the pong listener and both receivers, then schedules
     * the repeating ping alarm. The undo is isLoggedIn.
     */
    private void registerPing() {
        // Clears any stale outstanding id so the next alarm can send a ping.
        pingId = null;
        if (iqListener != null)
            connection.removePacketListener(iqListener);
        iqListener = new PingResponseListener(this);
        connection.addPacketListener(iqListener, new PacketTypeFilter(IQ.class));
        pingPendingIntent = PendingIntent.getBroadcast(CommonUtils.getContext().getApplicationContext(), 0, pingIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        pongTimeoutPendingIntent = PendingIntent.getBroadcast(CommonUtils.getContext().getApplicationContext(), 0, pongTimeoutIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Receivers are registered on every call. isLoggedIn unregisters them, once.
        CommonUtils.getContext().registerReceiver(pingReceiver, new IntentFilter(PING_ACTION));
        CommonUtils.getContext().registerReceiver(pongTimeoutReceiver, new IntentFilter(PONG_TIMEOUT_ACTION));
        AlarmManager am = (AlarmManager) CommonUtils.getContext().getSystemService(Context.ALARM_SERVICE);
        // The first ping comes about fifteen minutes from now and repeats roughly every fifteen
        // minutes. RTC_WAKEUP wakes the device, and inexact repeating lets the system batch the
        // alarm.
        am.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AlarmManager.INTERVAL_FIFTEEN_MINUTES, AlarmManager.INTERVAL_FIFTEEN_MINUTES, pingPendingIntent);
    }

    public void onLoginStart() {
    }

    public static void applyPreference(final ContentResolver cr, String userjid, String pref) {
    }

    /**
     * The roster is fetched again from the connection, and the old listener is removed from it
     * before the new one is added.
     */
    private void registerRosterListener() {
        roster = Roster.getInstanceFor(connection);
        if (rosterListener != null)
            roster.removeRosterListener(rosterListener);
        rosterListener = new RosterChangeListener(this);
        roster.addRosterListener(rosterListener);
    }

    /**
     * Asks the HTTP API for the avatar and nickname of the account part of the jid.
     * FriendInfoUpdater applies the reply for that jid.
     */
    private void fetchUserInfo(String userJid) {
        String remoteJid = userJid;
        MainApiMethods.getInstance9999().getUserAvatarAndNickname(CommonUtils.jidToAccount(remoteJid), new FriendInfoUpdater(this, remoteJid));
    }


    /**
     * Drops the resource and lowercases the rest: "U1@Host/res" becomes "u1@host". A jid with no
     * "/" is only lowercased.
     */
    final String toBareJid(String fullJid) {
        return fullJid.split("/")[0].toLowerCase();
    }

    private void saveRosterEntry(RosterEntry entry) {
        ContentValues values = buildContentValues(entry);
    }

    private void clearEntry(RosterEntry entry) {
    }

    private void clearRosterGroup(String name) {
    }

    private ContentValues buildContentValues(RosterEntry entry) {
        return new ContentValues();
    }

    private String firstGroupName(Collection<RosterGroup> groups) {
        for (final RosterGroup group : groups) {
            return group.getName();
        }
        return "";
    }

    private String entryDisplayName(RosterEntry entry) {
        String name = entry.getName();
        if ((null == name) || (name.length() <= 0)) {
            name = StringUtils.maybeToString(entry.getUser());
            if (name.length() <= 0)
                name = entry.getUser();
        }
        return name;
    }

    private int presenceOrdinal(Presence presence) {
        return toPresenceStatus(presence).ordinal();
    }

    private PresenceMode toPresenceStatus(Presence presence) {
        if (presence.getType() == Presence.Type.available) {
            Presence.Mode mode = presence.getMode();
            return mode == null ? PresenceMode.available : PresenceMode.valueOf(presence.getMode().name());
        }
        return PresenceMode.offline;
    }

    /**
     * Runs on every login. The manager objects are per connection, so settings made here persist
     * across reconnects on the same connection object.
     */
    private void configureFeatures() {
        ServiceDiscoveryManager sdm = ServiceDiscoveryManager.getInstanceFor(this.connection);
        if (sdm == null)
            sdm = ServiceDiscoveryManager.getInstanceFor(this.connection);
        sdm.addFeature("http://jabber.org/protocol/disco#info");
        // Smack pings the server after 10 seconds without traffic. This is separate from the
        // alarm-driven ping in login2.
        PingManager.getInstanceFor(connection).setPingInterval(10);
        DeliveryReceiptManager receiptManager = DeliveryReceiptManager.getInstanceFor(connection);
        // Every incoming receipt request is answered automatically.
        receiptManager.setAutoReceiptMode(DeliveryReceiptManager.AutoReceiptMode.always);
        // Unlike the other listeners, the receipt listener is added once and never swapped,
        // because the receipt manager stays the same for this connection.
        if (receiptListener == null) {
            receiptListener = new DeliveryReceiptListener(this);
            receiptManager.addReceiptReceivedListener(receiptListener);
        }
    }

    /**
     * Leaves the connection open. It asks the server for message carbons, then sends an available
     * presence with the online status text and priority 0. Each send is caught on its own, so a
     * failure on the first still lets the presence be tried.
     */
    @Override
    public void disconnect() {
        String status = CommonUtils.getContext().getString(R.string.status_online);
        try {
            CarbonManager.getInstanceFor(this.connection).sendCarbonsEnabled(true);
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
            LogUtils.logError("SmackException: " + e);
        }
        final Presence presence = new Presence(Presence.Type.available);
        Presence.Mode mode = Presence.Mode.valueOf("available");
        presence.setMode(mode);
        presence.setStatus(status);
        presence.setPriority(0);
        try {
            this.connection.sendPacket(presence);
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
            LogUtils.logError("SmackException: " + e);
        }
    }

    @Override
    public boolean isConnected() {
        return this.connection != null && this.connection.isConnected() && this.connection.isAuthenticated();
    }

    @Override
    public void updateFriend(String pJid, String pAlias, String pGroup) throws ImWrappedException {
        if (TextUtils.isEmpty(pJid)) {
            return;
        }

        if (service == null) {
            return;
        } else {
            // An exact string match with the stored login jid, so the same jid with a resource or
            // different case passes this check.
            if (pJid.equals(SharedPrefUtils.getString2(CommonUtils.getContext(), "login_jid"))) {
                ToastUtils.show(CommonUtils.getContext(), R.string.main_add_friend_cannt_add_self);
                return;
            }
            subscribePresence(pJid);
        }
    }

    private void createRosterEntry(String jid, String name, String group) throws ImWrappedException {
        roster = Roster.getInstanceFor(connection);
        try {
            roster.createEntry(jid, name, new String[]{group});
        } catch (SmackException.NotLoggedInException e) {
            e.printStackTrace();
            LogUtils.logError("SmackException: " + e);
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
            LogUtils.logError("SmackException: " + e);
        } catch (SmackException.NoResponseException e) {
            e.printStackTrace();
            LogUtils.logError("SmackException: " + e);
        } catch (XMPPException e) {
            e.printStackTrace();
            LogUtils.logError("SmackException: " + e);
        }
    }

    @Override
    public void removeFriend(String pJid) throws ImWrappedException {
        removeFriend2(pJid);
        service.rosterChanged();
    }

    /**
     * Removes a roster entry and, only when that entry existed, the local files, friend row, chat
     * records and conversation row for its bare jid.
     */
    final void removeFriend2(String pJid) throws ImWrappedException {
        roster = Roster.getInstanceFor(connection);
        try {
            RosterEntry entry = roster.getEntry(pJid);
            // An unknown jid changes nothing, locally or on the server, and posts no events.
            if (entry != null) {
                roster.removeEntry(entry);
                String loginJid = SharedPrefUtils.getStringWithDefault(CommonUtils.getContext(), "login_jid", "");
                List<ChatRecordDb> list1 = DataSupport.where("loginJid = ? and toJid = ?", loginJid, pJid.split("/")[0]).find(ChatRecordDb.class);
                if (list1 != null && list1.size() > 0) {
                    for (ChatRecordDb chatRecordDb : list1) {
                        String path = chatRecordDb.getFilePath();
                        // Attachment files are deleted before the record rows, while their paths
                        // can still be read. A failure on one file is logged and the loop goes on.
                        if (!TextUtils.isEmpty(path)) {
                            try {
                                File entryFile = new File(path);
                                if (entryFile != null && entryFile.exists()) {
                                    entryFile.delete();
                                }
                            } catch (Exception e) {
                                LogUtils.logError("删除文件出错：" + e);
                            }
                        }
                    }
                }
                DataSupport.deleteAll(FriendDb.class, "loginJid = ? and jid = ?", loginJid, pJid.split("/")[0]);
                DataSupport.deleteAll(ChatRecordDb.class, "loginJid = ? and toJid = ?", loginJid, pJid.split("/")[0]);
                DataSupport.deleteAll(ChatItemDb.class, "loginJid = ? and toJid = ?", loginJid, pJid.split("/")[0]);
                EventBus.getDefault().post(new EventRoster(1));
                EventBus.getDefault().post(new EventCommon(120));
                EventBus.getDefault().post(new EventCommon(112));
            }
        } catch (final XMPPException e) {
            throw new ImWrappedException(e.getLocalizedMessage());
        } catch (SmackException.NotLoggedInException e) {
            e.printStackTrace();
            LogUtils.logError("SmackException: " + e);
        } catch (SmackException.NoResponseException e) {
            e.printStackTrace();
            LogUtils.logError("SmackException: " + e);
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
            LogUtils.logError("SmackException: " + e);
        }
    }

    @Override
    public void changeRemark(String jid, String newName) throws ImWrappedException {
        roster = Roster.getInstanceFor(connection);
        RosterEntry rosterEntry = roster.getEntry(jid);
        if ((newName.length() > 0) && (rosterEntry != null)) {
            try {
                rosterEntry.setName(newName);
            } catch (SmackException.NotConnectedException e) {
                e.printStackTrace();
                LogUtils.logError("SmackException: " + e);
            } catch (SmackException.NoResponseException e) {
                e.printStackTrace();
                LogUtils.logError("SmackException: " + e);
            } catch (XMPPException.XMPPErrorException e) {
                e.printStackTrace();
                LogUtils.logError("SmackException: " + e);
            }
        } else {
            throw new ImWrappedException("JabberID to rename is invalid!");
        }
    }


    @Override
    public void changeNickName(String userid, String group) throws ImWrappedException {
        moveEntryGroup(userid, group);
    }

    /**
     * The entry ends in exactly the new group, or in none when the name is empty. An entry in
     * groups "a" and "b" moved to "c" ends in "c" only; moved to "" it ends ungrouped.
     */
    private void moveEntryGroup(String pJid, String pNewGroup) throws ImWrappedException {
        roster = Roster.getInstanceFor(connection);
        // The group is looked up or created before the entry leaves its old groups, so an empty
        // name gives whatever getGroup returns for "" and nothing is created.
        RosterGroup rosterGroup = getOrCreateGroup(pNewGroup);

        RosterEntry rosterEntry = roster.getEntry(pJid);

        removeFromAllGroups(rosterEntry);

        if (pNewGroup.length() != 0) {
            try {
                rosterGroup.addEntry(rosterEntry);
            } catch (final XMPPException e) {
                throw new ImWrappedException(e.getLocalizedMessage());
            } catch (SmackException.NotConnectedException e) {
                e.printStackTrace();
                LogUtils.logError("SmackException: " + e);
            } catch (SmackException.NoResponseException e) {
                e.printStackTrace();
                LogUtils.logError("SmackException: " + e);
            }
        }
    }

    /**
     * The first XMPP error stops the loop, so later groups keep the entry.
     */
    private void removeFromAllGroups(RosterEntry pRosterEntry) throws ImWrappedException {
        Collection<RosterGroup> groups = pRosterEntry.getGroups();
        for (RosterGroup group : groups) {
            removeFromGroup(group, pRosterEntry);
        }
    }

    private void removeFromGroup(RosterGroup pRosterGroup, RosterEntry pRosterEntry) throws ImWrappedException {
        try {
            pRosterGroup.removeEntry(pRosterEntry);
        } catch (final XMPPException e) {
            throw new ImWrappedException(e.getLocalizedMessage());
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
            LogUtils.logError("SmackException: " + e);
        } catch (SmackException.NoResponseException e) {
            e.printStackTrace();
            LogUtils.logError("SmackException: " + e);
        }
    }

    /**
     * A new group is created locally only for a non-empty name that does not exist yet.
     */
    private RosterGroup getOrCreateGroup(String pNewGroup) {
        RosterGroup rosterGroup = roster.getGroup(pNewGroup);
        if (pNewGroup.length() > 0 && (rosterGroup == null)) {
            rosterGroup = roster.createGroup(pNewGroup);
        }
        return rosterGroup;
    }

    @Override
    public void sendMessage2(String oldgroup, String newgroup) {
        LogUtils.logDebug("oldgroup=" + oldgroup + ", newgroup=" + newgroup);
        roster = Roster.getInstanceFor(connection);
        RosterGroup group = roster.getGroup(oldgroup);
        if (group != null)
            try {
                group.setName(newgroup);
            } catch (SmackException.NotConnectedException e) {
                e.printStackTrace();
                LogUtils.logError("SmackException: " + e);
            } catch (SmackException.NoResponseException e) {
                e.printStackTrace();
                LogUtils.logError("SmackException: " + e);
            } catch (XMPPException.XMPPErrorException e) {
                e.printStackTrace();
                LogUtils.logError("SmackException: " + e);
            }
    }

    @Override
    public void deleteFriend(String joinid) {
        final Presence subscribe = new Presence(Presence.Type.subscribe);
        subscribe.setTo(joinid);
        try {
            connection.sendPacket(subscribe);
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
            LogUtils.logError("SmackException: " + e);
        }
    }

    @Override
    public void changeAvatar(String groupName) {
        roster = Roster.getInstanceFor(connection);
        roster.createGroup(groupName);
    }

    @Override
    public void sendNotification(String jid, String text, String type, String id) {
        final Message notify = new Message(jid + "/Spark", Message.Type.chat);
        notify.setBody(text);
        final MsgTypeElement pe = new MsgTypeElement();
        pe.setType(type);
        pe.setTime("" + System.currentTimeMillis());
        notify.addExtension(pe);
        notify.setStanzaId(id);
        try {
            connection.sendStanza(notify);
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
            // When not connected, event 185 is posted with the unsent message and the error text,
            // so the message can be marked failed.
            postSendError(notify, e.toString());
            LogUtils.logError("Smack Exception sendMessage 发送消息错误: " + e);
        }
    }

    public void sendRedPackChatMessage(String to, String text, String type, String sender, String receiver, String id) {
        // The address is used exactly as given; unlike sendNotification, no resource is appended.
        Message message = new Message(to, Message.Type.chat);
        message.setBody(text);
        MsgTypeExtension msgTypeExtension = new MsgTypeExtension();
        msgTypeExtension.setTypeValue(type);
        msgTypeExtension.setTimeValue(System.currentTimeMillis() + "");
        msgTypeExtension.setRedPackSenderValue(sender);
        msgTypeExtension.setRedPackReceiverValue(receiver);
        message.addExtension(msgTypeExtension);
        message.setStanzaId(id);
        // When not logged in, the message is dropped without an error event.
        if (isConnected()) {
            try {
                connection.sendPacket(message);
            } catch (SmackException.NotConnectedException e) {
                e.printStackTrace();
                LogUtils.logError("SmackException: " + e);
            }
        }
    }

    /**
     * Runs on each repeating ping alarm. It sends a ping only while logged in and otherwise only
     * logs.
     */
    private class PingReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context ctx, Intent i) {
            if (connection.isAuthenticated())
                login2();
            else {
                LogUtils.logDebug("Ping: alarm received, but not connected to server.");
            }
        }

    }

    @Override
    public void login2() {
        // Only one ping may be outstanding. Until pingId is cleared, every alarm is skipped.
        if (pingId != null) {
            LogUtils.logDebug("Ping: requested, but still waiting for " + pingId);
            return;
        }
        Ping ping = new Ping();
        ping.setType(IQ.Type.get);
        ping.setTo(AppConstants.IM_HOST);
        // The id and send time are recorded before sending, so a reply that arrives quickly can
        // already be matched.
        pingId = ping.getPacketID();
        pingSentTime = System.currentTimeMillis();
        LogUtils.logDebug("Ping: sending ping " + pingId);
        try {
            connection.sendPacket(ping);
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
            LogUtils.logError("SmackException: " + e);
        }
        // Fires 13 s after sending. set() with the same PendingIntent replaces any earlier
        // timeout, and it is armed even when the send failed, so a failed send also ends in the
        // timeout path.
        AlarmManager am = (AlarmManager) CommonUtils.getContext().getSystemService(Context.ALARM_SERVICE);
        am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + REPLY_TIMEOUT_MS + 3000L, pongTimeoutPendingIntent);
    }

    @Override
    public String getFriendNick(String jid) {
        if (roster.getEntry(jid) != null && roster.getEntry(jid).getName() != null && roster.getEntry(jid).getName().length() > 0)
            return roster.getEntry(jid).getName();
        else
            return jid;
    }

    /**
     * Handles a missing pong: it reports the failure to the service and then tears down listeners,
     * alarms and the connection through isLoggedIn.
     */
    private class PongTimeoutReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context ctx, Intent i) {
            LogUtils.logDebug("Ping: timeout for " + pingId);
            service.postConnectionFailed("pong timeout");
            isLoggedIn();
        }

    }

    @Override
    public boolean isLoggedIn() {
        LogUtils.logDebug("unRegisterCallback()");
        boolean unregistered = true;
        // One try covers every step, so the first exception skips the rest. unregisterReceiver
        // throws for a receiver that is not registered, so a second call returns false.
        try {
            Roster.getInstanceFor(connection).removeRosterListener(rosterListener);
            connection.removePacketListener(presenceListener);
            connection.removePacketSendingListener(sendingListener);
            connection.removePacketListener(iqListener);
            AlarmManager am = (AlarmManager) CommonUtils.getContext().getSystemService(Context.ALARM_SERVICE);
            am.cancel(pingPendingIntent);
            am.cancel(pongTimeoutPendingIntent);
            CommonUtils.getContext().unregisterReceiver(pingReceiver);
            CommonUtils.getContext().unregisterReceiver(pongTimeoutReceiver);
        } catch (Exception e) {
            unregistered = false;
        }

        if (connection.isConnected()) {
            // The close runs on its own thread, so this method does not block the caller.
            new ShutdownThread(this).start();
        }
        // With service cleared, getInstance stops calling checkLogin and checkAndSetup will close
        // any new connection.
        XmppManager.service = null;
        return unregistered;
    }


    public void onLogout() {
    }

    public Roster getRoster() {
        return Roster.getInstanceFor(connection);
    }

    /**
     * Creates a server account, connecting first when needed. It runs on the caller's thread and
     * blocks for the network round trips. onStart is called after the account was created,
     * onFinish when no connection could be made, and onError for any exception.
     */
    public void registerAccount(final String username, final String password, final LoginStateListener listener) {
        try {
            if (!connection.isConnected())
                connection.connect();
            if (connection.isConnected()) {
                AccountManager accountManager = AccountManager.getInstance(connection);
                accountManager.createAccount(username, password);
                listener.onStart();
                LogUtils.logDebug("注册。。。。。");
            } else {
                listener.onFinish();
                LogUtils.logError("mXMPPConnection连接失败。。。。。");
            }
        } catch (XMPPException | SmackException | IOException e) {
            e.printStackTrace();
            listener.onError(e);
            // For a server-side rejection, the XMPP error type and content are also logged.
            if (e instanceof XMPPException.XMPPErrorException) {
                XMPPError error = ((XMPPException.XMPPErrorException) e).getXMPPError();
                LogUtils.logError("错误：" + error.getType() + "\n" + error.toString());
            }
        }
    }

    /**
     * Inserts one friend row per jid for the stored login jid, without checking for rows that
     * already exist. RosterLoader's duplicate pass later removes repeats. A null collection is
     * ignored.
     */
    public void saveFriendJids(Collection<String> entriesJids) {
        if (entriesJids == null) {
            return;
        }

        Collection<FriendDb> records = new ArrayList<FriendDb>();
        for (String jid : entriesJids) {
            FriendDb record = new FriendDb();
            record.setJid(jid);
            record.setLoginJid(SharedPrefUtils.getString2(CommonUtils.getContext(), "login_jid"));
            records.add(record);
        }
        DataSupport.saveAll(records);
        EventBus.getDefault().post(new EventRoster(1));
    }

    /**
     * Each Rx wrapper below follows this pattern: the action runs on the io scheduler, and the
     * subscriber gets the result or error on the main thread. Work starts at subscribe.
     */
    public void uploadAvatar(File file) {
        rx.Observable.create(new AvatarUploadAction(this, file))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AvatarErrorHandler(this));
    }

    public void updateAvatarAndName(String file, String nickName) {
        rx.Observable.create(new AvatarNameUpdateAction(this, file, nickName))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AvatarNameSaveSubscriber(this));
    }

    private byte[] readFileBytes(File file) throws IOException {
        BufferedInputStream bufferedInputStream = null;
        byte[] buffer = null;
        try {

            bufferedInputStream = new BufferedInputStream(new FileInputStream(file));
            buffer = new byte[(int) file.length()];
            int read = bufferedInputStream.read(buffer);
            if (read != buffer.length)
                throw new IOException("Entire file not read");
        } finally {
            if (bufferedInputStream != null)
                bufferedInputStream.close();
        }
        return buffer;
    }

    /**
     * Loads the vCard of jid (null for the logged-in user). A user who has none yet gets
     * item-not-found, which leaves the card empty; other errors are thrown.
     */
    static void loadVCard(VCard vCard, XMPPConnection connection, String jid) throws SmackException.NoResponseException, XMPPException.XMPPErrorException, SmackException.NotConnectedException {
        try {
            vCard.load(connection, jid);
        } catch (XMPPException.XMPPErrorException none) {
            if (none.getXMPPError().getCondition() != XMPPError.Condition.item_not_found) throw none;
        }
    }

    /**
     * Reads the whole file in 1000-byte chunks. It returns null when the file is missing or a read
     * fails, so callers must handle null.
     */
    public static byte[] readFileToBytes(File file) {
        FileInputStream in = null;
        byte[] b = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream bytestream = new ByteArrayOutputStream(1000);
            byte[] buf = new byte[1000];
            int n;
            while ((n = in.read(buf)) != -1) {
                bytestream.write(buf, 0, n);
            }
            in.close();
            bytestream.close();
            b = bytestream.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return b;
    }

    public void updateNickName(String nickName) {
        rx.Observable.create(new NickNameUpdateAction(this, nickName))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ErrorLogAction(this));
    }

    /**
     * The outgoing transfer is created here, and the blocking send runs on a new thread together
     * with the message id.
     */
    public void sendFile(String fullJid, String filePath, String msgId) {
        LogUtils.logDebug("full jid: " + fullJid);
        OutgoingFileTransfer transfer = FileTransferManager.getInstanceFor(connection).createOutgoingFileTransfer(fullJid);
        new Thread(new FileSendTask(this, transfer, filePath, msgId)).start();
    }

    private void registerFileTransferListener() {
        // 监听别人发送过来的文件
        FileTransferManager.getInstanceFor(connection).addFileTransferListener(new IncomingFileListener(this));
    }

    /**
     * Swaps in a fresh PresenceListener for all presence stanzas. handlePresence is the method
     * that reacts to them.
     */
    private void registerPresenceListener() {
        PacketTypeFilter presenceFilter = new PacketTypeFilter(Presence.class);
        if (groupPresenceListener != null)
            connection.removePacketListener(groupPresenceListener);
        groupPresenceListener = new PresenceListener(this);
        connection.addPacketListener(groupPresenceListener, presenceFilter);

    }

    /**
     * Detects that the current user lost a room. It reacts only when the presence carries a
     * destroy element or a status element whose first attribute is code 307, and otherwise returns
     * silently.
     */
    void handlePresence(Presence presence) {
        try {
            // The presence is serialized back to XML and parsed again, so the child elements can
            // be scanned by name.
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(presence.toXML().toString()));
            int eventType = xpp.getEventType();

            boolean isDestroy = false;
            boolean isRemove = false;
            // Stops at the first match. A destroy element sets only isDestroy, and a 307 status
            // sets only isRemove.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if ("destroy".equals(xpp.getName())) {
                    isDestroy = true;
                    break;
                } else if ("status".equals(xpp.getName()) && "code".equals(xpp.getAttributeName(0)) && "307".equals(xpp.getAttributeValue(0))) {
                    isRemove = true;
                    break;
                }
                eventType = xpp.next();
            }
            if (!isDestroy && !isRemove) {
                return;
            }
            String loginJid = AccountHelper.getInstance(CommonUtils.getContext()).getLoginJid();
            // The room's bare jid is taken from the sender address by cutting off the part after
            // "/".
            String groupJid = presence.getFrom().split("/")[0];
            List<GroupChatsDb> list = DataSupport.where("loginJid = ? and jid = ?", loginJid, groupJid).find(GroupChatsDb.class);
            // Only rooms saved locally are handled. For unknown rooms nothing is shown or removed.
            if (list != null && list.size() > 0) {
                //群组还在
                List<GroupMemberDb> memberDbs = DataSupport.where("loginJid = ? and gid = ? and jid = ?", loginJid, groupJid, loginJid).find(GroupMemberDb.class);
                if (memberDbs != null && memberDbs.size() > 0) {
                    // When the user's own member row in that room has role "10", the method stops
                    // here: no tip, no exit.
                    if ("10".equals(memberDbs.get(0).getRole())) {
                        return;
                    }
                }
                String tipsString = "";
                if (isDestroy) {
                    tipsString = String.format(CommonUtils.getContext().getResources().getString(R.string.group_chat_be_dismissed), list.get(0).getName());
                }
                if (isRemove) {
                    tipsString = String.format(CommonUtils.getContext().getResources().getString(R.string.group_chat_be_removed), list.get(0).getName());
                }
                // Shows the tip, removes the room locally through ModelImpl, posts event 121 with
                // the room jid, and empties the saved room password stored under
                // jidToAccount(loginJid) + groupJid + "group_passwd".
                showFriendDeletedNotification(CommonUtils.getContext(), tipsString);
                ModelImpl.getInstance(CommonUtils.getContext()).exitGroup(groupJid);
                EventBus.getDefault().post(new EventCommon(121, groupJid));
                SharedPrefUtils.putString(CommonUtils.getContext(), CommonUtils.jidToAccount(loginJid) + groupJid + "group_passwd", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logError("SmackImpl groupDismissed 解散群组出错：" + e);
        }
    }

    /**
     * Sends the subscription request in the background. AddFriendSubscriber gets the target jid
     * for its result.
     */
    public void subscribePresence(String pJid) {
        rx.Observable.create(new SubscribePresenceAction(this, pJid))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AddFriendSubscriber(this, pJid));
    }

    public void acceptFriend(NewFriendDb newFriendDb) {
        rx.Observable.create(new AcceptFriendRequest(this, newFriendDb))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new FriendAcceptSubscriber(this));
    }

    /**
     * Fetches the requester's profile from the HTTP API. SaveFriendRequest gets both jids to store
     * the request with that data.
     */
    final void saveFriendRequest(String jid, String loginJid) {
        String remoteJid = jid;
        MainApiMethods.getInstance9999().getUserAvatarAndNickname(CommonUtils.jidToAccount(remoteJid), new SaveFriendRequest(this, loginJid, jid));
    }


    final void addFriendAndNotify(String jid, String loginJid) {
        rx.Observable.create(new AddFriendAction(this, jid, loginJid))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new FriendSavedSubscriber(this, jid, loginJid));
    }

    /**
     * Starts at construction time, so no chat notification in the first 3 s after that makes a
     * sound or vibrates.
     */
    private long lastMessageNotifyTime = System.currentTimeMillis();

    /**
     * Posts one notification per conversation. A mention of everyone (isMultiAt) bypasses the
     * global switch, the empty-peer check and do-not-disturb, and always shows details, sound and
     * vibration.
     */
    void showChatNotification(Context context, String loginJid, String jid, String content, String type, boolean isMultiAt) {
        if (!SharedPrefUtils.getBooleanWithDefault(CommonUtils.getContext(), "new_message_is_show_notification", true) && !isMultiAt) {
            return;
        }
        if (jid.equals(AppConstants.DEFAULT_EMPTY_VALUE) && !isMultiAt) {
            return;
        }
        try {
            if (!TextUtils.isEmpty(content)) {
                // Text ending with the chat_msg_tips string gets a fixed suffix appended.
                if (content.endsWith(CommonUtils.getContext().getString(R.string.chat_msg_tips))) {
                    content = content + "红包";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String name = "";
        int dbId = 0;
        List<FriendSettingDb> friendSettingDbs = DataSupport.where("loginJid = ? and jid = ?", loginJid, jid).find(FriendSettingDb.class);
        if (friendSettingDbs != null && friendSettingDbs.size() > 0) {
            // Do-not-disturb is the per-friend disturb flag "1". It silences everything except
            // mentions of everyone.
            if ("1".equals(friendSettingDbs.get(0).getDisturb())) {
                if (!isMultiAt) {
                    return; //免打扰
                }
            }
        }
        // Title and notification id come from the room row, then the friend row, then the customer
        // row. Without any match the method returns, so unknown peers raise nothing.
        if ("groupchat".equals(type)) {
            List<GroupChatsDb> list = DataSupport.where("loginJid = ? and jid = ?", loginJid, jid).find(GroupChatsDb.class);
            if (list != null && list.size() > 0) {
                name = list.get(0).getName();
                dbId = list.get(0).getId();
            } else {
                return;
            }
        } else if ("chat".equals(type)) {
            List<FriendDb> list = DataSupport.where("loginJid = ? and jid = ?", loginJid, jid).find(FriendDb.class);
            if (list != null && list.size() > 0) {
                name = list.get(0).getName();
                dbId = list.get(0).getId();
            } else {
                List<CustomerDb> list1 = DataSupport.where("jid = ?", jid).find(CustomerDb.class);
                if (list1 != null && list1.size() > 0) {
                    name = list1.get(0).getNickname();
                    dbId = list1.get(0).getId();
                } else {
                    return;
                }
            }
        } else {
            // An unknown type is only logged. The notification still goes out with an empty title
            // and id 0.
            LogUtils.logError("saveItemToDB 类型错误  " + type);
        }
        boolean isShowNotificationDetail = SharedPrefUtils.getBooleanWithDefault(CommonUtils.getContext(), "new_message_is_show_detail", true);
        boolean isShowVoice = SharedPrefUtils.getBooleanWithDefault(CommonUtils.getContext(), "new_message_is_voice", true);
        boolean isShowShake = SharedPrefUtils.getBooleanWithDefault(CommonUtils.getContext(), "new_message_is_shock", true);
        if (isMultiAt) {
            isShowNotificationDetail = true;
            isShowVoice = true;
            isShowShake = true;
        }
        // With details hidden, both title and text become the same generic new-message string.
        if (!isShowNotificationDetail) {
            content = name = service.getResources().getString(R.string.new_message_new);
        }
        int defaultValue = Notification.DEFAULT_LIGHTS;

        // Sound and vibration only when more than 3000 ms passed since the last alerting
        // notification. Messages at 0 s, 1 s and 4.5 s alert at 0 s and 4.5 s; the 1 s one is
        // silent and does not reset the clock.
        if (System.currentTimeMillis() - lastMessageNotifyTime > 3000) {
            if (isShowVoice) {
                defaultValue |= Notification.DEFAULT_SOUND;
            }
            if (isShowShake) {
                defaultValue |= Notification.DEFAULT_VIBRATE;
            }
            lastMessageNotifyTime = System.currentTimeMillis();
        }
        Intent notifyIntent = new Intent(context, ChatActivity.class);
        Bundle data = new Bundle();
        data.putString("jid", jid);
        data.putString("name", name);
        data.putString("type", type);
        notifyIntent.putExtras(data);
        notifyIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The row id serves as request code and notification id, so each conversation keeps its
        // own tap target, and a new message replaces that conversation's earlier notification.
        PendingIntent notifyPendingIntent = PendingIntent.getActivity(context, dbId,
                notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context);
        mBuilder.setContentTitle(name)
                .setContentText(content)
                .setTicker(content)
                .setTicker(content)
                .setSmallIcon(getNotificationIcon())
                .setAutoCancel(true)
                .setContentIntent(notifyPendingIntent)
                .setPriority(Notification.PRIORITY_HIGH)
                .setDefaults(defaultValue);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(CommonUtils.getContext().getResources(), R.mipmap.app_logo));
            mBuilder.setColor(Color.parseColor("#68dee0"));
        }
        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.notify(dbId, mBuilder.build());
    }

    private long lastRequestNotifyTime = System.currentTimeMillis();

    /**
     * Every friend request uses notification id 0 and request code 0, so a new request replaces
     * the previous one, and tapping opens the request list.
     */
    void showFriendRequestNotification(Context context, String jid) {
        String title = CommonUtils.getContext().getResources().getString(R.string.friend_new_request_title);
        String content = jid + CommonUtils.getContext().getResources().getString(R.string.friend_new_request_msg_notification);
        Intent notifyIntent = new Intent(context, NewFriendActivity.class);
        notifyIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent notifyPendingIntent = PendingIntent.getActivity(context, 0,
                notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        int defaultValue = Notification.DEFAULT_LIGHTS;
        // Sound, vibration and lights only when more than 3 s passed since the last alerting
        // request. setOnlyAlertOnce keeps updates of a notification that is still shown silent.
        if (System.currentTimeMillis() - lastRequestNotifyTime > 3000) {
            defaultValue = Notification.DEFAULT_ALL;
            lastRequestNotifyTime = System.currentTimeMillis();
        }
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context);
        mBuilder.setContentTitle(title)
                .setContentText(content)
                .setTicker(content)
                .setTicker(content)
                .setSmallIcon(getNotificationIcon())
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setContentIntent(notifyPendingIntent)
                .setPriority(Notification.PRIORITY_HIGH)
                .setDefaults(defaultValue);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(CommonUtils.getContext().getResources(), R.mipmap.app_logo));
            mBuilder.setColor(Color.parseColor("#68dee0"));
        }
        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.notify(0, mBuilder.build());

    }

    private long lastDeleteNotifyTime = System.currentTimeMillis();

    /**
     * Uses the fixed id -1, so each removal tip replaces the last. It has no tap action.
     */
    void showFriendDeletedNotification(Context context, String content) {
        String title = CommonUtils.getContext().getResources().getString(R.string.friend_delete_deleted_title);
        int defaultValue = Notification.DEFAULT_LIGHTS;
        if (System.currentTimeMillis() - lastDeleteNotifyTime > 3000) {
            lastDeleteNotifyTime = System.currentTimeMillis();
            defaultValue = Notification.DEFAULT_ALL;
        }
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context);
        mBuilder.setContentTitle(title)
                .setContentText(content)
                .setTicker(content)
                .setTicker(content)
                .setSmallIcon(getNotificationIcon())
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setPriority(Notification.PRIORITY_HIGH)
                .setDefaults(defaultValue);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(CommonUtils.getContext().getResources(), R.mipmap.app_logo));
            mBuilder.setColor(Color.parseColor("#68dee0"));
        }
        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.notify(-1, mBuilder.build());
    }

    private int getNotificationIcon() {
        // From Lollipop on, the white icon is used for the small icon.
        boolean useWhiteIcon = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        return useWhiteIcon ? R.mipmap.app_logo_white : R.mipmap.app_logo;
    }

    /**
     * Creates a persistent room, invites jids, and saves it locally. It returns the room jid on
     * success, or the exception text on any failure, so callers must tell the two apart.
     */
    public String createGroupChat(List<String> jids, String name, String passwd) {
        // The room jid is login account + "_" + current millis + MUC domain suffix: account "u1"
        // at millis 123456 gives "u1_123456" followed by the suffix.
        String groupChatJid = SharedPrefUtils.getString2(CommonUtils.getContext(), "login_account") + "_" + System.currentTimeMillis() + AppConstants.MUC_DOMAIN_SUFFIX;
        MultiUserChat muc2 = MultiUserChatManager.getInstanceFor(connection).getMultiUserChat(groupChatJid);
        try {
            String nickName = AccountHelper.getInstance(CommonUtils.getContext()).getAccount();
            muc2.create(nickName);
            Form form = muc2.getConfigurationForm();

            Form submitForm = form.createAnswerForm();

            // Every visible field first gets its default answer, so fields not set below keep the
            // server's defaults.
            for (Iterator<FormField> fields = form.getFields().iterator(); fields
                    .hasNext(); ) {
                FormField field = fields.next();
                if (!FormField.Type.hidden.equals(field.getType()) &&
                        field.getVariable() != null) {
                    // Sets the default value as the answer
                    submitForm.setDefaultAnswer(field.getVariable());
                }
            }
            // Sets the new owner of the room
            List<String> owners = new ArrayList<String>();
            // The creator's login jid becomes the only listed owner.
            owners.add(AccountHelper.getInstance(CommonUtils.getContext()).getLoginJid());
            RoomConfigurer.answerIfOffered(submitForm, "muc#roomconfig_roomowners", owners);

            submitForm.setAnswer("muc#roomconfig_persistentroom", true);
            submitForm.setAnswer("muc#roomconfig_membersonly", false);
            RoomConfigurer.answerIfOffered(submitForm, "muc#roomconfig_allowinvites", true);

            // Password protection and the secret are set only for a non-empty password.
            if (!TextUtils.isEmpty(passwd)) {
                RoomConfigurer.answerIfOffered(submitForm, "muc#roomconfig_passwordprotectedroom", true);
                submitForm.setAnswer("muc#roomconfig_roomsecret", passwd);
            }
            RoomConfigurer.answerIfOffered(submitForm, "muc#roomconfig_enablelogging", true);
            RoomConfigurer.answerIfOffered(submitForm, "x-muc#roomconfig_reservednick", false);
            RoomConfigurer.answerIfOffered(submitForm, "x-muc#roomconfig_canchangenick", true);
            RoomConfigurer.answerIfOffered(submitForm, "x-muc#roomconfig_registration", false);

            submitForm.setAnswer("muc#roomconfig_roomname", name);
            submitForm.setAnswer("muc#roomconfig_roomdesc", "");
            List<String> list = new ArrayList<>();
            list.add("200");
            RoomConfigurer.answerIfOffered(submitForm, "muc#roomconfig_maxusers", list);

            // A newly created room stays locked until its configuration is submitted, so this has
            // to come before join and the invitations.
            muc2.sendConfigurationForm(submitForm);
            muc2.join(nickName);
            for (String jid : jids) {
                // Invitations go to each jid at the fixed login resource, with the room name as
                // reason.
                muc2.invite(jid + "/Spark", name);
            }
            // The local row is saved only after every server step succeeded.
            GroupChatsDb groupChatsDb = new GroupChatsDb();
            groupChatsDb.setJid(groupChatJid);
            groupChatsDb.setLoginJid(SharedPrefUtils.getString2(CommonUtils.getContext(), "login_jid"));
            groupChatsDb.setPasswd(passwd);
            groupChatsDb.setName(name);
            groupChatsDb.setIconPath("");
            groupChatsDb.setGroupType(AppConstants.OPTION_0);
            groupChatsDb.setType("groupchat");

            groupChatsDb.save();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logError("createGroupChat 创建群聊出错：" + e);
            groupChatJid = e.toString();
        }
        return groupChatJid;
    }

    public void rejoinGroupChats() {
        rx.Observable.create(new RejoinGroupChats(this))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new GroupChatsLoadedAction(this));
    }

    /**
     * Joins without any history. It returns null on success and the exception text on failure.
     */
    public String joinGroupChat(String jid, String nickName, String passwd) {
        String resultStr = null;
        MultiUserChat muc2 = MultiUserChatManager.getInstanceFor(connection).getMultiUserChat(jid);
        try {
            DiscussionHistory disc = new DiscussionHistory();
            disc.setMaxStanzas(0);
            muc2.join(nickName, passwd, disc, SmackConfiguration.getDefaultPacketReplyTimeout());
        } catch (SmackException | XMPPException e) {
            e.printStackTrace();
            LogUtils.logError("joinGroupChat 加入群聊出错：" + e);
            resultStr = e.toString();
        }
        return resultStr;
    }


    /**
     * Joins with history chosen in order: the stored time of the room's last message, then the
     * history-seconds setting, then the last local record time. Each span is capped at 12 h and
     * gets 10 s added. Returns null on success, error text otherwise.
     */
    public String joinGroupChatWithHistory(String jid, String nickName, long timeOfLastChatRecord, String groupName, String passwd) {
        String resultStr = null;
        MultiUserChat muc2 = MultiUserChatManager.getInstanceFor(connection).getMultiUserChat(jid);
        try {
            DiscussionHistory disc = new DiscussionHistory();
            String loginJid = SharedPrefUtils.getStringWithDefault(CommonUtils.getContext(), "login_jid", "");
            long timeOfGroupLastMsg = 0l;
            try {
                timeOfGroupLastMsg = SharedPrefUtils.getLongWithDefault(CommonUtils.getContext(), loginJid + jid + "time_of_group_last_msg", 0l);
                LogUtils.logDebug("SmackImpl 群<" + groupName + ">最后一条消息时间：" + timeOfGroupLastMsg);
                if (timeOfGroupLastMsg > 0l) {
                    // Last message 90 s ago gives 100 s of history. Twenty hours ago is capped to
                    // 43 200 and gives 43 210.
                    int seconds = (int) ((System.currentTimeMillis() - timeOfGroupLastMsg) / 1000);
                    seconds = seconds > 12 * 3600 ? 12 * 3600 : seconds;
                    disc.setSeconds(seconds + 10);
                    muc2.join(nickName, passwd, disc, SmackConfiguration.getDefaultPacketReplyTimeout());
                    return resultStr;
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.logDebug("SmackImpl 获取群最后一条消息出错：" + e);
            }
            int min = AccountHelper.getInstance(CommonUtils.getContext()).getHistorySeconds();
            if (min > 0) {
                min = min > 12 * 3600 ? 12 * 3600 : min;
                disc.setSeconds(min + 10);
                LogUtils.logError("获取历史消息相关log输出  获取历史消息：" + min);
            } else {
                if (timeOfLastChatRecord > 0) {
                    long setUpTime = AccountHelper.getInstance(CommonUtils.getContext()).getSetupTime();
                    // A record older than the setup time is counted from the setup time.
                    if (timeOfLastChatRecord < setUpTime) {
                        timeOfLastChatRecord = setUpTime;
                    }
                    int seconds = (int) ((System.currentTimeMillis() - timeOfLastChatRecord) / 1000);
                    seconds = seconds > 12 * 3600 ? 12 * 3600 : seconds;
                    // A span of zero or less, for example from a clock set back, requests no
                    // history at all.
                    if (seconds > 0) {
                        disc.setSeconds(seconds + 10);
                    } else {
                        disc.setMaxStanzas(0);
                    }
                } else {
                    disc.setMaxStanzas(0);
                    LogUtils.logError("获取历史消息相关log输出 ----------> 不获取历史消息");
                }
            }
            muc2.join(nickName, passwd, disc, SmackConfiguration.getDefaultPacketReplyTimeout());
        } catch (SmackException e) {
            e.printStackTrace();
            LogUtils.logError("joinGroupChat 加入群聊出错：" + e);
            resultStr = e.toString();
        } catch (XMPPException e) {
            e.printStackTrace();
            LogUtils.logError("joinGroupChat 加入群聊出错：" + e);
            resultStr = e.toString();
        }
        return resultStr;
    }

    public void leaveGroup(String jid) {
        rx.Observable.create(new LeaveGroupAction(this, jid))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LeaveGroupErrorHandler(this));
    }

    public void kickMember(String groupJid, String nickName) {
        rx.Observable.create(new KickMemberAction(this, groupJid, nickName))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new KickMemberErrorHandler(this));
    }

    public void dismissGroup(String jid) {
        rx.Observable.create(new DismissGroupAction(this, jid))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DismissGroupErrorHandler(this));
    }

    /**
     * Swaps in a fresh room-invitation listener on the MUC manager.
     */
    private void registerInvitationListener() {
        LogUtils.logDebug("注册群聊邀请。。。。。。。。");
        if (invitationListener != null)
            MultiUserChatManager.getInstanceFor(connection).removeInvitationListener(invitationListener);
        invitationListener = new GroupInvitationListener(this);
        MultiUserChatManager.getInstanceFor(connection).addInvitationListener(invitationListener);
    }

    /**
     * Sends a room message. The from field holds the room jid and the subject carries fullJid,
     * with a type-and-time extension. The three methods below differ only in the extension they
     * attach.
     */
    public void sendGroupMessage(String mJid, String content, String fullJid, String type, String id) {
        MsgTypeElement pe = new MsgTypeElement();
        pe.setType(type);
        pe.setTime(System.currentTimeMillis() + "");

        final Message notify = new Message();
        notify.setBody(content);
        notify.setType(Message.Type.groupchat);
        notify.setFrom(mJid);
        notify.setSubject(fullJid);
        notify.addExtension(pe);
        notify.setStanzaId(id);
        try {
            MultiUserChat muc2 = MultiUserChatManager.getInstanceFor(connection).getMultiUserChat(mJid);
            muc2.sendMessage(notify);
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
            postSendError(notify, e.toString());
            LogUtils.logError("发送消息错误: " + e);
        }
    }

    public void sendGroupRemarkMessage(String jid, String content, String fullJid, String type, String id, String remark) {
        MsgTypeExtension2 pe = new MsgTypeExtension2();
        pe.setType(type);
        pe.setTime(System.currentTimeMillis() + "");
        pe.setRemark(remark);

        final Message notify = new Message();
        notify.setBody(content);
        notify.setType(Message.Type.groupchat);
        notify.setFrom(jid);
        notify.setSubject(fullJid);
        notify.addExtension(pe);
        notify.setStanzaId(id);
        try {
            MultiUserChat muc2 = MultiUserChatManager.getInstanceFor(connection).getMultiUserChat(jid);
            muc2.sendMessage(notify);
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
            postSendError(notify, e.toString());
            LogUtils.logError("发送消息错误: " + e);
        }
    }

    public void sendGroupRedPackMessage(String jid, String content, String fullJid, String type, String sender, String receiver, String id) {
        MsgTypeExtension pe = new MsgTypeExtension();
        pe.setTypeValue(type);
        pe.setTimeValue(System.currentTimeMillis() + "");
        pe.setRedPackSenderValue(sender);
        pe.setRedPackReceiverValue(receiver);

        final Message notify = new Message();
        notify.setBody(content);
        notify.setType(Message.Type.groupchat);
        notify.setFrom(jid);
        notify.setSubject(fullJid);
        notify.setStanzaId(id);
        notify.addExtension(pe);
        try {
            MultiUserChat muc2 = MultiUserChatManager.getInstanceFor(connection).getMultiUserChat(jid);
            muc2.sendMessage(notify);
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
            postSendError(notify, e.toString());
            LogUtils.logError("发送消息错误: " + e);
        }
    }

    public void sendGroupRedPackRemarkMessage(String jid, String content, String fullJid, String type, String sender, String receiver, String remark, String id) {
        RedPackExtension pe = new RedPackExtension();
        pe.setType(type);
        pe.setTime(System.currentTimeMillis() + "");
        pe.setRedPackSender(sender);
        pe.setRedPackReceiver(receiver);
        pe.setRemark(remark);

        final Message notify = new Message();
        notify.setBody(content);
        notify.setType(Message.Type.groupchat);
        notify.setFrom(jid);
        notify.setSubject(fullJid);
        notify.setStanzaId(id);
        notify.addExtension(pe);
        try {
            MultiUserChat muc2 = MultiUserChatManager.getInstanceFor(connection).getMultiUserChat(jid);
            muc2.sendMessage(notify);
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
            postSendError(notify, e.toString());
            LogUtils.logError("发送消息错误: " + e);
        }
    }

    /**
     * Event 185 carries the unsent message and the error text to the UI.
     */
    private void postSendError(Message notify, String error) {
        EventBus.getDefault().post(new EventCommon(185, notify, error));
    }

    public XMPPConnection getConnection() {
        return connection;
    }

    public void inviteMembers(String mJid, final String name, List<String> jids) {
        rx.Observable.create(new GroupInviteTask(this, mJid, jids, name))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new InviteGroupSubscriber(this));
    }

    public void renameFriend(String jid, String name) {
        rx.Observable.create(new FriendRenameTask(this, jid, name))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RemarkChangeSubscriber(this));
    }

    /**
     * An empty room jid is ignored before any work starts.
     */
    public void configureRoom(String mJid, String key, String value) {
        if (TextUtils.isEmpty(mJid)) {
            return;
        }
        rx.Observable.create(new RoomConfigurer(this, mJid, key, value))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new GroupInfoSubscriber(this));
    }

    /**
     * Returned without schedulers, so the work runs on the subscriber's thread, and only once
     * something subscribes. The four factory methods below behave the same way.
     */
    public rx.Observable queryGroupInfo(String mJid) {
        return rx.Observable.create(new GroupInfoQuery(this, mJid));
    }

    /**
     * Maps its arguments onto the full overload: loginJid as from, groupJid as jid, mJid as nick,
     * and the other fields empty.
     */
    public rx.Observable<GroupMemberDb> saveGroupMember(String loginJid, String groupJid, String mJid) {
        return saveGroupMember(loginJid, "", "", groupJid, mJid, "", "");
    }

    public rx.Observable<GroupMemberDb> saveGroupMember(String from, String fullJid, String user, String jid, String nick, String role, String type) {
        return rx.Observable.create(new GroupMemberSaver(this, type, from, nick, jid, role, fullJid, user));
    }

    public rx.Observable<String> downloadAvatar(String loginJid, String groupJid, String mJid) {
        return rx.Observable.create(new AvatarDownloader(this, mJid, loginJid, groupJid));
    }

    public rx.Observable<Bitmap> loadAvatarBitmap(String loginJid, String jid) {
        return rx.Observable.create(new AvatarBitmapLoader(this, jid));
    }


    public rx.Observable<String> getNickName(String loginJid, String jid) {
        return rx.Observable.create(new NickNameResolver(this, loginJid, jid));
    }

    /**
     * Unlike its neighbours, this one already has the io and main-thread schedulers applied.
     */
    public rx.Observable<String> changePassword(String pass) {
        return rx.Observable.create(new PasswordChanger(this, pass))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Submits the password only when it is non-empty; an empty password sends nothing. It returns
     * "" in both cases, or the exception text on failure.
     */
    public String setRoomPassword(String jid, String passwd) {
        String resultStr = "";
        MultiUserChat muc2 = MultiUserChatManager.getInstanceFor(connection).getMultiUserChat(jid);
        try {
            Form submitForm = muc2.getConfigurationForm().createAnswerForm();

            if (!TextUtils.isEmpty(passwd)) {
                RoomConfigurer.answerIfOffered(submitForm, "muc#roomconfig_passwordprotectedroom", true);
                submitForm.setAnswer("muc#roomconfig_roomsecret", passwd);
                muc2.sendConfigurationForm(submitForm);
            }
        } catch (Exception e) {
            e.printStackTrace();
            resultStr = e.toString();
        }
        return resultStr;
    }

    /**
     * Attached once by loadFriendList. Each time the server roster arrives, it makes the local
     * friend and conversation tables match it.
     */
    class RosterLoader implements RosterLoadedListener {
        private RosterLoader() {
        }

        @Override
        public void onRosterLoaded(Roster roster) {
            LogUtils.logError("SmackImpl login onRosterLoaded: " + roster.getGroupCount() + "  "
                    + roster.getEntryCount() + "\ngroup: " + roster.getGroups().toString() + "\nfriends: "
                    + roster.getEntries().toString());
            LogUtils.logError("加载测试 SmackImpl rosterLoadedListener：" + CommonUtils.getCurrentTime());
            // Loads the user's own vCard. When it has no nickname, the account part of the login
            // jid is set as the nickname and the vCard is saved back. Errors are only printed.
            VCard vCard = new VCard();
            String loginJid = SharedPrefUtils.getString2(CommonUtils.getContext(), "login_jid");
            try {
                loadVCard(vCard, connection, loginJid);
                if (vCard != null) {
                    LogUtils.logDebug("SmackImpl vCard: " + vCard.getNickName());
                    if (TextUtils.isEmpty(vCard.getNickName())) {
                        vCard.setNickName(CommonUtils.jidToAccount(loginJid));
                        vCard.save(connection);
                        LogUtils.logDebug("SmackImpl vCard: 0000000000000000000");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            MainApiMethods.getInstance9999().getUserAvatarAndNickname(CommonUtils.jidToAccount(loginJid), new LoginProfileSaver(this));

            // 删除已不在好友列表中的本地好友，更新仍在的好友备注
            List<FriendDb> friends = DataSupport.where("loginJid = ?", loginJid).find(FriendDb.class);
            for (FriendDb friendDb : friends) {
                boolean found = false;
                for (RosterEntry entry : roster.getEntries()) {
                    if (friendDb.getJid().equals(entry.getUser())) {
                        FriendDb updateDb = new FriendDb();
                        updateDb.setName(entry.getName());
                        updateDb.updateAll("jid = ? and loginJid = ?", entry.getUser(), loginJid);
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    DataSupport.delete(FriendDb.class, friendDb.getId());
                }
            }

            // 插入本地还没有的好友
            List<String> rosterJids = new ArrayList<>();
            Collection<FriendDb> newFriends = new ArrayList<>();
            for (RosterEntry entry : roster.getEntries()) {
                LogUtils.logDebug("SmackImpl login 用户  user: " + entry.getUser() + "   name: " + entry.getName());
                rosterJids.add(entry.getUser());
                boolean exists = false;
                for (FriendDb friendDb : friends) {
                    if (friendDb.getJid().equals(entry.getUser())) {
                        LogUtils.logDebug("SmackImpl login 用户 存在。。。： " + friendDb.getJid());
                        exists = true;
                        break;
                    }
                }
                if (!exists) {
                    LogUtils.logDebug("SmackImpl login 用户 插入： " + entry.getUser());
                    FriendDb friendDb = new FriendDb();
                    friendDb.setJid(entry.getUser());
                    friendDb.setName(entry.getName());
                    friendDb.setLoginJid(loginJid);
                    newFriends.add(friendDb);
                }
            }
            // New rows are saved in one batch before any profile request, so the profile callbacks
            // find them.
            DataSupport.saveAll(newFriends);
            for (FriendDb friendDb : newFriends) fetchUserInfo(friendDb.getJid()); // roster names are empty: the nickname gives the pinyin

            // 删除重复的好友记录
            List<FriendDb> allFriends = DataSupport.where("loginJid = ?", loginJid).find(FriendDb.class);
            int size = allFriends.size();
            for (int i = 0; i < size; i++) {
                FriendDb friendDb = allFriends.get(i);
                for (int j = i + 1; j < size; j++) {
                    FriendDb other = allFriends.get(j);
                    if (!TextUtils.isEmpty(friendDb.getJid()) && friendDb.getJid().equals(other.getJid())) {
                        DataSupport.delete(FriendDb.class, friendDb.getId());
                        break;
                    }
                }
            }

            // 删除已不是好友的单聊会话
            List<ChatItemDb> chatItems = DataSupport.where("loginJid = ?", loginJid).find(ChatItemDb.class);
            if (chatItems != null && chatItems.size() > 0) {
                for (ChatItemDb chatItemDb : chatItems) {
                    if (!rosterJids.contains(chatItemDb.getToJid()) && "chat".equals(chatItemDb.getType()) && !"1".equals(chatItemDb.getIsCustomer())) {
                        ModelImpl.getInstance(CommonUtils.getContext()).deleteChatHistory(chatItemDb.getToJid());
                    }
                }
            }
            // PostLoginRunnable runs on the main thread 4 s after the sync, whatever thread
            // delivered the roster.
            new Handler(Looper.getMainLooper()).postDelayed(new PostLoginRunnable(this), 4000L);
            LogUtils.logError("SmackImpl login 重载完毕。。。。。。。。。。。。。。。。。。");
        }
    }
}
