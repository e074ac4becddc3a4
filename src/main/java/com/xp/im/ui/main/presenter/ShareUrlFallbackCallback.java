package com.xp.im.ui.main.presenter;

import com.xp.im.base.BaseResponse;

import e.d.c_2;

class ShareUrlFallbackCallback implements c_2<BaseResponse<String>> {

    @Override
    public void call(BaseResponse<String> response) {
        onShareUrlFallback(response);
    }

    final MainPresenterImpl presenter;

    ShareUrlFallbackCallback(MainPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public void onShareUrlFallback(BaseResponse<String> response) {
        presenter.errorView.showError(response.getData());
    }
}
