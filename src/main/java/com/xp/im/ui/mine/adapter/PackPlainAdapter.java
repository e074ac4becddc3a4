/*
 * Binds a plain red-packet record row with the record's name, its creation date formatted as
 * yyyy-MM-dd HH:mm:ss, and the amount exactly as returned. No sign is added and no text color is
 * set here. Clicks on rl_item go to PackPlainClickListener along with the holder.
 */
package com.xp.im.ui.mine.adapter;

import android.content.Context;

import com.xp.im.R;
import com.xp.im.model.bean.PackListBean;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.adapter.SingleLayoutAdapter;
import com.xp.im.utils.adapter.ViewHolder;

import java.util.List;

/**
 * 普通红包记录
 */
public class PackPlainAdapter extends SingleLayoutAdapter<PackListBean.ResultBean> {

	public PackPlainAdapter(Context context, int layoutId, List<PackListBean.ResultBean> datas) {
		super(context, layoutId, datas);
	}

	@Override
	protected void convert(ViewHolder holder, PackListBean.ResultBean item, int position) {
		holder.setText2(R.id.tv_title, item.getName())
				.setText2(R.id.tv_time, CommonUtils.formatDate("yyyy-MM-dd HH:mm:ss", item.getCreateDate()))
				.setText2(R.id.tv_money, item.getAmount());

		holder.setOnClickListener2(R.id.rl_item, new PackPlainClickListener(this, holder, item));
	}

}
