/*
 * Changes the signed-in account's password through Smack's AccountManager over the manager's
 * connection and emits the new password on success. Any exception from the change request goes to
 * onError. The log shows the current thread, which depends on the scheduler the Observable is
 * subscribed on.
 */
package com.xp.im.xmpp;

import com.xp.im.utils.LogUtils;

import rx.Subscriber;

import org.jivesoftware.smackx.iqregister.AccountManager;

class PasswordChanger implements rx.Observable.OnSubscribe {
    final String password;
    final XmppManager manager;

    PasswordChanger(XmppManager manager, String password) {
        this.manager = manager;
        this.password = password;
    }

    @Override
    public void call(Object subscriber) {
        this.changePassword((Subscriber<? super String>) subscriber);
    }

    public void changePassword(Subscriber<? super String> subscriber) {
        LogUtils.logDebug("修改密码线程：" + Thread.currentThread());
        AccountManager accointManager = AccountManager.getInstance(manager.getConnection());
        try {
            accointManager.changePassword(password);
            subscriber.onNext(password);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
