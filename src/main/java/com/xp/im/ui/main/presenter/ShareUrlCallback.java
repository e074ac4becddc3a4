package com.xp.im.ui.main.presenter;

import com.xp.im.base.BaseResponse;

import e.d.c_2;

class ShareUrlCallback implements c_2<BaseResponse<String>> {

    @Override
    public void call(BaseResponse<String> response) {
        onShareUrlLoaded(response);
    }

    final MainPresenterImpl presenter;

    ShareUrlCallback(MainPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public void onShareUrlLoaded(BaseResponse<String> response) {
        presenter.mainView.showShareUrl(response.getData());
    }
}
