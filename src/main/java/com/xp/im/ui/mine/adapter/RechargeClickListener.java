package com.xp.im.ui.mine.adapter;

import android.view.View;

/**
 * Marks the tapped row as selected and refreshes every row so the check mark moves. It then
 * reports the newly selected payment to the adapter's listener, if one is set.
 */
class RechargeClickListener implements View.OnClickListener {

		final RechargePaymentAdapter adapter;
		final int position;

		RechargeClickListener(RechargePaymentAdapter adapter, int position) {
			this.adapter = adapter;
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			adapter.selectedPosition = position;
			adapter.notifyDataSetChanged();
			if (adapter.listener != null) {
				adapter.listener.onPaymentSelected(adapter.data.get(adapter.selectedPosition));
			}
		}
	}
