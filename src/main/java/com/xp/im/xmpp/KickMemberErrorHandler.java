/*
 * Action for kick failures: prints and logs the Throwable, and shows a toast with the error text
 * only when an app context is available.
 */
package com.xp.im.xmpp;

import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.LogUtils;
import com.xp.im.utils.ToastUtils;

class KickMemberErrorHandler implements rx.functions.Action1 {
    final XmppManager manager;

    KickMemberErrorHandler(XmppManager manager) {
        this.manager = manager;
    }
    @Override
    public void call(Object o) {
        onKickError((Throwable)o);
    }

    public void onKickError(Throwable e) {
        e.printStackTrace();
        LogUtils.logError("SmacmImpl kickGroupMember 群组踢人出错: "+e);
        if (CommonUtils.getContext() != null) ToastUtils.showToast(CommonUtils.getContext(), "出现错误: " + e);
    }
}
