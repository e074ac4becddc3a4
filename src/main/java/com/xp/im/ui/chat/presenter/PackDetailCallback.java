/*
 * Rx action that casts each emitted item to PackDetailBean and passes it, even when null, to the
 * presenter's packDetailView.
 */
package com.xp.im.ui.chat.presenter;

import com.xp.im.model.bean.PackDetailBean;

import rx.functions.Action1;

class PackDetailCallback implements Action1 {
    final ChatPresenter presenter;

    PackDetailCallback(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object s) {
        onPackDetail((PackDetailBean) s);
    }

    public void onPackDetail(PackDetailBean response) {
        // packDetailView is read here, at emission time, not when this callback is built.
        presenter.packDetailView.showPackDetail(response);
    }
}
