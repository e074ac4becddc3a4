/*
 * Handles the confirm button of the Alipay unbind dialog. It refreshes the card list, then starts
 * DeleteBankCardActivity with the card id as a string and true, the flag used for Alipay accounts.
 */
package com.xp.im.ui.mine.adapter;

import android.content.DialogInterface;

import com.xp.im.ui.mine.activity.DeleteBankCardActivity;

class UnbindAlipayListener implements DialogInterface.OnClickListener {

		final BankCardLongClickListener parent;

		UnbindAlipayListener(BankCardLongClickListener parent) {
			this.parent = parent;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			parent.adapter.notifyDataSetChanged();
			DeleteBankCardActivity.start(parent.adapter.context, String.valueOf(parent.card.getId()), true);
		}
	}
