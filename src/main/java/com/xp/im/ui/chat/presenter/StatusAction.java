/*
 * RxJava callback that passes the status value from a StatusBean to the presenter's
 * chatView.showChatText.
 */
package com.xp.im.ui.chat.presenter;

import com.xp.im.model.bean.StatusBean;

import rx.functions.Action1;

class StatusAction implements Action1<StatusBean> {
    final ChatPresenter presenter;

    StatusAction(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(StatusBean data) {
        handleStatus(data);
    }

    public void handleStatus(StatusBean data) {
        // The bean must be non-null, because getStatus is called on it.
        presenter.chatView.showChatText(data.getStatus());
    }
}
