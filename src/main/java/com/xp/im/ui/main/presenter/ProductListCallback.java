/*
 * Shows the product data loaded by MainPresenterImpl.loadDbProducts on the product view. A null
 * result is dropped, so the view is only ever called with data.
 */
package com.xp.im.ui.main.presenter;

import com.xp.im.model.bean.DBProductBean;

import rx.functions.Action1;

class ProductListCallback implements Action1<DBProductBean> {

    @Override
    public void call(DBProductBean result) {
        onProductLoaded(result);
    }

    final MainPresenterImpl presenter;

    ProductListCallback(MainPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public void onProductLoaded(DBProductBean result) {
        if (result != null) {
            presenter.productView.showProduct(result);
        }
    }
}
