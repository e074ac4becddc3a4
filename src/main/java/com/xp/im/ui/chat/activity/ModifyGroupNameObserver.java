/*
 * Receives the result of a group-info change from an Rx stream: on success it toasts and closes
 * the activity, on error it toasts either a no-permission message or the raw error text.
 */
package com.xp.im.ui.chat.activity;

import com.xp.im.utils.LogUtils;
import com.xp.im.utils.ToastUtils;

import rx.Subscriber;

class ModifyGroupNameObserver extends Subscriber<String> {
    final BecomeVipGroupActivity activity;

    ModifyGroupNameObserver(BecomeVipGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        LogUtils.logDebug("修改群信息称出错：" + e);
        // Permission is detected by matching the error's text, so a changed server error format
        // falls through to the generic toast.
        if (e.toString().contains("XMPPError: forbidden - auth")) {
            activity.showToast("您不是群主，无权限修改！");
        } else {
            ToastUtils.show(activity.mContext, e.toString());
        }
    }

    @Override
    public void onNext(String s) {
        onModifySuccess(s);
    }

    /**
     * The emitted value is not used; any successful emission closes the screen.
     */
    public void onModifySuccess(String name) {
        activity.showToast("修改成功");
        activity.finish();
    }
}
