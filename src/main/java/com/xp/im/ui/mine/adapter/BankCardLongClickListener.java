/*
 * On a long press of a card row, shows a confirmation dialog whose title asks about unbinding
 * Alipay for a "ZFB" card and a bank card otherwise. Cancel only closes the dialog. The confirm
 * button passes this object to UnbindAlipayListener or UnbindBankCardListener, which read its
 * adapter and card fields.
 */
package com.xp.im.ui.mine.adapter;

import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.xp.im.model.bean.BankInfoBean;

class BankCardLongClickListener implements View.OnLongClickListener {

		final BankCardAdapter adapter;
		final BankInfoBean.OfbankcardsBean card;

		BankCardLongClickListener(BankCardAdapter adapter, BankInfoBean.OfbankcardsBean card) {
			this.adapter = adapter;
			this.card = card;
		}

		@Override
		public boolean onLongClick(View v) {
			if ("ZFB".equals(card.getCardType())) {
				AlertDialog dialog = new AlertDialog.Builder(adapter.context)
						.setTitle("是否解绑支付宝？")
						.setNegativeButton("取消", null)
						.setPositiveButton("解绑", new UnbindAlipayListener(this))
						.create();
				dialog.show();
				// The dialog's buttons exist only once it has been shown, so getButton must come
				// after show(); called earlier, it returns null.
				dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#666666"));
			} else {
				AlertDialog dialog = new AlertDialog.Builder(adapter.context)
						.setTitle("是否解绑银行卡？")
						.setNegativeButton("取消", null)
						.setPositiveButton("解绑", new UnbindBankCardListener(this))
						.create();
				dialog.show();
				dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#666666"));
			}
			// Returning true consumes the long press, so the row's click listener does not also
			// fire on release.
			return true;
		}
	}
