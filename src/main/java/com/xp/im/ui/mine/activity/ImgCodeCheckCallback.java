package com.xp.im.ui.mine.activity;

import com.xp.im.base.BaseResponse;
import com.xp.im.base.BaseView;

import rx.functions.Action1;

/**
 * The server's check of the typed captcha: a right answer goes on to the SMS request, a wrong or
 * empty one shows the server's message instead.
 */
class ImgCodeCheckCallback implements Action1<BaseResponse> {
    final BaseView view;
    final Runnable next;

    ImgCodeCheckCallback(BaseView view, Runnable next) {
        this.view = view;
        this.next = next;
    }

    @Override
    public void call(BaseResponse response) {
        if (response.getCode() == 0) {
            next.run();
        } else {
            view.showToast(response.getMsg());
        }
    }
}
