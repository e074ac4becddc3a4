/*
 * An RxJava Action1 callback that casts the reply to BaseResponse and then deliberately does
 * nothing with it.
 */
package com.xp.im.ui.chat.presenter;

import com.xp.im.base.BaseResponse;

import rx.functions.Action1;

class EmptyResponseCallback implements Action1 {
    final ChatPresenter presenter;

    EmptyResponseCallback(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object value) {
        handleResponse((BaseResponse) value);
    }

    public void handleResponse(BaseResponse response) {
        // The response is not used.
    }
}
