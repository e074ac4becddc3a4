/*
 * RxJava action that logs a failure from the duplicate-friend check.
 */
package com.xp.im.ui.main.fragment;

import com.xp.im.utils.LogUtils;

class DuplicateCheckErrorAction implements rx.functions.Action1 {
    final FriendMainTabFragment fragment;

    DuplicateCheckErrorAction(FriendMainTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object o) {
        // The raw Object is cast to Throwable, so any other value throws ClassCastException here.
        logCheckError((Throwable)o);
    }

    public void logCheckError(Throwable t) {
        LogUtils.logError("FriendMainTabFragment check 检测重复好友出错：" + t.toString());
    }
}
