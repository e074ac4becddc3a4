/*
 * Loads a contact's vCard over the manager's XMPP connection and emits its avatar as a decoded
 * Bitmap through an Rx subscriber. call receives the raw subscriber and forwards it to
 * loadAvatarBitmap. That method emits one item and completes, or reports one of the three listed
 * Smack exceptions through onError.
 */
package com.xp.im.xmpp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import rx.Subscriber;

import java.io.ByteArrayInputStream;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smackx.vcardtemp.packet.VCard;

class AvatarBitmapLoader implements rx.Observable.OnSubscribe {
    final String jid;
    final XmppManager manager;

    AvatarBitmapLoader(XmppManager manager, String jid) {
        this.manager = manager;
        this.jid = jid;
    }

    @Override
    public void call(Object subscriber) {
        this.loadAvatarBitmap((Subscriber<? super Bitmap>) subscriber);
    }

    /**
     * A vCard without avatar bytes gives onNext(null) rather than an error, so subscribers must
     * accept a null Bitmap. decodeStream also returns null for bytes it cannot decode.
     */
    public void loadAvatarBitmap(Subscriber<? super Bitmap> subscriber) {
        try {
            VCard vCard = new VCard();
            vCard.load(manager.connection, jid);
            if (vCard != null && vCard.getAvatar() != null) {
                ByteArrayInputStream bais = new ByteArrayInputStream(vCard.getAvatar());
                subscriber.onNext(BitmapFactory.decodeStream(bais));
            } else {
                subscriber.onNext(null);
            }
            subscriber.onCompleted();
        } catch (SmackException.NoResponseException | XMPPException.XMPPErrorException | SmackException.NotConnectedException e) {
            subscriber.onError(e);
        }
    }
}
