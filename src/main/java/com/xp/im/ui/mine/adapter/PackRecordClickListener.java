/*
 * Opens PackRecordDetailActivity for a by-type record row, unless CommonUtils.isFastClick()
 * returns true. It reads the amount from tv_amount, the view id this row layout uses, and the time
 * from tv_time. The detail screen therefore gets the signed amount and the formatted date as
 * displayed. Name, remark and account balance come from the record.
 */
package com.xp.im.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import com.xp.im.R;
import com.xp.im.model.bean.PackListBean;
import com.xp.im.ui.mine.activity.PackRecordDetailActivity;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.adapter.ViewHolder;

class PackRecordClickListener implements View.OnClickListener {

		final PackRecordAdapter adapter;
		final ViewHolder viewHolder;
		final PackListBean.ResultBean item;

		PackRecordClickListener(PackRecordAdapter adapter, ViewHolder viewHolder,
								PackListBean.ResultBean item) {
			this.adapter = adapter;
			this.viewHolder = viewHolder;
			this.item = item;
		}

		@Override
		public void onClick(View v) {
			if (!CommonUtils.isFastClick()) {
				PackRecordDetailActivity.launch(adapter.context,
						((TextView) viewHolder.getView(R.id.tv_amount)).getText().toString(), item.getName(),
						item.getRemark(), ((TextView) viewHolder.getView(R.id.tv_time)).getText().toString(),
						item.getAccountBalance());
			}
		}
	}
