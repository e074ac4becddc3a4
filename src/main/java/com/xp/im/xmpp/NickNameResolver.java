/*
 * Resolves a display name for a bare user name and emits the first match from these steps: the
 * stored friend name; the account's own nickname when the user is the signed-in user; the nickname
 * from the user's vCard; and finally the user name itself. The jid field holds only the part
 * before the host. It is joined with IM_HOST to form the full address for both the friend lookup
 * and the vCard load.
 */
package com.xp.im.xmpp;

import com.xp.im.AppConstants;
import com.xp.im.model.db.FriendDb;
import com.xp.im.utils.AccountHelper;
import com.xp.im.utils.CommonUtils;

import rx.Subscriber;

import java.util.List;

import org.jivesoftware.smackx.vcardtemp.packet.VCard;
import org.litepal.crud.DataSupport;

class NickNameResolver implements rx.Observable.OnSubscribe {
    final String loginJid;
    final String jid;
    final XmppManager manager;

    NickNameResolver(XmppManager manager, String loginJid, String jid) {
        this.manager = manager;
        this.loginJid = loginJid;
        this.jid = jid;
    }

    @Override
    public void call(Object subscriber) {
        this.getNickName((Subscriber<? super String>) subscriber);
    }

    public void getNickName(Subscriber<? super String> subscriber) {
        try {
            // Friend rows store the full address, so e.g. user1 becomes user1@ followed by the
            // IM_HOST value.
            List<FriendDb> list = DataSupport.where("loginJid = ? and jid = ?", loginJid, jid + "@" + AppConstants.IM_HOST).find(FriendDb.class);
            if (list != null && list.size() > 0) {
                String nickName = list.get(0).getName();
                subscriber.onNext(nickName);
                subscriber.onCompleted();
            } else if (jid.equals(CommonUtils.getUsername(loginJid))) {
                String nickName = AccountHelper.getInstance(CommonUtils.getAppContext()).getNickName();
                subscriber.onNext(nickName);
                subscriber.onCompleted();
            } else {
                VCard vCard = new VCard();
                vCard.load(manager.connection, jid + "@" + AppConstants.IM_HOST);
                if (vCard != null && vCard.getNickName() != null) {
                    subscriber.onNext(vCard.getNickName());
                    subscriber.onCompleted();
                } else {
                    // A vCard without a nickname yields the bare user name rather than an empty
                    // value.
                    subscriber.onNext(jid);
                    subscriber.onCompleted();
                }
            }
        } catch (Exception e) {
            // Any failure, whether from the database query or the vCard load, goes to onError.
            e.printStackTrace();
            subscriber.onError(e);
        }
    }
}
