package com.xp.im.ui.mine.presenter;

import com.xp.im.base.BaseResponse;

import e.d.c_2;

class SavePhoneCallback2 implements c_2 {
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
        presenter.payView.onPhoneSaved(phone);
    }
}
