/*
 * Calls phoneView.sendSmsCode for each BaseResponse it receives without reading the response code,
 * so the view's next step runs whatever the response contains.
 */
package com.xp.im.ui.mine.presenter;

import com.xp.im.base.BaseResponse;

import rx.functions.Action1;

class ShowSuccessCallback2 implements Action1 {
    final MinePresenter presenter;

    ShowSuccessCallback2(MinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        showSuccess((BaseResponse) o);
    }

    public void showSuccess(BaseResponse baseResponse) {
        presenter.phoneView.sendSmsCode();
    }
}
