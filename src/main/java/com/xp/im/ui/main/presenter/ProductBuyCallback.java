package com.xp.im.ui.main.presenter;

import com.xp.im.base.BaseResponse;

import rx.functions.Action1;

class ProductBuyCallback implements Action1<BaseResponse> {

    @Override
    public void call(BaseResponse result) {
        onProductBought(result);
    }

    final MainPresenterImpl presenter;

    ProductBuyCallback(MainPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public void onProductBought(BaseResponse baseResponse) {
        presenter.productView.onProductBought();
    }
}
