package com.xp.im.ui.mine.adapter;

import android.view.View;

import com.xp.im.model.bean.BankInfoBean;
import com.xp.im.model.event.EventCommon;
import com.xp.im.utils.CommonUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * On a tap of a card row, posts an EventCommon with the row position to the default EventBus. The
 * code is 193 for a "ZFB" card and 165 for any other card. Nothing is posted when
 * CommonUtils.isFastClick() returns true.
 */
class BankCardClickListener implements View.OnClickListener {

		final BankCardAdapter adapter;
		final BankInfoBean.OfbankcardsBean card;
		final int position;

		BankCardClickListener(BankCardAdapter adapter, BankInfoBean.OfbankcardsBean card, int position) {
			this.adapter = adapter;
			this.card = card;
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			if (!CommonUtils.isFastClick()) {
				// 通知选中的卡片位置
				if ("ZFB".equals(card.getCardType())) {
					EventBus.getDefault().post(new EventCommon(193, position));
				} else {
					EventBus.getDefault().post(new EventCommon(165, position));
				}
			}
		}
	}
