/*
 * Keeps the local LitePal database and shared preferences in step with group, chat, setting and
 * profile data for the logged-in account. Every query and write is scoped by the static loginJid,
 * which getInstance refreshes from AccountHelper on each call, so callers should get the model
 * through getInstance after login before using it. Group-list saving, chat clearing and
 * customer-list saving run on the RxJava io scheduler and report on the main thread, and clearing
 * or deleting history also posts EventBus events when done. The other methods write on the calling
 * thread. Chat records with chat type 4 and a file path have that file removed from disk before
 * their rows are deleted.
 */
package com.xp.im.model;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.xp.im.AppConstants;
import com.xp.im.R;
import com.xp.im.model.bean.AllGroupBean;
import com.xp.im.model.bean.CustomerBean;
import com.xp.im.model.bean.GroupDetailBean;
import com.xp.im.model.bean.MainBalanceBean;
import com.xp.im.model.bean.MineUserInfoBean;
import com.xp.im.model.db.ChatItemDb;
import com.xp.im.model.db.ChatRecordDb;
import com.xp.im.model.db.CustomerDb;
import com.xp.im.model.db.FriendSettingDb;
import com.xp.im.model.db.GroupChatsDb;
import com.xp.im.model.db.GroupMemberDb;
import com.xp.im.model.event.EventCommon;
import com.xp.im.utils.AccountHelper;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.LogUtils;
import com.xp.im.utils.SharedPrefUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;

public class ModelImpl implements IModel {
    /**
     * Shared model; volatile so the double-checked creation in getInstance publishes a fully built
     * object to other threads.
     */
    private static volatile ModelImpl instance;

    /**
     * Always the application context, so holding it in the singleton does not keep an Activity
     * alive.
     */
    private Context mContext;

    /**
     * Account id that scopes every database query here; static and rewritten on each getInstance
     * call, so it holds whichever login was current at the latest call.
     */
    static String loginJid;

    public ModelImpl(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Returns the shared model, creating it when none exists or when its context differs from the
     * caller's application context.
     */
    public static ModelImpl getInstance(Context mContext) {
        // One model per application: a new application (process) gets its own.
        if (instance == null || instance.mContext != mContext.getApplicationContext()) {
            // The check repeats inside the lock because another thread may have created the
            // instance between the first check and entering the block.
            synchronized (ModelImpl.class) {
                if (instance == null || instance.mContext != mContext.getApplicationContext()) {
                    instance = new ModelImpl(mContext.getApplicationContext());
                }
            }
        }

        // Runs on every call, even when the instance is reused, so a call after switching accounts
        // makes the following queries use the new login.
        loginJid = AccountHelper.getInstance(mContext.getApplicationContext()).getLoginJid();

        return instance;
    }

    /**
     * Renames both the group row and the matching chat list item so the conversation list shows
     * the new name; groupName is the group's jid.
     */
    @Override
    public void changeGroupName(String groupName, String naturalName) {
        GroupChatsDb groupChatsDbNew = new GroupChatsDb();
        groupChatsDbNew.setName(naturalName);
        groupChatsDbNew.updateAll("loginJid = ? and jid = ?", loginJid, groupName);

        ChatItemDb chatItemDb = new ChatItemDb();
        chatItemDb.setNickName(naturalName);
        chatItemDb.updateAll("loginJid = ? and toJid = ?", loginJid, groupName);
    }

    /**
     * Same two-table update as changeGroupName, here for the group image path.
     */
    @Override
    public void changeGroupImg(String groupName, String path) {
        GroupChatsDb groupChatsDbNew = new GroupChatsDb();
        groupChatsDbNew.setIconPath(path);
        groupChatsDbNew.updateAll("loginJid = ? and jid = ?", loginJid, groupName);

        ChatItemDb chatItemDb = new ChatItemDb();
        chatItemDb.setAvatarPath(path);
        chatItemDb.updateAll("loginJid = ? and toJid = ?", loginJid, groupName);
    }

    /**
     * Only the group row carries the announcement; chat list items are left unchanged.
     */
    @Override
    public void changeGroupAnnoun(String groupName, String anno) {
        GroupChatsDb groupChatsDbNew = new GroupChatsDb();
        groupChatsDbNew.setAnnounment(anno);
        groupChatsDbNew.updateAll("loginJid = ? and jid = ?", loginJid, groupName);
    }

    /**
     * Returns before any write when groupName is null or empty.
     */
    @Override
    public void changeMyNickname(String groupName, String nickname) {
        if (TextUtils.isEmpty(groupName)) return;
        GroupChatsDb groupChatsDbNew = new GroupChatsDb();
        groupChatsDbNew.setMyNickName(nickname);
        groupChatsDbNew.updateAll("loginJid = ? and jid = ?", loginJid, groupName);
    }

    /**
     * Rewrites the nickname stored on every past chat record sent by memberJid in that group, so
     * earlier messages show the new name.
     */
    @Override
    public void changeMemberNickname(String groupName, String memberJid, String nickname) {
        ChatRecordDb chatRecordDb = new ChatRecordDb();
        chatRecordDb.setGroupChatNickName(nickname);
        chatRecordDb.updateAll("loginJid = ? and toJid = ? and groupChatFromJid = ?", loginJid, groupName, memberJid);
    }

    /**
     * Replaces the stored row for one group: the delete removes any existing row with the same
     * jid, so repeated calls leave a single row rather than duplicates. A null detail does
     * nothing.
     */
    @Override
    public void saveGroupInfo(final GroupDetailBean groupDetail) {
        if (groupDetail != null) {
            // The jid is roomName plus MUC_DOMAIN_SUFFIX; the same string is written as the new
            // row's jid, so the delete and the insert refer to the same group.
            DataSupport.deleteAll(GroupChatsDb.class, "loginJid = ? and jid = ?", loginJid, groupDetail.getRoom().getRoomName() + AppConstants.MUC_DOMAIN_SUFFIX);

            GroupChatsDb group = new GroupChatsDb();
            group.setLoginJid(loginJid);
            group.setJid(groupDetail.getRoom().getRoomName() + AppConstants.MUC_DOMAIN_SUFFIX);
            group.setPasswd(groupDetail.getRoom().getPassword());
            group.setName(groupDetail.getRoom().getNaturalName());
            group.setIconPath(groupDetail.getRoom().getRoomPic());
            group.setType("groupchat");
            group.setAnnounment(groupDetail.getRoom().getDescription());
            // getCreationDate must be non-null here; the value is stored as epoch milliseconds.
            group.setCreateTime(groupDetail.getRoom().getCreationDate().getTime());
            group.setMaxMembers(groupDetail.getRoom().getMaxUsers());
            group.setGroupId(groupDetail.getRoom().getRoomMark());
            group.setGroupType(groupDetail.getRoom().getType());
            group.setRedPackTotle(groupDetail.getRoom().getRedPackTotle());
            group.setRedPackAmount(groupDetail.getRoom().getRedPackAmount());
            group.setMultiple(groupDetail.getRoom().getMultiple());

            // Affiliation comes from the detail bean itself, not from its room.
            group.setAffiliation(groupDetail.getAffiliation());

            group.setRoomId(groupDetail.getRoom().getRoomId());

            group.save();
        }
    }

    /**
     * Runs saveGroups on the io scheduler and delivers its single "success" or its error to the
     * caller's subscriber on the main thread.
     */
    @Override
    public void saveAllGroups(AllGroupBean groupList, final Subscriber<String> subscriber) {
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subScriber) {
                saveGroups(groupList, subScriber);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Full resync of the account's groups: rows are rebuilt from the server list, chat items
     * renamed, settings marked top where needed, and chats of groups no longer listed are cleared.
     */
    final void saveGroups(AllGroupBean groupList, Subscriber<? super String> subscriber) {
        try {
            if (groupList != null && groupList.getMucRooms() != null) {
                // Old rows for this account go first so groups missing from the new list
                // disappear; the new rows are collected and written together after the loop.
                DataSupport.deleteAll(GroupChatsDb.class, "loginJid = ?", loginJid);

                List<GroupChatsDb> dbRooms = new ArrayList<>();
                List<AllGroupBean.RoomRemarkBean> remarkBeans = groupList.getRoomRemark();
                // A null remark list becomes empty so the inner loop simply finds no match.
                remarkBeans = remarkBeans == null ? new ArrayList<AllGroupBean.RoomRemarkBean>() : remarkBeans;
                for (AllGroupBean.MucRoomsBean bean : groupList.getMucRooms()) {
                    GroupChatsDb group = new GroupChatsDb();
                    group.setLoginJid(loginJid);
                    group.setJid(bean.getRoomName() + AppConstants.MUC_DOMAIN_SUFFIX);
                    group.setPasswd("");
                    group.setName(bean.getNaturalName());
                    group.setIconPath(bean.getRoomPic());
                    group.setType("groupchat");
                    group.setAnnounment(bean.getDescription());
                    group.setCreateTime(bean.getCreationDate().getTime());
                    group.setMaxMembers(bean.getMaxUsers());
                    group.setGroupId(bean.getRoomMark());

                    group.setMultiple(bean.getMultiple());
                    group.setPasswd(bean.getPassword());

                    group.setRoomId(bean.getRoomId());
                    group.setRedPackAmount(bean.getRedPackAmount());
                    group.setRedPackTotle(bean.getRedPackTotle());
                    group.setGroupType(bean.getType());

                    // The first remark whose roomName equals this room supplies my nickname,
                    // offline date and affiliation; with no match those fields stay unset.
                    for (AllGroupBean.RoomRemarkBean remark : remarkBeans) {
                        if (bean.getRoomName().equals(remark.getRoomName())) {
                            group.setMyNickName(remark.getRemark());
                            group.setOfflineDate(remark.getOfflineDate());
                            group.setAffiliation(remark.getAffiliation());
                            break;
                        }
                    }

                    dbRooms.add(group);

                    //更新聊天工具栏中该群的名称和头像
                    ChatItemDb chatItem = new ChatItemDb();
                    chatItem.setNickName(bean.getNaturalName());
                    chatItem.setAvatarPath(bean.getRoomPic());
                    // Updates every chat item of this account for this group jid; no item is
                    // created when none exists.
                    chatItem.updateAll("loginJid = ? and toJid = ?", loginJid, group.getJid());

                    //该类型以外的群置顶
                    boolean isNeto0 = AppConstants.OPTION_0.equals(bean.getType());
                    // Groups whose type equals OPTION_0 are skipped; every other group gets
                    // topChat "1", reusing the first settings row if one exists.
                    if (!isNeto0) {
                        List<FriendSettingDb> friendSettingDbs = DataSupport.where(
                                "loginJid = ? and jid = ?", loginJid, group.getJid())
                                .find(FriendSettingDb.class);

                        if (friendSettingDbs != null && friendSettingDbs.size() > 0) {
                            FriendSettingDb settings = friendSettingDbs.get(0);
                            settings.setTopChat("1");

                            settings.update(settings.getId());
                        } else {
                            // A new settings row takes the account's default auto-clear time and
                            // text and shows member nicknames.
                            FriendSettingDb friendSettingDb = new FriendSettingDb();
                            friendSettingDb.setLoginJid(loginJid);
                            friendSettingDb.setJid(group.getJid());
                            friendSettingDb.setDisplayMemberNickname("1");
                            friendSettingDb.setTopChat("1");

                            friendSettingDb.setAutoClearTime(AccountHelper.getInstance(mContext).getAutoClearTime());
                            friendSettingDb.setAutoClearText(AccountHelper.getInstance(mContext).getAutoClearText());

                            friendSettingDb.save();
                        }
                    }
                }

                // Saved after the loop so the stale-chat check below compares against the full new
                // set of rooms.
                DataSupport.saveAll(dbRooms);

                //群列表中已不存在的群，清空聊天消息
                List<ChatItemDb> chatItemList = DataSupport.where("loginJid = ?", loginJid).find(ChatItemDb.class);
                // A null result becomes empty so the loop below is skipped.
                chatItemList = chatItemList == null ? new ArrayList<ChatItemDb>() : chatItemList;
                for (ChatItemDb itemDb : chatItemList) {
                    boolean delete = true;
                    // One-to-one chats are never cleared by a group resync.
                    if ("chat".equals(itemDb.getType())) {
                        continue;
                    }

                    for (GroupChatsDb groupChat : dbRooms) {
                        // Only "groupchat" items can match, so any other non-"chat" type keeps
                        // delete true. Example: a "groupchat" item whose toJid is room a plus the
                        // suffix survives if room a is in the new list, and is cleared if it was
                        // dropped.
                        if ("groupchat".equals(itemDb.getType()) && itemDb.getToJid().equals(groupChat.getJid())) {
                            delete = false;
                            break;
                        }
                    }
                    if (delete) {
                        // clearChatHistory keeps the chat list item and runs asynchronously, so
                        // this loop does not wait for the records to be removed.
                        clearChatHistory(itemDb.getToJid());
                    }
                }

                // Success is reported before those asynchronous clears have finished.
                subscriber.onNext("success");
                subscriber.onCompleted();
            } else {
                // A null list or null room list counts as no groups: all group rows for the
                // account are removed and success is still reported.
                DataSupport.deleteAll(GroupChatsDb.class, "loginJid = ?", loginJid);

                subscriber.onNext("success");
                subscriber.onCompleted();
            }
        } catch (Exception e) {
            // Any exception, such as a room with a null creation date, goes to onError; no
            // transaction wraps the work, so deletes already done remain.
            subscriber.onError(e);
        }
    }

    /**
     * deleteChatHistory runs asynchronously, so its record and chat-item removal can finish after
     * the two synchronous deletes below have returned.
     */
    @Override
    public void exitGroup(String groupJid) {
        //清空聊天消息
        deleteChatHistory(groupJid);

        //清空群组
        DataSupport.deleteAll(GroupChatsDb.class, "loginJid = ? and jid = ?", loginJid, groupJid);
        //清空群成员
        DataSupport.deleteAll(GroupMemberDb.class, "loginJid = ? and gid = ?", loginJid, groupJid);
    }

    //清空聊天消息，保留聊天工具栏数据
    @Override
    public void clearChatHistory(final String jid) {
        // Files are deleted before the rows because their paths are read from those rows.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    //删除聊天消息
                    List<ChatRecordDb> chatRecordList = DataSupport.where(
                            "loginJid = ? and toJid = ?", loginJid, jid)
                            .find(ChatRecordDb.class);
                    if (chatRecordList != null && chatRecordList.size() > 0) {
                        for (ChatRecordDb chatRecordDb : chatRecordList) {
                            String filePath = chatRecordDb.getFilePath();
                            if (!TextUtils.isEmpty(filePath)) {
                                int chatType = chatRecordDb.getChatType();
                                // Only chat type 4 records have their file removed; other records
                                // with a path keep their files.
                                if (chatType == 4) {
                                    try {
                                        File imFile = new File(filePath);
                                        if (imFile != null && imFile.exists()) {
                                            imFile.delete();
                                        }
                                    } catch (Exception e) {
                                        // A failure on one file is logged and the loop continues
                                        // with the next record.
                                        LogUtils.logError("删除文件出错：" + e);
                                    }
                                }
                            }
                        }
                    }

                    DataSupport.deleteAll(ChatRecordDb.class, "loginJid = ? and toJid = ?", loginJid, jid);

                    //更新聊天工具栏的最后一条信息
                    ChatItemDb chatItem = new ChatItemDb();
                    // The chat item is kept but its last message becomes two spaces, so the list
                    // shows a blank preview.
                    chatItem.setLastMsg("  ");
                    chatItem.updateAll("loginJid = ? and toJid = ?", loginJid, jid);

                    subscriber.onNext("success");
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged; no events are posted in that case.
                e.printStackTrace();
                LogUtils.logError("ModelImpl clearChatHistory 清除聊天记录出错：" + e);
            }

            @Override
            public void onNext(String s) {
                // Three events are posted on the main thread, in this fixed order, only after the
                // records are gone.
                EventBus.getDefault().post(new EventCommon(120));
                EventBus.getDefault().post(new EventCommon(124));
                EventBus.getDefault().post(new EventCommon(112));
            }
        });
    }

    //清空该jid聊天消息、删除该jid的聊天工具栏数据
    @Override
    public void deleteChatHistory(final String jid) {
        // Same steps as clearChatHistory except the chat list item is deleted instead of blanked,
        // so the conversation leaves the list.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    //删除聊天消息
                    List<ChatRecordDb> chatRecordList = DataSupport.where(
                            "loginJid = ? and toJid = ?", loginJid, jid)
                            .find(ChatRecordDb.class);
                    if (chatRecordList != null && chatRecordList.size() > 0) {
                        for (ChatRecordDb chatRecordDb : chatRecordList) {
                            String filePath = chatRecordDb.getFilePath();
                            if (!TextUtils.isEmpty(filePath)) {
                                int chatType = chatRecordDb.getChatType();
                                if (chatType == 4) {
                                    try {
                                        File imFile = new File(filePath);
                                        if (imFile != null && imFile.exists()) {
                                            imFile.delete();
                                        }
                                    } catch (Exception e) {
                                        LogUtils.logError("删除文件出错：" + e);
                                    }
                                }
                            }
                        }
                    }

                    DataSupport.deleteAll(ChatRecordDb.class, "loginJid = ? and toJid = ?", loginJid, jid);

                    //删除聊天工具栏
                    DataSupport.deleteAll(ChatItemDb.class, "loginJid = ? and toJid = ?", loginJid, jid);

                    subscriber.onNext("success");
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                LogUtils.logError("ModelImpl clearChatHistory 清除聊天记录出错：" + e);
            }

            @Override
            public void onNext(String s) {
                // Posts the same three events as clearChatHistory after a successful delete.
                EventBus.getDefault().post(new EventCommon(120));
                EventBus.getDefault().post(new EventCommon(124));
                EventBus.getDefault().post(new EventCommon(112));
            }
        });
    }

    /**
     * Removes records of one chat older than a cutoff; does nothing when clearTime is zero or
     * negative or jid is empty.
     */
    @Override
    public void autoClearChatHistroy(String jid, long clearTime) {
        if (clearTime > 0 && !TextUtils.isEmpty(jid)) {
            String dateStr = "";
            // Jids containing "conference" use the current time as the base; others use the last
            // time this chat was viewed, read from preferences under the login prefix plus the
            // jid.
            if (!jid.contains("conference")) {
                long mSessionAccessTime = SharedPrefUtils.getLongWithDefault(mContext, (CommonUtils.getLoginPrefix(loginJid) + jid), 0L);
                LogUtils.logDebug("最后查看的时间：" + mSessionAccessTime);
                // With no stored view time (default 0) nothing is cleared.
                if (mSessionAccessTime <= 0) return;
                // Example: a view time of 1000000 and clearTime of 60000 give a cutoff of 940000,
                // so records with time below 940000 are removed.
                long dateLong = mSessionAccessTime - clearTime;
                dateStr = String.valueOf(dateLong);
            } else {
                dateStr = String.valueOf(System.currentTimeMillis() - clearTime);
            }

            // The cutoff is bound as a string to the time placeholder, and this same query drives
            // both file and row deletion.
            List<ChatRecordDb> chatRecordList = DataSupport.where(
                    "loginJid = ? and toJid = ? and time < ?", loginJid, jid, dateStr)
                    .find(ChatRecordDb.class);
            if (chatRecordList != null && chatRecordList.size() > 0) {
                for (ChatRecordDb chatRecordDb : chatRecordList) {
                    String filePath = chatRecordDb.getFilePath();
                    if (!TextUtils.isEmpty(filePath)) {
                        int chatType = chatRecordDb.getChatType();
                        if (chatType == 4) {
                            try {
                                File imFile = new File(filePath);
                                if (imFile != null && imFile.exists()) {
                                    imFile.delete();
                                }
                            } catch (Exception e) {
                                LogUtils.logError("删除文件出错：" + e);
                            }
                        }
                    }
                }
            }
            // Rows are removed only after their files, using the same condition as the query
            // above.
            DataSupport.deleteAll(ChatRecordDb.class, "loginJid = ? and toJid = ? and time < ?", loginJid, jid, dateStr);

            ChatItemDb chatItemDb = new ChatItemDb();
            chatItemDb.setLastMsg("  ");
            chatItemDb.setTime(0L);
            // The chat item is blanked only when its own time is below the cutoff, so a chat whose
            // last message is newer keeps its preview.
            chatItemDb.updateAll("loginJid = ? and toJid = ? and time < ?", loginJid, jid, dateStr);
        }
    }

    /**
     * Adds a chat list entry for a newly joined group from the JSON keys gid, gname and url; if an
     * entry for that gid already exists nothing changes, so repeated notifications add no
     * duplicates.
     */
    @Override
    public void swapAddGroup(JSONObject body) {
        int count = DataSupport.where(
                "loginJid = ? and toJid = ?", loginJid, body.getString("gid"))
                .count(ChatItemDb.class);
        if (count <= 0) {
            ChatItemDb chatItemDb = new ChatItemDb();
            chatItemDb.setLoginJid(loginJid);
            chatItemDb.setToJid(body.getString("gid"));
            // The preview shows the localized join text and the entry is stamped with the current
            // time.
            chatItemDb.setLastMsg(mContext.getResources().getString(R.string.group_chat_join));
            chatItemDb.setTime(System.currentTimeMillis());

            chatItemDb.setNickName(body.getString("gname"));
            chatItemDb.setAvatarPath(body.getString("url"));
            chatItemDb.setType("groupchat");
            chatItemDb.setIsRead("0");

            chatItemDb.save();
        }
    }

    /**
     * Sets topChat "1" for jid, updating the first matching settings row or creating one with the
     * account defaults.
     */
    @Override
    public void topChat(String jid) {
        List<FriendSettingDb> list = DataSupport.where(
                "loginJid = ? and jid = ?", loginJid, jid)
                .find(FriendSettingDb.class);
        if (list != null && list.size() > 0) {
            // A fresh object with only topChat set is used for the update, so in LitePal only that
            // column is written and the row's other settings stay as they were.
            FriendSettingDb friendSettingDb = new FriendSettingDb();
            friendSettingDb.setTopChat("1");
            friendSettingDb.update(list.get(0).getId());
        } else {
            FriendSettingDb friendSettingDb = new FriendSettingDb();
            friendSettingDb.setLoginJid(loginJid);
            friendSettingDb.setJid(jid);
            friendSettingDb.setDisplayMemberNickname("1");

            friendSettingDb.setAutoClearTime(AccountHelper.getInstance(mContext).getAutoClearTime());
            friendSettingDb.setAutoClearText(AccountHelper.getInstance(mContext).getAutoClearText());

            friendSettingDb.setTopChat("1");
            friendSettingDb.save();
        }
    }

    /**
     * Mirror of topChat with "0"; when no settings row exists one is still created, so cancelling
     * also leaves a row with default auto-clear values.
     */
    @Override
    public void topChatCancel(String jid) {
        List<FriendSettingDb> list = DataSupport.where(
                "loginJid = ? and jid = ?", loginJid, jid)
                .find(FriendSettingDb.class);
        if (list != null && list.size() > 0) {
            FriendSettingDb friendSettingDb = new FriendSettingDb();
            friendSettingDb.setTopChat("0");
            friendSettingDb.update(list.get(0).getId());
        } else {
            FriendSettingDb friendSettingDb = new FriendSettingDb();
            friendSettingDb.setLoginJid(loginJid);
            friendSettingDb.setDisplayMemberNickname("1");

            friendSettingDb.setAutoClearTime(AccountHelper.getInstance(mContext).getAutoClearTime());
            friendSettingDb.setAutoClearText(AccountHelper.getInstance(mContext).getAutoClearText());

            friendSettingDb.setJid(jid);
            friendSettingDb.setTopChat("0");
            friendSettingDb.save();
        }
    }

    /**
     * toJid is the group id matched against gid; every member row with that gid and jid gets the
     * new role.
     */
    @Override
    public void changeGroupMemberRole(String toJid, String jid, String role) {
        //更新群成员角色
        GroupMemberDb groupMember = new GroupMemberDb();
        groupMember.setRole(role);
        groupMember.updateAll("loginJid = ? and gid = ? and jid = ?", loginJid, toJid, jid);
    }

    ///////////////////个人设置///////////////////
    @Override
    public void saveUserInfo(MineUserInfoBean bean) {
        // bean.getRegion() must be non-null; each value passes through emptyIfNull, so a null
        // field is stored as an empty string.
        if (bean != null && mContext != null) {
            saveUserGender(CommonUtils.emptyIfNull(bean.getGender()));

            saveUserRealName(CommonUtils.emptyIfNull(bean.getRealName()));

            saveUserPhone(CommonUtils.emptyIfNull(bean.getMobile()));

            saveUserCountry(CommonUtils.emptyIfNull(bean.getRegion().getCountry()));

            saveUserProvince(CommonUtils.emptyIfNull(bean.getRegion().getProvince()));

            saveUserCity(CommonUtils.emptyIfNull(bean.getRegion().getCity()));
        }
    }

    /**
     * Each saveUser method writes one string under its own fixed preference key; saveUserInfo
     * calls all six.
     */
    @Override
    public void saveUserGender(String gender) {
        SharedPrefUtils.putString(mContext, "login_user_gender", gender);
    }

    @Override
    public void saveUserRealName(String realName) {
        SharedPrefUtils.putString(mContext, "login_user_real_name", realName);
    }

    @Override
    public void saveUserPhone(String phone) {
        SharedPrefUtils.putString(mContext, "login_user_phone", phone);
    }

    @Override
    public void saveUserCountry(String country) {
        SharedPrefUtils.putString(mContext, "login_user_region_country", country);
    }

    @Override
    public void saveUserProvince(String province) {
        SharedPrefUtils.putString(mContext, "login_user_region_province", province);
    }

    @Override
    public void saveUserCity(String city) {
        SharedPrefUtils.putString(mContext, "login_user_region_city", city);
    }

    @Override
    public void saveBalance(MainBalanceBean packetNum) {
    }

    /**
     * Replaces the whole customer table on the io thread; the delete is not filtered by loginJid,
     * unlike the other tables here.
     */
    @Override
    public void saveCustomerList(final List<CustomerBean> list) {
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    // The table is emptied before the loop, so a null list throws after the delete
                    // and onError only logs it.
                    DataSupport.deleteAll(CustomerDb.class);

                    for (CustomerBean bean : list) {
                        CustomerDb customerDb = new CustomerDb();
                        customerDb.setCid(bean.getId());
                        customerDb.setImg(bean.getImg());
                        customerDb.setNickname(bean.getNickname());
                        customerDb.setType(bean.getType());
                        customerDb.setUsername(bean.getUsername());

                        // Rows are saved one at a time, so a failure midway leaves the earlier
                        // rows in place.
                        customerDb.save();
                    }

                    subscriber.onNext("success");
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Failure is only logged, and onNext does nothing, so callers receive no signal
                // either way.
                LogUtils.logError("ModelImpl saveCustomerList 保存客服列表出错：" + e);
            }

            @Override
            public void onNext(String s) {

            }
        });
    }
}
