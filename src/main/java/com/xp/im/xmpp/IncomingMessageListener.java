/*
 * Handles each incoming XMPP stanza. It keeps only chat and groupchat messages that are addressed
 * to the logged-in account and not sent by it, and it skips group messages already stored. It then
 * turns each message into a ChatRecordDb according to a type carried in a "msgtype" extension in
 * the "com.dim" namespace, with one branch per type that sets the display text and a numeric
 * chatType. Some types only post EventBus events or rewrite existing rows and store nothing.
 * Stored records are saved through LitePal, posted on EventBus and passed to the XmppManager for
 * the chat list, the notification and its service, while exceptions are caught and logged.
 */
package com.xp.im.xmpp;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.xp.im.AppConstants;
import com.xp.im.R;
import com.xp.im.model.db.ChatItemDb;
import com.xp.im.model.db.ChatRecordDb;
import com.xp.im.model.db.FriendDb;
import com.xp.im.model.event.EventCommon;
import com.xp.im.model.event.EventRedRain;
import com.xp.im.utils.AccountHelper;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.LogUtils;
import com.xp.im.utils.SharedPrefUtils;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.DefaultExtensionElement;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;
import org.litepal.crud.DataSupport;

    class IncomingMessageListener implements PacketListener {

        final XmppManager connection;

        IncomingMessageListener(XmppManager connection) {
            this.connection = connection;
        }

        @Override
        public void processPacket(Stanza packet) throws SmackException.NotConnectedException {
            try {
                // Stanzas that are not Messages return at once.
                if (!(packet instanceof Message)) {
                    return;
                }

                Message msg = (Message) packet;
                String body = msg.getBody();
                LogUtils.logError("------->收到消息 msg：" + msg.toString());
                LogUtils.logDebug("------->收到消息  type: " + msg.getType() + "  body: " + msg.getBody() + "   Subject: " + msg.getSubject()
                        + "\n   from: " + msg.getFrom() + "  to: " + msg.getTo() + "\n  StanzaId: " + msg.getStanzaId()
                        + "  线程：" + Thread.currentThread());
                // toJid is the sender account built from the resource of from, not a recipient:
                // "room@conf/bob" splits into two parts and gives "bob@" plus IM_HOST. A from with
                // no resource, or with more than one slash, leaves toJid empty.
                String toJid = "";
                String[] temp = msg.getFrom().split("/");
                if (2 == temp.length) {
                    toJid = temp[1] + "@" + AppConstants.IM_HOST;
                }

                // Drops any message whose from resource maps to the logged-in account's own JID.
                if (AccountHelper.getInstance(CommonUtils.getContext()).getLoginJid().equals(toJid)) {//屏蔽自己发的消息
                    return;
                }
                // Messages addressed to other accounts skip all processing, including the
                // newMessage call at the end, and an empty to counts as addressed to this account.
                if (TextUtils.isEmpty(msg.getTo()) || msg.getTo().startsWith(AccountHelper.getInstance(CommonUtils.getContext()).getLoginJid())) {//发给当前账号的消息
                    // Only the chat and groupchat types continue, and every other message type is
                    // dropped here.
                    if (!Message.Type.groupchat.equals(msg
                            .getType()) && !Message.Type.chat
                            .equals(msg.getType())) {//非群聊或单聊消息
                        LogUtils.logError("SmackImpl registerMessageListener 非群聊或单聊消息\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002");
                        return;
                    }

                    String msgId = msg.getStanzaId();
                    // loginJid is the bare part of to, or the current login JID when to is empty,
                    // and toChatJid is the bare part of from.
                    String loginJid = TextUtils.isEmpty(msg.getTo()) ? AccountHelper.getInstance(CommonUtils.getContext()).getLoginJid() : msg.getTo().split("/")[0];
                    String toChatJid = msg.getFrom().split("/")[0];

                    // A group message already stored under the same account, conversation and
                    // stanza id is skipped, so a message delivered twice is stored once.
                    if (Message.Type.groupchat.equals(msg.getType()) && !TextUtils.isEmpty(msgId)) {
                        int count = DataSupport.where("loginJid = ? and toJid = ? and msgId = ?", loginJid,
                                toChatJid, msgId).count(ChatRecordDb.class);
                        if (count > 0) {
                            return;
                        }
                    }

                    String msgType = "";
                    String redPackSender = "";
                    String redPackReceiver = "";
                    Long chatTime = System.currentTimeMillis();
                    String remark = "";
                    try {
                        // If the extension is missing or a read fails, the exception is logged,
                        // values read before the failure are kept and the rest keep their
                        // defaults. An empty msgType later sends the message to the plain-text
                        // branch.
                        DefaultExtensionElement ext = (DefaultExtensionElement) msg.getExtension("msgtype", "com.dim");
                        msgType = ext.getValue("type");
                        redPackSender = ext.getValue("redPackSender");
                        redPackReceiver = ext.getValue("redPackReceiver");
                        // Only delayed messages, detected by the urn:xmpp:delay namespace in the
                        // raw XML, take their time from the extension's "time" value; others keep
                        // the local receive time.
                        if (!TextUtils.isEmpty(msg.toString()) && msg.toString().contains("xmlns='urn:xmpp:delay'")) {
                            chatTime = Long.valueOf(ext.getValue("time"));
                        }
                        remark = ext.getValue("remark");
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.logError("获取扩展值出错： " + e);
                    }

                    LogUtils.logDebug("---------->time: " + chatTime);
                    // For group messages with no stanza id, an existing record with the same
                    // timestamp in this conversation takes the place of the id check.
                    if (TextUtils.isEmpty(msgId) && Message.Type.groupchat.equals(msg.getType())) {
                        int countTime = DataSupport.where("loginJid = ? and toJid = ? and time = ?", loginJid,
                                toChatJid, String.valueOf(chatTime)).count(ChatRecordDb.class);
                        if (countTime > 0) {
                            return;
                        }
                    }

                    LogUtils.logDebug("消息类型 Type：" + msgType);

                    // Runs for every message that passed the filters above and before any type
                    // branch, so it also runs for types that later store nothing.
                    XmppManager.getInstance().saveFirstChatRecord(loginJid,
                            msg.getFrom().split("/")[0]);

                    // The typed path needs both a body and a type, and anything else falls to the
                    // plain-text branch below.
                    if (!TextUtils.isEmpty(msg.getBody()) && !TextUtils.isEmpty(msgType)) {
                        String chatBody = msg.getBody();

                        // A "cmd" message is only forwarded as event 129 with its body, and no
                        // record, chat item or notification is made.
                        switch (msgType) {
                            case "cmd"://命令
                                EventBus.getDefault().post(new EventCommon(129, chatBody));
                                return;
                            default:
                                break;
                        }

                        // These are the defaults for every stored type: type 1 and atIsRead "1".
                        // The system-style branches below change type to 2, and only an @ that
                        // names this user sets atIsRead to "0".
                        ChatRecordDb chatRecordDb = new ChatRecordDb();
                        chatRecordDb.setLoginJid(loginJid);
                        chatRecordDb.setToJid(msg.getFrom().split("/")[0]);
                        chatRecordDb.setToFullJid(msg.getFrom());
                        chatRecordDb.setType(1);
                        chatRecordDb.setMsgId(msgId);
                        chatRecordDb.setAtIsRead("1");
                        chatRecordDb.setTime(chatTime);

                        boolean showNotification = true; //是否显示通知
                        boolean atMe = false; //是否@的我

                        if (Message.Type.groupchat.equals(msg.getType())) {
                            // Stores the local receive time, not chatTime, under a key made by
                            // joining loginJid, toChatJid and a fixed suffix.
                            SharedPrefUtils.putLong(CommonUtils.getContext(), loginJid + toChatJid + "time_of_group_last_msg", System.currentTimeMillis());
                        }

                        // The chatType codes are txt 2, img 3, voc 4, red and alt_r 6, att 7, tra
                        // 8, withdraw 9, thunder_many_result 10, both cow results 11, location 12,
                        // group_msg_forbid 13, user_vcard 14, file 15 and normal_alert -1. Prefix
                        // checks come before the exact-name checks, so a new exact type must not
                        // begin with "voc", "file", "red", "att", "alt_r" or "tra".
                        if ("txt".equals(msgType)) {
                            chatRecordDb.setMsg(chatBody);
                            chatRecordDb.setChatType(2);
                        } else if ("img".equals(msgType)) {
                            chatRecordDb.setMsg("[图片]");
                            chatRecordDb.setChatType(3);
                            // A body that contains createDate, isRaw or rawSize is parsed as image
                            // JSON. Otherwise the body itself is stored as every image path, and
                            // the id and isRaw fields get "0".
                            if (chatBody.contains("createDate") || chatBody.contains("isRaw") || chatBody.contains("rawSize")) {
                                JSONObject imgMsg = JSON.parseObject(chatBody);
                                chatRecordDb.setFilePath(imgMsg.getString("bigImage"));
                                chatRecordDb.setImg_id(imgMsg.getString("id"));
                                chatRecordDb.setIsRaw(imgMsg.getString("isRaw"));
                                chatRecordDb.setBigImage(imgMsg.getString("bigImage"));
                                chatRecordDb.setRawImage(imgMsg.getString("rawImage"));
                                chatRecordDb.setThumbnails(imgMsg.getString("thumbnails"));

                                chatRecordDb.setImg_createDate(imgMsg.getString("createDate"));
                                chatRecordDb.setImg_height(imgMsg.getString("height"));
                                chatRecordDb.setImg_width(imgMsg.getString("width"));
                                chatRecordDb.setImg_rawSize(imgMsg.getString("rawSize"));
                                chatRecordDb.setIsLoadOrigin("0");
                                chatRecordDb.setIsSend("0");
                                chatRecordDb.setImg_local_path("");
                                chatRecordDb.setIs_upload_done("1");
                            } else {
                                chatRecordDb.setFilePath(chatBody);
                                chatRecordDb.setFilePath(chatBody);
                                chatRecordDb.setImg_id("0");
                                chatRecordDb.setIsRaw("0");
                                chatRecordDb.setBigImage(chatBody);
                                chatRecordDb.setRawImage(chatBody);
                                chatRecordDb.setThumbnails(chatBody);
                                chatRecordDb.setIsLoadOrigin("0");
                                chatRecordDb.setIsSend("0");
                            }
                        } else if (msgType.startsWith("voc")) {
                            chatRecordDb.setMsg("[语音]");
                            chatRecordDb.setChatType(4);
                            chatRecordDb.setFilePath(chatBody);
                            // The text after "voc" is kept as the description, so type "voc12"
                            // stores "12".
                            chatRecordDb.setDescription(msgType.replace("voc", ""));
                        } else if (msgType.startsWith("file")) {
                            chatRecordDb.setMsg("[文件]");
                            chatRecordDb.setChatType(15);
                            chatRecordDb.setIsSend("0");
                            chatRecordDb.setIs_upload_done("1");
                            // The body must be JSON with path and description, and a parse failure
                            // reaches the outer catch, so nothing is stored.
                            JSONObject file = JSON.parseObject(chatBody);
                            chatRecordDb.setFilePath(file.getString("path"));
                            chatRecordDb.setDescription(file.getString("description"));
                        } else if (msgType.startsWith("red")) {
                            chatRecordDb.setMsg("[小泡红包]");
                            chatRecordDb.setRedEnveMessage(chatBody);
                            chatRecordDb.setChatType(6);
                            chatRecordDb.setRemark(remark);
                            // The envelope id is the type with "red" removed, so "red8801" gives
                            // "8801".
                            chatRecordDb.setRedEnveId(msgType.replace("red", ""));
                        } else if (msgType.startsWith("att")) {
                            // The @ targets follow "att" as a comma-separated list, so
                            // "attalice,all" gives allAcc "alice,all". If the list holds "all" or
                            // the current account, derived from loginJid, the record is marked
                            // unread-@ and atMe is set for the notification.
                            String allAcc = msgType.substring("att".length(), msgType.length());
                            List accs = Arrays.asList(allAcc.split(","));
                            chatRecordDb.setMsg(chatBody);
                            chatRecordDb.setChatType(7);
                            chatRecordDb.setAtAccount(allAcc);
                            if (null != accs && (accs.contains("all") || accs.contains(CommonUtils.getAccount(chatRecordDb.getLoginJid())))) {
                                chatRecordDb.setAtIsRead("0");
                                atMe = true;
                            }
                        } else if (msgType.startsWith("alt_r")) {
                            // Kept only when the current account equals redPackSender, and any
                            // other receiver drops it. The tip text is prefixed with the subject
                            // in groups, or in single chat with the local friend name of
                            // redPackReceiver; with no such friend the text is left unset.
                            if (!CommonUtils.getAccount(chatRecordDb.getLoginJid()).equals(redPackSender)) {
                                return;
                            }
                            chatRecordDb.setType(2);
                            chatRecordDb.setChatType(6);
                            chatRecordDb.setRedEnveId(msgType.replace("alt_r", ""));
                            chatRecordDb.setRemark(remark);
                            String resp = CommonUtils.getContext().getString(R.string.chat_msg_tips);
                            if ("groupchat".equals(msg.getType().toString())) {
                                chatRecordDb.setMsg(msg.getSubject() + resp);
                            } else {
                                List<FriendDb> friendDbs = DataSupport.where("loginJid = ? and account = ?",
                                        chatRecordDb.getLoginJid(), redPackReceiver).find(FriendDb.class);
                                if (null != friendDbs && friendDbs.size() > 0) {
                                    chatRecordDb.setMsg(friendDbs.get(0).getName() + resp);
                                }
                            }
                        } else if (msgType.startsWith("tra")) {//转账
                            chatRecordDb.setMsg("[转账]");
                            // The type must have exactly three slash-separated parts, so
                            // "tra/1/20.00" gives traNum "1" and traMoney "20.00", and any other
                            // shape drops the message.
                            String[] trans = msgType.split("/");
                            if (trans.length != 3) {
                                return;
                            }
                            chatRecordDb.setTraMsg(chatBody);
                            chatRecordDb.setTraNum(trans[1]);
                            chatRecordDb.setTraMoney(trans[2]);
                            chatRecordDb.setChatType(8);
                        } else if ("withdraw".equals(msgType)) {//撤消息
                            // friendName is the quoted local friend name in single chat, empty
                            // when that friend is not stored, and the quoted subject in groups.
                            String friendName = "";
                            if ("chat".equals(msg.getType().toString())) {//单聊
                                List<FriendDb> friendDbs = DataSupport.where("loginJid = ? and jid = ?",
                                        chatRecordDb.getLoginJid(), chatRecordDb.getToJid()).find(FriendDb.class);
                                if (null != friendDbs && friendDbs.size() > 0) {
                                    friendName = "\"" + friendDbs.get(0).getName() + "\"";
                                }
                            } else {//群聊
                                friendName = "\"" + msg.getSubject() + "\"";
                            }

                            // The body holds the msgId of the withdrawn message. The first record
                            // with that id in this conversation (in groups, from this sender) is
                            // rewritten in place. No new record is saved, and if none matches
                            // nothing changes.
                            List<ChatRecordDb> crdbs = Message.Type.groupchat.equals(msg.getType())
                                    ? DataSupport.where("loginJid = ? and toJid = ? and msgId = ? and groupChatFromJid = ?",
                                    loginJid, toChatJid, chatBody, toJid).find(ChatRecordDb.class)
                                    : DataSupport.where("loginJid = ? and toJid = ? and msgId = ?",
                                    loginJid, toChatJid, chatBody).find(ChatRecordDb.class);
                            if (null != crdbs && crdbs.size() > 0) {
                                // A fresh object that sets only type, chatType and text is written
                                // over the matched row by id, turning it into a withdrawal notice,
                                // and event 154 then carries the withdrawn id. The conversation's
                                // chat item, if one exists, gets the same text and this message's
                                // time, and event 120 follows. Withdrawals always return below, so
                                // they never reach the save, notification or newMessage steps.
                                ChatRecordDb chatRecordDb2 = new ChatRecordDb();
                                chatRecordDb2.setType(2);
                                chatRecordDb2.setChatType(9);
                                chatRecordDb2.setMsg(friendName + "撤回了一条消息");
                                chatRecordDb2.update(crdbs.get(0).getId());
                                EventBus.getDefault().post(new EventCommon(154, chatBody));

                                List<ChatItemDb> chatItemDbs = DataSupport.where("loginJid = ? and toJid = ?",
                                        chatRecordDb.getLoginJid(), chatRecordDb.getToJid()).find(ChatItemDb.class);
                                if (null != chatItemDbs && chatItemDbs.size() > 0) {
                                    ChatItemDb chatItemDb = new ChatItemDb();
                                    chatItemDb.setLastMsg(friendName + "撤回了一条消息");
                                    chatItemDb.setTime(chatRecordDb.getTime());
                                    chatItemDb.update(chatItemDbs.get(0).getId());
                                }
                                EventBus.getDefault().post(new EventCommon(120));
                            }
                            return;
                        } else if ("normal_alert".equals(msgType)) {//普通消息提示
                            // A plain alert is stored as type 2 with the raw body as its text.
                            chatRecordDb.setType(2);
                            chatRecordDb.setChatType(-1);
                            chatRecordDb.setMsg(chatBody);
                        } else if ("rain".equals(msgType)) {//红包雨
                            LogUtils.logDebug("SmackImpl 收到红包雨消息。。。。");
                            // A rain message only starts the animation through EventRedRain and
                            // stores nothing.
                            EventBus.getDefault().post(new EventRedRain("start_anim"));
                            return;
                        } else if ("thunder_many_result".equals(msgType)) {//扫雷结果
                            chatRecordDb.setType(2);
                            chatRecordDb.setChatType(10);
                            chatRecordDb.setMsg(chatBody);
                        } else if ("game_cow_result".equals(msgType)) {//牛牛结果
                            chatRecordDb.setType(2);
                            chatRecordDb.setChatType(11);
                            try {
                                // The body is JSON with roomName, msg and a data array, and the
                                // record is moved to roomName plus GROUP_JID_SUFFIX. Each data row
                                // is appended on a new line as players, money, niuniu and win,
                                // each passed through toDisplayText. The built text is then sent
                                // to that group as type group_game_cow_result with no
                                // notification, and a parse or send failure drops the message.
                                JSONObject cowMsg = JSON.parseObject(chatBody);
                                chatRecordDb.setToJid(cowMsg.getString("roomName") + AppConstants.GROUP_JID_SUFFIX);
                                JSONArray cows = cowMsg.getJSONArray("data");
                                String cowMessage = cowMsg.getString("msg");
                                for (int i = 0; i < cows.size(); i++) {
                                    cowMessage += "\n" + CommonUtils.toDisplayText(cows.getJSONObject(i).getString("players")) +
                                            "  " + CommonUtils.toDisplayText(cows.getJSONObject(i).getString("money")) +
                                            "  " + CommonUtils.toDisplayText(cows.getJSONObject(i).getString("niuniu")) +
                                            "  " + CommonUtils.toDisplayText(cows.getJSONObject(i).getString("win"));
                                }
                                chatRecordDb.setMsg(cowMessage);
                                connection.sendGroupMessage(chatRecordDb.getToJid(), cowMessage, "rain",
                                        "group_game_cow_result", CommonUtils.getTimeStamp());
                                showNotification = false;
                            } catch (Exception e) {
                                e.printStackTrace();
                                LogUtils.logError("SmackImpl 解析牛牛结果出错：" + e.toString());
                                return;
                            }
                        } else if ("group_game_cow_result".equals(msgType)) {//群牛牛结果
                            chatRecordDb.setType(2);
                            chatRecordDb.setChatType(11);
                            chatRecordDb.setMsg(chatBody);
                            // Bodies that are empty or shorter than five characters are dropped,
                            // and the rest are stored without a notification.
                            if (TextUtils.isEmpty(chatBody) || chatBody.length() < 5) {
                                return;
                            }
                            showNotification = false;
                        } else if ("group_msg_forbid".equals(msgType)) {//群主全员禁言
                            chatRecordDb.setType(2);
                            // A body of "1" turns muting on and any other value turns it off;
                            // event 187 carries the body and the group JID.
                            chatRecordDb.setMsg("1".equals(chatBody) ? "群主已开启禁言" : "群主已关闭禁言");
                            chatRecordDb.setChatType(13);
                            EventBus.getDefault().post(new EventCommon(187, chatBody, chatRecordDb.getToJid()));
                        } else if ("user_vcard".equals(msgType)) {//名片
                            chatRecordDb.setType(1);
                            chatRecordDb.setMsg("[名片]");
                            chatRecordDb.setChatType(14);
                            try {
                                // Unlike a file message, a bad card body only logs the error, and
                                // the record is still saved without the card fields.
                                JSONObject card = JSON.parseObject(chatBody);
                                chatRecordDb.setCardAccount(card.getString("user"));
                                chatRecordDb.setCardName(card.getString("nickName"));
                                chatRecordDb.setCardAvatar(card.getString("icon"));
                            } catch (Exception e) {
                                e.printStackTrace();
                                LogUtils.logError("SmackImpl 解析名片json出错：" + e);
                            }
                        } else if ("location".equals(msgType)) {//位置消息
                            chatRecordDb.setType(1);
                            chatRecordDb.setMsg("[位置]");
                            chatRecordDb.setChatType(12);
                            chatRecordDb.setLocation(chatBody);
                        } else {
                            // Unknown types are stored as plain text with chatType 2.
                            chatRecordDb.setMsg(chatBody);
                            chatRecordDb.setChatType(2);
                            LogUtils.logError("未知消息类型\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002");
                        }

                        if ("groupchat".equals(msg.getType().toString())) {
                            try {
                                // In groups the sender nickname comes from the subject, and the
                                // sender JID comes from the resource-derived toJid computed at the
                                // start.
                                chatRecordDb.setGroupChatNickName(msg.getSubject());
                                chatRecordDb.setGroupChatFromJid(toJid);
                            } catch (Exception e) {
                                LogUtils.logError("保存群聊人员昵称出错 from: " + msg.getFrom() + "    error: " + e);
                            }
                        }

                        if (msgType.startsWith("voc")) {
                            // Voice records are handed to downloadFile together with the message
                            // instead of being saved here. This return also skips the chat item,
                            // notification and newMessage steps below.
                            connection.downloadFile(chatRecordDb.getFilePath(), "voc", chatRecordDb, msg);
                            return;
                        }

                        // The record is saved before it is posted on EventBus. Then the chat list
                        // item is updated, and a notification is shown unless a branch turned it
                        // off.
                        chatRecordDb.save();
                        EventBus.getDefault().post(chatRecordDb);

                        connection.saveChatItem(CommonUtils.getContext(), chatRecordDb,
                                chatRecordDb.getToJid(), msg.getType().toString());

                        if (showNotification) {
                            connection.showChatNotification(CommonUtils.getContext(), chatRecordDb.getLoginJid(),
                                    chatRecordDb.getToJid(), chatRecordDb.getMsg(), msg.getType().toString(), atMe);
                        }
                    } else {
                        // Here the extension type or the body was missing. Only a non-empty body
                        // is stored, as chatType 2 text with no stanza id, and it always notifies
                        // without the @ flag.
                        String chatBody = msg.getBody();
                        if (!TextUtils.isEmpty(chatBody)) {
                            ChatRecordDb chatRecordDb = new ChatRecordDb();
                            chatRecordDb.setLoginJid(loginJid);
                            chatRecordDb.setToJid(msg.getFrom().split("/")[0]);
                            chatRecordDb.setToFullJid(msg.getFrom());
                            chatRecordDb.setType(1);
                            chatRecordDb.setTime(chatTime);
                            chatRecordDb.setMsg(chatBody);
                            chatRecordDb.setChatType(2);

                            if ("groupchat".equals(msg.getType().toString())) {
                                try {
                                    // The group nickname here is the resource of from. A from
                                    // without one throws, the error is logged and the record is
                                    // saved without a nickname.
                                    chatRecordDb.setGroupChatNickName(msg.getFrom().split("/")[1]);
                                } catch (Exception e) {
                                    LogUtils.logError("保存群聊人员昵称出错 from: " + msg.getFrom() + "    error: " + e);
                                }
                            }
                            chatRecordDb.save();
                            EventBus.getDefault().post(chatRecordDb);

                            connection.saveChatItem(CommonUtils.getContext(), chatRecordDb,
                                    chatRecordDb.getToJid(), msg.getType().toString());

                            connection.showChatNotification(CommonUtils.getContext(), chatRecordDb.getLoginJid(),
                                    chatRecordDb.getToJid(), chatRecordDb.getMsg(), msg.getType().toString(), false);
                        }
                    }

                    // Reached only by messages that did not return earlier. A non-null body goes
                    // to the manager's service with the bare sender JID, even when the plain
                    // branch stored nothing for an empty body.
                    if (body != null) {
                        if (msg.getType() == Message.Type.error)
                            body = "<Error> " + body;
                        String from = connection.toBareJid(msg.getFrom());
                        connection.service.newMessage(from, body);
                    }
                }
            } catch (Exception e) {
                LogUtils.logError("SmackImpl registerMessageListener processPacket 处理包失败：" + e);
                e.printStackTrace();
            }
        }
    }
