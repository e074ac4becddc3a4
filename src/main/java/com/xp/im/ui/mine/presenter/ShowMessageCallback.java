/*
 * Shows the server's reply on the presenter's tixianView. A non-zero code is a failure shown as a
 * toast, while code 0 passes the same msg to showMessage.
 */
package com.xp.im.ui.mine.presenter;

import com.xp.im.base.BaseResponse;

import rx.functions.Action1;

class ShowMessageCallback implements Action1 {
    final MinePresenter presenter;

    ShowMessageCallback(MinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object data) {
        onError((BaseResponse) data);
    }

    public void onError(BaseResponse response) {
        if (response.getCode() != 0) {
            presenter.tixianView.showToast(response.getMsg());
            return;
        }
        presenter.tixianView.showMessage(response.getMsg());
    }
}
