package com.xp.im.ui.main.presenter;

import com.xp.im.base.BaseResponse;

import e.d.c_2;

class ProductBuyCallback implements c_2<BaseResponse> {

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
