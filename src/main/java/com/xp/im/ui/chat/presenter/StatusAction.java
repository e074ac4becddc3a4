package com.xp.im.ui.chat.presenter;

import com.xp.im.model.bean.StatusBean;

import reactive.functions.ResponseCallback;

/**
 * Forwards a status result to the chat view. data must not be null, since getStatus is called on
 * it directly.
 */
class StatusAction implements ResponseCallback<StatusBean> {
    final ChatPresenter presenter;

    StatusAction(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(StatusBean data) {
        handleStatus(data);
    }

    public void handleStatus(StatusBean data) {
        presenter.chatView.showStatus(data.getStatus());
    }
}
