/*
 * Binds a record row with its name, its creation time formatted as yyyy-MM-dd HH:mm:ss, and an
 * amount whose sign and color depend only on the income/pay flag. The holder goes to
 * PackSignedClickListener so a click can read back the shown amount and time.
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

public class PackSignedAdapter extends SingleLayoutAdapter<PackListBean.ResultBean> {

    public PackSignedAdapter(Context context, int layoutId, List<PackListBean.ResultBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, PackListBean.ResultBean item, int position) {
        holder.setText2(R.id.tv_title, item.getName())
                .setText2(R.id.tv_time, CommonUtils.formatDate("yyyy-MM-dd HH:mm:ss", item.getCreateDate()));
        // "PAY" gives "-" in gray, "INCOME" gives "+" in green, and a null or any other flag shows
        // the amount unsigned in gray. equals is called on the literal, so a null flag does not
        // throw.
        if ("PAY".equals(item.getIncomePay())) {//支出
            holder.setText2(R.id.tv_money, "-" + item.getAmount())
                    .setTextColor2(R.id.tv_money, Color.parseColor("#666666"));
        } else if ("INCOME".equals(item.getIncomePay())) {// 收入
            holder.setText2(R.id.tv_money, "+" + item.getAmount())
                    .setTextColor2(R.id.tv_money, Color.parseColor("#417e28"));
        } else {
            holder.setText2(R.id.tv_money, item.getAmount())
                    .setTextColor2(R.id.tv_money, Color.parseColor("#666666"));
        }

        holder.setOnClickListener2(R.id.rl_item, new PackSignedClickListener(this, holder, item));
    }

}
