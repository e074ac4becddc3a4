/*
 * After the server accepts a gender change, stores the chosen gender through the presenter's
 * model, then shows it on uploadView. The response body itself is not inspected.
 */
package com.xp.im.ui.mine.presenter;

import com.xp.im.base.BaseResponse;

import rx.functions.Action1;

class SaveGenderCallback implements Action1 {
    final MinePresenter presenter;
    final String gender;

    SaveGenderCallback(MinePresenter presenter, String gender) {
        this.presenter = presenter;
        this.gender = gender;
    }

    @Override
    public void call(Object data) {
        onSaved((BaseResponse) data);
    }

    public void onSaved(BaseResponse response) {
        presenter.modelImpl.saveUserGender(gender);
        presenter.uploadView.setGender(gender);
    }
}
