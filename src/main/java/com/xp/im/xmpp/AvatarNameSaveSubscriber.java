/*
 * Subscriber for the avatar-and-name save: each String item is logged and announced on the default
 * EventBus as EventCommon code 135, and an error is printed and logged.
 */
package com.xp.im.xmpp;

import com.xp.im.model.event.EventCommon;
import com.xp.im.utils.LogUtils;

import rx.Subscriber;

import org.greenrobot.eventbus.EventBus;

class AvatarNameSaveSubscriber extends Subscriber
{
    final XmppManager smackImpl;

    AvatarNameSaveSubscriber(XmppManager xmppmanager)
    {
        smackImpl = xmppmanager;
    }

    /**
     * Completion needs no work, because every effect happens per item in onNext.
     */
    @Override
    public void onCompleted()
    {
    }

    @Override
    public void onNext(Object obj)
    {
        onAvatarNameSaved((String)obj);
    }

    @Override
    public void onError(Throwable throwable)
    {
        throwable.printStackTrace();
        LogUtils.logError((new StringBuilder()).append("SmackImpl changeAvatarAndName error: ").append(throwable).toString());
    }

    public void onAvatarNameSaved(String result)
    {
        LogUtils.logDebug((new StringBuilder()).append("SmackImpl changeAvatarAndName 第三方登录保存头像和昵称成功。。。。").toString());
        //替换头像
        EventCommon event=new EventCommon(135);
        // Posted once per item, after the debug log line.
        EventBus.getDefault().post(event);
    }
}
