/*
 * Binds product rows whose status is "1". The last row of the list hides the description and price
 * and shows tv_other; the other rows show the description and the formatted unit price. Rows with
 * any other status are left unbound and get no click listener. Taps on bound rows go through
 * ProductItemClickListener to the OnProductClickListener.
 */
package com.xp.im.ui.main.adapter;

import android.content.Context;

import com.xp.im.R;
import com.xp.im.model.bean.DBProductBean;
import com.xp.im.utils.adapter.SingleLayoutAdapter;
import com.xp.im.utils.adapter.ViewHolder;

import java.util.List;

public class ProductAdapter extends SingleLayoutAdapter<DBProductBean.ProductsBean> {
    OnProductClickListener listener = null;

    public interface OnProductClickListener {
        void onProductSelect(int id);

        void onProductBuy(int id, String singlePrice, int count);
    }

    public ProductAdapter(Context context, int layoutId, List<DBProductBean.ProductsBean> mDatas) {
        super(context, layoutId, mDatas);
    }

    public void setListener(OnProductClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(ViewHolder holder, DBProductBean.ProductsBean productsBean, int position) {
        if ("1".equals(productsBean.getProductstatus())) {
            // The position is compared with the whole list size, so with 4 products position 3
            // gets the tv_other layout.
            if (position == getCount() - 1) {
                holder.setVisible(R.id.tv_db, false)
                        .setVisible(R.id.tv_price, false)
                        .setVisible(R.id.tv_other, true);
            } else {
                holder.setVisible(R.id.tv_db, true)
                        .setVisible(R.id.tv_price, true)
                        .setVisible(R.id.tv_other, false)
                        .setText2(R.id.tv_db, productsBean.getDepict())
                        .setText2(R.id.tv_price,
                                String.format(context.getString(R.string.db_price), productsBean.getSingleprice()));
            }

            holder.setOnClickListener2(R.id.ll_item, new ProductItemClickListener(this, position, productsBean));
        }
    }
}
