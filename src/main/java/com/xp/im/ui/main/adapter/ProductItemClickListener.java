/*
 * Routes a product tap. The last row calls onProductSelect with the product id; every other row
 * calls onProductBuy with the id, the unit price as text and a count of 1. The tap is skipped when
 * no listener is set or when isFastClick reports a repeated tap.
 */
package com.xp.im.ui.main.adapter;

import android.view.View;

import com.xp.im.model.bean.DBProductBean;
import com.xp.im.utils.CommonUtils;

class ProductItemClickListener implements View.OnClickListener {
    final ProductAdapter adapter;
    final int position;
    final DBProductBean.ProductsBean productsBean;

    ProductItemClickListener(ProductAdapter adapter1, int position1, DBProductBean.ProductsBean productsBean1) {
        adapter = adapter1;
        position = position1;
        productsBean = productsBean1;
    }

    @Override
    public void onClick(View v) {
        if (!CommonUtils.isFastClick()) {
            if (adapter.listener != null) {
                // getCount is read at tap time, so the result follows the list size when the tap
                // happens, not when the row was bound.
                if (position == adapter.getCount() - 1) {
                    adapter.listener.onProductSelect(productsBean.getId());
                } else {
                    adapter.listener.onProductBuy(productsBean.getId(), String.valueOf(productsBean.getSingleprice()), 1);
                }
            }
        }
    }
}
