/*
 * Accepts a BaseResponse and discards it: call forwards to handleResponse, whose body is empty, so
 * nothing is read from the response.
 */
package com.xp.im.ui.main.presenter;

import com.xp.im.base.BaseResponse;

import rx.functions.Action1;

class EmptyResponseSubscriber implements Action1<BaseResponse> {

    final MainPresenterImpl presenter;

    EmptyResponseSubscriber(MainPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(BaseResponse value) {
        handleResponse(value);
    }

    public void handleResponse(BaseResponse value) {
    }


}
