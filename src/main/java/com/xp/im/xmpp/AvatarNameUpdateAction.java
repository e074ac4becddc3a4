/*
 * Rx source that saves a chosen image as a new PNG copy and passes the original file to
 * MainActivity.xxService.changeAvatar. It then writes the copy and the nickname into the user's
 * vCard and stores both in shared preferences. On success the subscriber gets "success" and then
 * completion, while the three Smack exception types caught at the end go to onError.
 */
package com.xp.im.xmpp;

import android.graphics.BitmapFactory;

import com.xp.im.ui.main.MainActivity;
import com.xp.im.utils.AccountHelper;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.SharedPrefUtils;

import rx.Observable;
import rx.Subscriber;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smackx.vcardtemp.packet.VCard;

class AvatarNameUpdateAction implements Observable.OnSubscribe
{

    final XmppManager smackImpl;
    final String avatarPath;
    final String nickName;

    AvatarNameUpdateAction(XmppManager xmppmanager, String path, String name)
    {
        smackImpl = xmppmanager;
        avatarPath = path;
        nickName = name;
    }

    @Override
    public void call(Object obj)
    {
        updateAvatarAndName((Subscriber)obj);
    }

    public void updateAvatarAndName(Subscriber<? super String> subscriber)
    {
        VCard vCard = new VCard();
        try {
            // The directory is created if absent, but the file name is the directory string plus
            // "_", the current milliseconds and ".png", so a directory "/d/" at time 123 gives
            // "/d/_123.png".
            String def_avatar = AccountHelper.getInstance(CommonUtils.getContext()).getAvatarDir();
            File file = new File(def_avatar);
            if (!file.exists()) {
                file.mkdirs();
            }
            def_avatar = def_avatar + "_" + System.currentTimeMillis() + ".png";
            InputStream in = null;
            try {
                in = CommonUtils.openInputStream(avatarPath);
                CommonUtils.saveBitmap(def_avatar, BitmapFactory.decodeStream(in));
                MainActivity.xxService.changeAvatar(new File(avatarPath));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            XmppManager.loadVCard(vCard, smackImpl.connection, null);
            vCard.setAvatar(XmppManager.readFileToBytes(new File(def_avatar)), "image/png");
            vCard.setNickName(nickName);
            vCard.save(smackImpl.connection);
            SharedPrefUtils.putString(CommonUtils.getContext(), "login_avatar_path", def_avatar);
            SharedPrefUtils.putString(CommonUtils.getContext(), "login_nick_name", nickName);
            // The item is a String, the type that AvatarNameSaveSubscriber.onNext casts to.
            subscriber.onNext("success");
            subscriber.onCompleted();
        } catch (SmackException.NoResponseException | SmackException.NotConnectedException | XMPPException.XMPPErrorException ex) {
            subscriber.onError(ex);
        }
    }
}
