/*
 * Stores the new number through the model, like SavePhoneAndShowCallback, but then notifies
 * phoneView through onPhoneChanged instead of the settings view.
 */
package com.xp.im.ui.mine.presenter;

import com.xp.im.base.BaseResponse;

import rx.functions.Action1;

class SavePhoneCallback implements Action1 {
    final MinePresenter presenter;
    final String phone;

    SavePhoneCallback(MinePresenter presenter, String phone) {
        this.presenter = presenter;
        this.phone = phone;
    }

    @Override
    public void call(Object data) {
        onSaved((BaseResponse) data);
    }

    public void onSaved(BaseResponse response) {
        presenter.modelImpl.saveUserPhone(phone);
        presenter.phoneView.onPhoneChanged(phone);
    }
}
