/*
 * Passes the data of the share URL reply to the main view when MainPresenterImpl.loadShareUrl is
 * called with true. The reply code is not checked first.
 */
package com.xp.im.ui.main.presenter;

import com.xp.im.base.BaseResponse;

import rx.functions.Action1;

class ShareUrlCallback implements Action1<BaseResponse<String>> {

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
