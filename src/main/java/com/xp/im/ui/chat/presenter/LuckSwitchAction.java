/*
 * RxJava callback for a luck-game switch request, reporting either the new state or a pay-password
 * prompt.
 */
package com.xp.im.ui.chat.presenter;

import com.xp.im.base.BaseResponse;

import rx.functions.Action1;

class LuckSwitchAction implements Action1<BaseResponse> {
    final ChatPresenter presenter;
    final boolean open;

    LuckSwitchAction(ChatPresenter presenter, boolean open) {
        this.presenter = presenter;
        this.open = open;
    }

    @Override
    public void call(BaseResponse data) {
        handleSwitchResult(data);
    }

    public void handleSwitchResult(BaseResponse data) {
        // Code 0 reports the requested open state to resultView; any other code opens the
        // presenter's set-pay-password dialog instead.
        if (data.getCode() == 0) {
            presenter.resultView.onFlagChanged(open);
        } else {
            presenter.showSetPayPasswordDialog();
        }
    }
}
