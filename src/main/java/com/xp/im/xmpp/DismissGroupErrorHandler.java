/*
 * Action that prints the stack trace of the Throwable it receives and logs it as a group dismissal
 * error.
 */
package com.xp.im.xmpp;

import com.xp.im.utils.LogUtils;

class DismissGroupErrorHandler implements rx.functions.Action1 {
    final XmppManager manager;

    DismissGroupErrorHandler(XmppManager manager) {
        this.manager = manager;
    }
    @Override
    public void call(Object o) {
        onDismissError((Throwable)o);
    }

    public void onDismissError(Throwable e) {
        e.printStackTrace();
        LogUtils.logError("SmackImpl dismissGroup 解散群组出错："+e);
    }
}
