/*
 * Shows a selectable list of recharge payment methods, marking the one at selectedPosition.
 * RechargeClickListener writes selectedPosition and reads listener, and getSelectedPayment reads
 * the same index. While binding, rows of type "2" and "3" also record their ids for getAlipayId
 * and getWechatId.
 */
package com.xp.im.ui.mine.adapter;

import android.content.Context;

import com.xp.im.R;
import com.xp.im.model.bean.RechargePaymentBean;
import com.xp.im.utils.adapter.SingleLayoutAdapter;
import com.xp.im.utils.adapter.ViewHolder;

import java.util.List;

public class RechargePaymentAdapter extends SingleLayoutAdapter<RechargePaymentBean> {

    /**
     * Starts at 0, so the first row is selected before any tap. getSelectedPayment therefore needs
     * a non-empty list, or data.get(0) throws.
     */
    int selectedPosition = 0;
    OnPaymentSelectListener listener = null;
    private String alipayId;
    private String wechatId;

    public RechargePaymentAdapter(Context context, int layoutId, List<RechargePaymentBean> datas) {
        super(context, layoutId, datas);
    }

    public void setOnPaymentSelectListener(OnPaymentSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(ViewHolder holder, RechargePaymentBean result, final int position) {
        holder.setText2(R.id.tv_name, result.getBanktype());
        // Type "5" uses the same icon as "3" but does not record wechatId. Unmatched types get the
        // default card icon.
        if ("1".equals(result.getType())) {
            holder.setImageResIfPositive(R.id.iv_img, R.mipmap.mine_main_credit_card_payments);
        } else if ("2".equals(result.getType())) {
            holder.setImageResIfPositive(R.id.iv_img, R.mipmap.icon_alipay);
            alipayId = result.getId();
        } else if ("3".equals(result.getType())) {
            holder.setImageResIfPositive(R.id.iv_img, R.mipmap.icon_weixin);
            wechatId = result.getId();
        } else if ("5".equals(result.getType())) {
            holder.setImageResIfPositive(R.id.iv_img, R.mipmap.icon_weixin);
        } else {
            holder.setImageResIfPositive(R.id.iv_img, R.mipmap.mine_main_credit_card_payments);
        }

        // Every bind sets this visibility both ways, so after notifyDataSetChanged only the
        // selected row shows iv_select.
        holder.setVisible(R.id.iv_select, selectedPosition == position);

        holder.setOnClickListener2(R.id.ll_item, new RechargeClickListener(this, position));
    }

    public RechargePaymentBean getSelectedPayment() {
        return data.get(selectedPosition);
    }

    /**
     * Null until a type "2" row has been bound. With several such rows, it holds the id of the
     * most recently bound one.
     */
    public String getAlipayId() {
        return alipayId;
    }

    public String getWechatId() {
        return wechatId;
    }

    public interface OnPaymentSelectListener {
        void onPaymentSelected(RechargePaymentBean item);
    }
}
