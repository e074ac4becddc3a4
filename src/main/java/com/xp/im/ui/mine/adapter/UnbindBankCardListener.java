/*
 * Handles the confirm button of the bank-card unbind dialog. It refreshes the list through the
 * long-click listener's adapter, then starts DeleteBankCardActivity with the card id converted by
 * String.valueOf and false; the Alipay path passes true.
 */
package com.xp.im.ui.mine.adapter;

import android.content.DialogInterface;

import com.xp.im.ui.mine.activity.DeleteBankCardActivity;

class UnbindBankCardListener implements DialogInterface.OnClickListener {

		final BankCardLongClickListener parent;

		UnbindBankCardListener(BankCardLongClickListener parent) {
			this.parent = parent;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			parent.adapter.notifyDataSetChanged();
			DeleteBankCardActivity.start(parent.adapter.context, String.valueOf(parent.card.getId()), false);
		}
	}
