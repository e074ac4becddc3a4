/*
 * Used when MainPresenterImpl.loadShareUrl is called with false. The share URL reply data goes to
 * errorView.showError, with no check of the reply code.
 */
package com.xp.im.ui.main.presenter;

import com.xp.im.base.BaseResponse;

import rx.functions.Action1;

class ShareUrlFallbackCallback implements Action1<BaseResponse<String>> {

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
