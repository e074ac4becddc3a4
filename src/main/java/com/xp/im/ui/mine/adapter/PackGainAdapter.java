/*
 * Binds a received red-packet record row with its name, its creation date formatted as yyyy-MM-dd
 * HH:mm:ss, and the amount prefixed with "+" in a fixed green. The row's click goes to
 * PackGainClickListener together with the holder, which later reads these displayed texts back.
 * The "+" is joined to whatever string getAmount returns, with no check of its sign.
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
 * 领取红包记录
 */
public class PackGainAdapter extends SingleLayoutAdapter<PackListBean.ResultBean> {

	public PackGainAdapter(Context context, int layoutId, List<PackListBean.ResultBean> datas) {
		super(context, layoutId, datas);
	}

	@Override
	protected void convert(ViewHolder holder, PackListBean.ResultBean item, int position) {
		holder.setText2(R.id.tv_title, item.getName())
				.setText2(R.id.tv_time, CommonUtils.formatDate("yyyy-MM-dd HH:mm:ss", item.getCreateDate()))
				.setText2(R.id.tv_money, "+" + item.getAmount())
				.setTextColor2(R.id.tv_money, Color.parseColor("#417e28"));

		holder.setOnClickListener2(R.id.rl_item, new PackGainClickListener(this, holder, item));
	}

}
