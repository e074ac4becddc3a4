/*
 * Error callback for the check for extra members. call casts its argument to a Throwable, then
 * prints the stack trace and writes an error log line.
 */
package com.xp.im.ui.group;

import com.xp.im.utils.LogUtils;

import rx.functions.Action1;

class CheckMoreMembersErrorAction implements Action1 {
    final GroupChatInfoActivity activity;

    CheckMoreMembersErrorAction(GroupChatInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object object) {
        showCheckError((Throwable) object);
    }

    public void showCheckError(Throwable e) {
        e.printStackTrace();
        LogUtils.logError("GroupChatInfoActivity checkIsMore 检测是否有多余成员出错：" + e);
    }
}
