/*
 * Rejoins each group chat stored for the logged-in account, as an Rx OnSubscribe. Each room is
 * joined with history since its stored offline date. The joins are bracketed by the AccountHelper
 * start, end and complete calls. Afterwards the offline dates of this account's rows are reset.
 */
package com.xp.im.xmpp;

import com.xp.im.model.db.GroupChatsDb;
import com.xp.im.utils.AccountHelper;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.SharedPrefUtils;

import rx.Subscriber;

import java.util.List;

import org.litepal.crud.DataSupport;

class RejoinGroupChats implements rx.Observable.OnSubscribe {
    final XmppManager manager;

    RejoinGroupChats(XmppManager manager) {
        this.manager = manager;
    }
    @Override
    public void call(Object o) {
        rejoinGroups((Subscriber)o);
    }

    public void rejoinGroups(Subscriber<? super List<GroupChatsDb>> s) {
        List<GroupChatsDb> chatsDbs = DataSupport.where("loginJid = ?", SharedPrefUtils.getString2(CommonUtils.getContext(), "login_jid"))
                .find(GroupChatsDb.class);
        if (chatsDbs != null && chatsDbs.size() > 0) {
            AccountHelper.getInstance(CommonUtils.getContext()).startGroupRejoin();

            for (GroupChatsDb db : chatsDbs) {
                // An offline date that is missing or not all digits becomes 0; for example "1700"
                // parses to 1700L while "abc" gives 0L.
                manager.joinGroupChatWithHistory(db.getJid(), CommonUtils.getNameFromJid(db.getLoginJid()), db.getOfflineDate() == null || !db.getOfflineDate().matches("\\d+") ? 0L : Long.parseLong(db.getOfflineDate()), db.getName(), db.getPasswd());
            }

            AccountHelper.getInstance(CommonUtils.getContext()).endGroupRejoin();

            AccountHelper.getInstance(CommonUtils.getContext()).completeGroupRejoin();

            // reset the stored offline dates of this account's group chats
            GroupChatsDb db = new GroupChatsDb();
            db.setToDefault("offlineDate");
            db.updateAll("loginJid = ?", SharedPrefUtils.getString2(CommonUtils.getContext(), "login_jid"));
        }
    }
}
