/*
 * Rx action that, whenever its response arrives, shows on the presenter's forbidView the string it
 * was built with.
 */
package com.xp.im.ui.chat.presenter;

import com.xp.im.base.BaseResponse;

import rx.functions.Action1;

class SendNoticeCallback implements Action1 {
    final ChatPresenter presenter;
    final String tag;

    SendNoticeCallback(ChatPresenter presenter, String packPassword) {
        this.presenter = presenter;
        // The packPassword argument is stored as tag and later shown unchanged.
        this.tag = packPassword;
    }

    @Override
    public void call(Object s) {
        onSent((BaseResponse) s);
    }

    public void onSent(BaseResponse response) {
        // The response itself is never read; only the stored tag is shown.
        presenter.forbidView.showError(tag);
    }
}
