/*
 * After a phone-save request answers, stores the phone number captured at construction in the
 * presenter's model, then shows it in payView. The model is updated before the view.
 */
package com.xp.im.ui.mine.presenter;

import com.xp.im.base.BaseResponse;

import rx.functions.Action1;

class SavePhoneCallback2 implements Action1 {
    final MinePresenter presenter;
    final String phone;

    SavePhoneCallback2(MinePresenter presenter, String phone) {
        this.presenter = presenter;
        this.phone = phone;
    }

    @Override
    public void call(Object o) {
        onPhoneSaved((BaseResponse) o);
    }

    public void onPhoneSaved(BaseResponse resp) {
        presenter.modelImpl.saveUserPhone(phone);
        presenter.payView.showPhone(phone);
    }
}
