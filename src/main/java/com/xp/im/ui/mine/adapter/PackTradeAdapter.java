/*
 * Binds a trade record row with its name, its creation time as yyyy-MM-dd HH:mm:ss, and an amount
 * signed and colored by the income/pay flag. PackTradeClickListener gets the holder and the
 * record, so the detail screen opens with the texts shown here.
 */
package com.xp.im.ui.mine.adapter;

import android.content.Context;
import android.graphics.Color;

import com.xp.im.R;
import com.xp.im.model.bean.PackListBean;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.adapter.SingleLayoutAdapter;
import com.xp.im.utils.adapter.ViewHolder;

import java.util.List;

public class PackTradeAdapter extends SingleLayoutAdapter<PackListBean.ResultBean> {

    public PackTradeAdapter(Context context, int layoutId, List<PackListBean.ResultBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, PackListBean.ResultBean item, int position) {

        holder.setText2(R.id.tv_title, item.getName())
                .setText2(R.id.tv_time, CommonUtils.formatDate("yyyy-MM-dd HH:mm:ss", item.getCreateDate()));

        // "PAY" prefixes "-" in gray and "INCOME" prefixes "+" in green. "NOPAY" shows the bare
        // amount in gray, the same output as the final branch gives for null or unknown flags.
        // Giving "NOPAY" its own style therefore needs only that branch changed.
        if ("PAY".equals(item.getIncomePay())) {//支出
            holder.setText2(R.id.tv_money, "-" + item.getAmount())
                    .setTextColor2(R.id.tv_money, Color.parseColor("#666666"));
        } else if ("INCOME".equals(item.getIncomePay())) {// 收入
            holder.setText2(R.id.tv_money, "+" + item.getAmount())
                    .setTextColor2(R.id.tv_money, Color.parseColor("#417e28"));
        } else if ("NOPAY".equals(item.getIncomePay())) {// 不收入不支出
            holder.setText2(R.id.tv_money, item.getAmount())
                    .setTextColor2(R.id.tv_money, Color.parseColor("#666666"));
        } else {
            holder.setText2(R.id.tv_money, item.getAmount())
                    .setTextColor2(R.id.tv_money, Color.parseColor("#666666"));
        }

        holder.setOnClickListener2(R.id.rl_item, new PackTradeClickListener(this, holder, item));
    }

}
