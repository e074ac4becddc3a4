/*
 * RxJava callback that logs a string response at debug level, then sends its data string to one of
 * three presenter views, chosen by the view type captured at construction.
 */
package com.xp.im.ui.chat.presenter;

import com.xp.im.base.BaseResponse;
import com.xp.im.base.BaseView;
import com.xp.im.utils.LogUtils;

import rx.functions.Action1;

class StringResponseAction implements Action1<BaseResponse<String>> {
    final ChatPresenter presenter;
    final BaseView view;

    StringResponseAction(ChatPresenter presenter, BaseView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void call(BaseResponse<String> data) {
        handleStringResponse(data);
    }

    public void handleStringResponse(BaseResponse<String> data) {
        // The response is logged before dispatch, so it is logged even when no view type matches.
        LogUtils.logDebug("response: " + data.toString());
        // Checks run in order, ErrorView, PasswordView, then NoticeView, so a view implementing
        // several interfaces is served only by the first match.
        if (view instanceof ChatContract.ErrorView) {
            presenter.packAuthView.showErrorMessage(data.getData());
        } else if (view instanceof ChatContract.PasswordView) {
            presenter.turntableView.showPasswordError(data.getData());
        } else if (view instanceof ChatContract.NoticeView) {
            presenter.redPackResultView.showNotice(data.getData());
        }
    }
}
