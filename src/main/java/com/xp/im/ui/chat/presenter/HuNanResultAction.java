/*
 * RxJava callback that passes both the whole response and its data payload to the presenter's
 * resultView.onHuNanResult.
 */
package com.xp.im.ui.chat.presenter;

import com.xp.im.base.BaseResponse;
import com.xp.im.model.bean.BeanHuNanResult;

import rx.functions.Action1;

class HuNanResultAction implements Action1<BaseResponse<BeanHuNanResult>> {
    final ChatPresenter presenter;

    HuNanResultAction(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(BaseResponse<BeanHuNanResult> data) {
        handleHuNanResult(data);
    }

    public void handleHuNanResult(BaseResponse<BeanHuNanResult> data) {
        // The response must be non-null, because getData is called on it before dispatch.
        presenter.resultView.onHuNanResult(data, data.getData());
    }
}
