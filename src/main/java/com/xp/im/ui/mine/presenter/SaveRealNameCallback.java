/*
 * After the server accepts a real name, stores it through the presenter's model. It then passes
 * the name itself as the message to realNameView.showMessage.
 */
package com.xp.im.ui.mine.presenter;

import com.xp.im.base.BaseResponse;

import rx.functions.Action1;

class SaveRealNameCallback implements Action1 {
    final MinePresenter presenter;
    final String name;

    SaveRealNameCallback(MinePresenter presenter, String name) {
        this.presenter = presenter;
        this.name = name;
    }

    @Override
    public void call(Object data) {
        onSaved((BaseResponse) data);
    }

    public void onSaved(BaseResponse response) {
        presenter.modelImpl.saveUserRealName(name);
        presenter.realNameView.showMessage(name);
    }
}
