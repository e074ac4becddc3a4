/*
 * Opens PackRecordDetailActivity for a received red-packet row, unless CommonUtils.isFastClick()
 * returns true. The amount and time are taken from the row's TextViews rather than the record, so
 * the detail screen gets them as displayed: for example "+5.00" with its sign, and the formatted
 * date. Name, remark and account balance come from the record.
 */
package com.xp.im.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import com.xp.im.R;
import com.xp.im.model.bean.PackListBean;
import com.xp.im.ui.mine.activity.PackRecordDetailActivity;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.adapter.ViewHolder;

class PackGainClickListener implements View.OnClickListener {

		final PackGainAdapter adapter;
		final ViewHolder viewHolder;
		final PackListBean.ResultBean item;

		PackGainClickListener(PackGainAdapter adapter, ViewHolder viewHolder, PackListBean.ResultBean item) {
			this.adapter = adapter;
			this.viewHolder = viewHolder;
			this.item = item;
		}

		@Override
		public void onClick(View v) {
			if (!CommonUtils.isFastClick()) {
				PackRecordDetailActivity.launch(adapter.context,
						((TextView) viewHolder.getView(R.id.tv_money)).getText().toString(), item.getName(),
						item.getRemark(), ((TextView) viewHolder.getView(R.id.tv_time)).getText().toString(),
						item.getAccountBalance());
			}
		}
	}
