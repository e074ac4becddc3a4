/*
 * Receives the result of a password change. On success it hides the progress indicator, stores the
 * new password through AccountHelper, and opens a confirmation dialog whose click listener
 * notifies the toast view. On error it hides progress, logs the exception and shows its text as a
 * toast.
 */
package com.xp.im.ui.mine.presenter;

import com.xp.im.R;
import com.xp.im.utils.AccountHelper;
import com.xp.im.utils.LogUtils;

import rx.Subscriber;

class ChangePasswordSubscriber extends Subscriber {
    final MinePresenter presenter;

    ChangePasswordSubscriber(MinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        // Each emitted item must be the new password String, or the cast throws.
        onPasswordChanged((String) o);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        presenter.toastView.hideProgress();
        e.printStackTrace();
        LogUtils.logError("MinePresenter changePasswd error: " + e);
        presenter.toastView.showToastForError(e.toString());
    }

    public void onPasswordChanged(String password) {
        presenter.toastView.hideProgress();
        AccountHelper.getInstance(presenter.context).savePassword(password);
        MinePresenter.accessShowDialog(presenter, R.string.change_passwd_success, new ChangePasswordDialogListener(this));
    }
}
