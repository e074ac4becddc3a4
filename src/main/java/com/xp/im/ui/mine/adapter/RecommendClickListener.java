/*
 * Opens RecommendFriendActivity with the friend's nickname, creation date, account balance and
 * dbBalance, all taken from the record captured at bind time. Nothing happens when
 * CommonUtils.isFastClick() returns true.
 */
package com.xp.im.ui.mine.adapter;

import android.view.View;

import com.xp.im.model.bean.RecommendListBean;
import com.xp.im.ui.mine.activity.RecommendFriendActivity;
import com.xp.im.utils.CommonUtils;

class RecommendClickListener implements View.OnClickListener {
		final RecommendAdapter adapter;
		final RecommendListBean.ResultBean item;

		RecommendClickListener(RecommendAdapter adapter, RecommendListBean.ResultBean item) {
			this.adapter = adapter;
			this.item = item;
		}

		@Override
		public void onClick(View v) {
			if (!CommonUtils.isFastClick()) { // 跳转到详情
				RecommendFriendActivity.start(adapter.context, item.getNickName(),
						item.getCreationDate(), item.getAccountBalance(), item.getDbBalance());
			}
		}
	}
