package com.xp.im.ui.mine.adapter;

import android.view.View;

import com.xp.im.model.bean.PackTypeBean;
import com.xp.im.ui.mine.activity.PackRecordActivity;
import com.xp.im.utils.CommonUtils;

/**
 * Opens PackRecordActivity with the row type's name resource id, the only value that identifies
 * the type to that screen. Nothing happens when CommonUtils.isFastClick() returns true.
 */
class PackTypeClickListener implements View.OnClickListener {

		final PackTypeAdapter adapter;
		final PackTypeBean item;

		PackTypeClickListener(PackTypeAdapter adapter, PackTypeBean item) {
			this.adapter = adapter;
			this.item = item;
		}

		@Override
		public void onClick(View v) {
			if (!CommonUtils.isFastClick()) {
				// 进入详情页面
				PackRecordActivity.launch(adapter.context, item.getTypeNameResId());
			}
		}
	}
