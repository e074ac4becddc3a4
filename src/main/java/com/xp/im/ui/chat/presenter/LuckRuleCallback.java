/*
 * Rx action that casts each emitted item to BaseResponse, ignores its content, and calls
 * showEmptyPhones on the presenter's friendView.
 */
package com.xp.im.ui.chat.presenter;

import com.xp.im.base.BaseResponse;

import rx.functions.Action1;

class LuckRuleCallback implements Action1 {
    final ChatPresenter presenter;

    LuckRuleCallback(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object s) {
        onLuckRule((BaseResponse) s);
    }

    public void onLuckRule(BaseResponse response) {
        presenter.friendView.showEmptyPhones();
    }
}
