/*
 * Handles the purchase reply from MainPresenterImpl.buyDbProduct. A non-zero code shows the server
 * message as a toast and stops there. Only code 0 tells the product view that the purchase went
 * through.
 */
package com.xp.im.ui.main.presenter;

import com.xp.im.base.BaseResponse;
import com.xp.im.utils.ToastUtils;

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
        if (baseResponse.getCode() != 0) {
            ToastUtils.showToast(presenter.context, baseResponse.getMsg());
            return;
        }
        presenter.productView.onProductBought();
    }
}
