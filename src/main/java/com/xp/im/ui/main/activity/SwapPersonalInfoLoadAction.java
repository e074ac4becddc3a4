/*
 * Rx source that loads the vCard for activity.mJid over the XMPP connection, decodes its avatar
 * bytes into a Bitmap and emits one UserInfoHolder. Either onNext and then onCompleted run, or
 * onError runs for any exception.
 */
package com.xp.im.ui.main.activity;

import android.graphics.BitmapFactory;

import com.xp.im.xmpp.XmppManager;

import rx.Observable;
import rx.Subscriber;

import java.io.ByteArrayInputStream;

import org.jivesoftware.smackx.vcardtemp.packet.VCard;

class SwapPersonalInfoLoadAction implements Observable.OnSubscribe {
    final SwapPersonalInfoActivity activity;

    SwapPersonalInfoLoadAction(SwapPersonalInfoActivity swapPersonalInfoActivity) {
        activity = swapPersonalInfoActivity;
    }

    @Override
    public void call(Object subscriber) {
        // The raw OnSubscribe receives an untyped subscriber, which is cast here so the typed
        // method can emit UserInfoHolder values.
        loadPersonalInfo((Subscriber)subscriber);
    }

    public void loadPersonalInfo(Subscriber<? super SwapPersonalInfoActivity.UserInfoHolder> subscriber) {
        try {
            SwapPersonalInfoActivity.UserInfoHolder userInfoHolder = activity.new UserInfoHolder();
            VCard vCard = new VCard();
            // VCard.load waits for the server's reply, and an XMPP error or timeout arrives as an
            // exception that goes to onError.
            vCard.load(XmppManager.getInstance().getConnection(), activity.mJid);
            if (null != vCard) {
                if (null != vCard.getAvatar()) {
                    // BitmapFactory.decodeStream returns null for bytes it cannot decode, which
                    // leaves the holder's avatar null.
                    userInfoHolder.setAvatar(BitmapFactory.decodeStream(new ByteArrayInputStream(vCard.getAvatar())));
                }
                userInfoHolder.setName(vCard.getNickName());
            }
            subscriber.onNext(userInfoHolder);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
