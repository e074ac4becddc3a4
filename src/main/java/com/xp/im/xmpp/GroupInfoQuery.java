/*
 * Sends a service-discovery info request to a group's address and hands the reply to
 * GroupInfoResponseListener, which emits the extracted text to the Rx subscriber. Errors reach the
 * subscriber in three ways: an empty group id, the connection's exception callback, or an
 * exception thrown while sending.
 */
package com.xp.im.xmpp;

import android.text.TextUtils;

import com.xp.im.ui.main.MainActivity;

import rx.Subscriber;

import org.jivesoftware.smack.ExceptionCallback;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smackx.disco.packet.DiscoverInfo;

class GroupInfoQuery implements rx.Observable.OnSubscribe {
    final String groupId;
    final XmppManager manager;

    GroupInfoQuery(XmppManager manager, String groupId) {
        this.manager = manager;
        this.groupId = groupId;
    }

    @Override
    public void call(Object subscriber) {
        this.queryGroupInfo((Subscriber<? super String>) subscriber);
    }

    public void queryGroupInfo(final Subscriber<? super String> subscriber) {
        // A null or empty id fails at once: the subscriber gets onError and nothing is sent.
        if (TextUtils.isEmpty(groupId)) {
            subscriber.onError(new RuntimeException("群组gid不能为空"));
            return;
        }

        // A one-element array gives the listener a holder it shares with this method, starting as
        // an empty string.
        final String[] result = {""};
        try {
            DiscoverInfo discoverInfo = new DiscoverInfo();
            discoverInfo.setTo(groupId);
            discoverInfo.setType(IQ.Type.get);
            // The request goes through MainActivity.xxService's connection, not
            // manager.connection. The reply arrives asynchronously, after queryGroupInfo has
            // returned.
            MainActivity.xxService.getSmackable().getConnection().sendIqWithResponseCallback(discoverInfo, new GroupInfoResponseListener(this, result, subscriber), new ExceptionCallback() {
                @Override
                public void processException(Exception exception) {
                    subscriber.onError(exception);
                }
            });
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
