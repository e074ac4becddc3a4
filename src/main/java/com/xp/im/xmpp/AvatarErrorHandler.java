/*
 * Logs failures from an avatar change: call casts its argument to Throwable, then handleError
 * prints the stack trace and writes one error log line.
 */
package com.xp.im.xmpp;

import com.xp.im.utils.LogUtils;

import rx.functions.Action1;

class AvatarErrorHandler implements Action1
{
    final XmppManager smackImpl;

    AvatarErrorHandler(com.xp.im.xmpp.XmppManager smackimpl)
    {
        smackImpl = smackimpl;
    }

    @Override
    public void call(Object throwable)
    {
        // An argument that is not a Throwable fails here with ClassCastException.
        handleError((Throwable)throwable);
    }

    public void handleError(Throwable throwable)
    {
        throwable.printStackTrace();
        LogUtils.logError((new StringBuilder()).append("SmackImpl changeAvatar error: ").append(throwable).toString());
    }
}
