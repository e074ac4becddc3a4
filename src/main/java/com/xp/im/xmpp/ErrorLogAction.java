/*
 * Rx error action that casts its argument to Throwable and prints the stack trace, with no log
 * call and no rethrow.
 */
package com.xp.im.xmpp;

import rx.functions.Action1;

class ErrorLogAction implements Action1
{
    final XmppManager smackImpl;

    ErrorLogAction(XmppManager xmppmanager)
    {
        smackImpl = xmppmanager;
    }

    @Override
    public void call(Object obj)
    {
        logError((Throwable)obj);
    }

    public void logError(Throwable throwable)
    {
        throwable.printStackTrace();
    }
}
