/*
 * Action for leave failures: prints and logs the Throwable, and shows a toast with the error text
 * only when an app context is available, so a null context is never passed to the toast.
 */
package com.xp.im.xmpp;

import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.LogUtils;
import com.xp.im.utils.ToastUtils;

class LeaveGroupErrorHandler implements rx.functions.Action1 {
    final XmppManager manager;

    LeaveGroupErrorHandler(XmppManager manager) {
        this.manager = manager;
    }
    @Override
    public void call(Object o) {
        onLeaveGroupError((Throwable)o);
    }

    public void onLeaveGroupError(Throwable e) {
        e.printStackTrace();
        LogUtils.logError("SmacmImpl leaveGroupChat 退出群聊出错: "+e);
        if (CommonUtils.getContext() != null) ToastUtils.showToast(CommonUtils.getContext(), "退出群聊出错: " + e);
    }
}
