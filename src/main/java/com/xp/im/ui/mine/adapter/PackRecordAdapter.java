/*
 * Binds one record row for the by-type listing: title, formatted creation time, and an amount. The
 * amount's sign and color are chosen from the record's trade type and its income/pay flag.
 * PackRecordClickListener receives the holder so it can read tv_amount and tv_time back when the
 * row is tapped.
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

/**
 * 按类型查看时的适配器
 */
public class PackRecordAdapter extends SingleLayoutAdapter<PackListBean.ResultBean> {

	public PackRecordAdapter(Context context, int layoutId, List<PackListBean.ResultBean> datas) {
		super(context, layoutId, datas);
	}

	@Override
	protected void convert(ViewHolder holder, PackListBean.ResultBean result, final int position) {
		holder.setText2(R.id.tv_title, result.getName());

		holder.setText2(R.id.tv_time, CommonUtils.formatDate("yyyy-MM-dd HH:mm:ss", result.getCreateDate()));
		//   "SENDRED":"发送红包","RECRED":"领取红包记录","PAY":"付款","INCOME":"收入"

		if ("SENDRED".equals(result.getTradeType()) || "PAY".equals(result.getIncomePay())) {
			holder.setText2(R.id.tv_amount, "-" + result.getAmount())
					.setTextColor2(R.id.tv_amount, Color.parseColor("#666666"));
		} else if ("RECRED".equals(result.getTradeType()) || "INCOME".equals(result.getIncomePay())) {
			holder.setText2(R.id.tv_amount, "+" + result.getAmount())
					.setTextColor2(R.id.tv_amount, Color.parseColor("#417e28"));
		} else {
			holder.setText2(R.id.tv_amount, result.getAmount())
					.setTextColor2(R.id.tv_amount, Color.parseColor("#666666"));
		}
		holder.setOnClickListener2(R.id.rl_item, new PackRecordClickListener(this, holder, result));
	}

}
