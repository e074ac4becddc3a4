/*
 * Fetches a group member's vCard avatar, writes it as an image file in the account's avatar
 * directory, and records that file path on the matching group-member rows. downloadAvatar is the
 * Rx entry reached through call. In each handled case it emits one string and completes, and it
 * does not call onError: it emits the saved path on success, or an empty string when there is no
 * avatar or the load fails with a listed Smack exception.
 */
package com.xp.im.xmpp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.xp.im.model.db.GroupMemberDb;
import com.xp.im.utils.AccountHelper;
import com.xp.im.utils.CommonUtils;

import rx.Subscriber;

import java.io.ByteArrayInputStream;
import java.io.File;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smackx.vcardtemp.packet.VCard;

class AvatarDownloader implements rx.Observable.OnSubscribe {
    final String jid;
    final String loginJid;
    final String groupId;
    final XmppManager manager;

    AvatarDownloader(XmppManager manager, String jid, String loginJid, String groupId) {
        this.manager = manager;
        this.jid = jid;
        this.loginJid = loginJid;
        this.groupId = groupId;
    }

    @Override
    public void call(Object subscriber) {
        this.downloadAvatar((Subscriber<? super String>) subscriber);
    }

    public void downloadAvatar(Subscriber<? super String> subscriber) {
        try {
            VCard vCard = new VCard();
            vCard.load(manager.connection, jid);
            if (vCard != null && vCard.getAvatar() != null) {
                ByteArrayInputStream bais = new ByteArrayInputStream(vCard.getAvatar());
                Bitmap map = BitmapFactory.decodeStream(bais);
                String folder = AccountHelper.getInstance(CommonUtils.getAppContext()).getAvatarDir();
                File avatarFolder = new File(folder);
                // Creates the folder and any missing parent folders before the first save into it.
                if (!avatarFolder.exists()) {
                    avatarFolder.mkdirs();
                }
                // The MIME subtype becomes the file extension, e.g. image/png gives .png. The
                // folder string is joined to the timestamp without adding a separator.
                String suffix = vCard.getAvatarMimeType().replace("image/", ".");
                // Names the file by the current time in milliseconds, so saving the same member
                // again produces a new file rather than overwriting the old one.
                String fileName = folder + System.currentTimeMillis() + suffix;
                CommonUtils.saveBitmap(fileName, map);
                // updateAll writes only the fields set on this fresh object, here the avatar path,
                // to every row matching the login account, group and member jid.
                GroupMemberDb current = new GroupMemberDb();
                current.setAvatarPath(fileName);
                current.updateAll("loginJid = ? and gid = ? and jid = ?", loginJid, groupId, jid);
                subscriber.onNext(fileName);
                subscriber.onCompleted();
            } else {
                subscriber.onNext("");
                subscriber.onCompleted();
            }
        } catch (SmackException.NoResponseException | XMPPException.XMPPErrorException | SmackException.NotConnectedException e) {
            subscriber.onNext("");
            subscriber.onCompleted();
        }
    }
}
