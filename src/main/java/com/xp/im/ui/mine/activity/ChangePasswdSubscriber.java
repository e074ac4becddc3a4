/*
 * Rx subscriber for the password change request made from SetPasswdActivity. Errors are logged and
 * shown as a toast. A successful result, the new password string, is saved locally before the
 * presenter marks the password as set.
 */
package com.xp.im.ui.mine.activity;

import com.xp.im.utils.AccountHelper;
import com.xp.im.utils.LogUtils;

import rx.Subscriber;

class ChangePasswdSubscriber extends Subscriber {
    final SetPasswdActivity activity;

    ChangePasswdSubscriber(SetPasswdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable error) {
        error.printStackTrace();
        LogUtils.logError("MinePresenter changePasswd error: " + error);
        activity.showToastLong("修改失败：" + error);
        // The progress indicator is hidden on both the error and success paths, so neither leaves
        // the screen waiting.
        activity.hideProgress();
    }

    @Override
    public void onNext(Object result) {
        onPasswdChanged((String) result);
    }

    public void onPasswdChanged(String passwd) {
        activity.hideProgress();
        // The new password is stored before the server is told it is set.
        AccountHelper.getInstance(activity.mContext).savePassword(passwd);
        activity.presenter.setPasswordSet();
    }
}
