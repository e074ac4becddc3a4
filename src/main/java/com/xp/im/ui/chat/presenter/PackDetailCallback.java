package com.xp.im.ui.chat.presenter;

import com.xp.im.model.bean.PackDetailBean;

import e.d.c_2;

class PackDetailCallback implements c_2 {
    final ChatPresenter presenter;

    PackDetailCallback(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object s) {
        onPackDetail((PackDetailBean) s);
    }

    /**
     * Forwards without a null check, unlike the record callbacks, so a null result reaches
     * showPackDetail.
     */
    public void onPackDetail(PackDetailBean response) {
        presenter.packDetailView.showPackDetail(response);
    }
}
