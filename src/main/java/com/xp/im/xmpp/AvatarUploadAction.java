package com.xp.im.xmpp;

import com.xp.im.model.db.FriendDb;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.SharedPrefUtils;

import rx.Observable;
import rx.Subscriber;

import java.io.File;
import java.util.List;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smackx.vcardtemp.packet.VCard;
import org.litepal.crud.DataSupport;

/**
 * Rx source that replaces the avatar in the user's vCard. It then sends an available presence to
 * every friend stored for the current login.
 */
class AvatarUploadAction implements Observable.OnSubscribe
{

    final XmppManager smackImpl;
    final File avatarFile;

    AvatarUploadAction(XmppManager xmppmanager, File file)
    {
        smackImpl = xmppmanager;
        avatarFile = file;
    }

    @Override
    public void call(Object obj)
    {
        uploadAvatar((Subscriber)obj);
    }

    public void uploadAvatar(Subscriber<? super Throwable> subscriber)
    {
        VCard vCard = new VCard();
        try
        {
            // The vCard is loaded before the change so that saving keeps its other fields.
            // A user who never saved one has no vCard (item-not-found): the save below makes it.
            XmppManager.loadVCard(vCard, smackImpl.connection, null);
            // The bytes are always labelled image/png, whatever format the file actually holds.
            vCard.setAvatar(XmppManager.readFileToBytes(avatarFile), "image/png");
            vCard.save(smackImpl.connection);
            List<FriendDb> friends = DataSupport.where("loginjid = ?", SharedPrefUtils.getString2(CommonUtils.getContext(), "login_jid")).find(FriendDb.class);
            if(friends != null && friends.size() > 0)
            {
                //向每个好友发送在线状态
                for(FriendDb friend : friends)
                {
                    Presence presence = new Presence(Presence.Type.available);
                    presence.setTo(friend.getJid());
                    smackImpl.connection.sendStanza(presence);
                }
            }
            // The source completes without calling onNext. A failure partway through the loop
            // skips the remaining friends and is handed on as the item, for the logging subscriber.
            subscriber.onCompleted();
        }
        catch(SmackException.NoResponseException | SmackException.NotConnectedException | XMPPException.XMPPErrorException ex)
        {
            subscriber.onNext(ex);
        }
    }
}
