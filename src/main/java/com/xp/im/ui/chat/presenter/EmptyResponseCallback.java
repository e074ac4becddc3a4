package com.xp.im.ui.chat.presenter;

import com.xp.im.base.BaseResponse;

import e.d.c_2;

class EmptyResponseCallback implements c_2 {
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
