/*
 * On a dialog button press, reads a custom price from the dialog's EditText and passes it, with
 * the product type fixed at creation, to DBBuyActivity.onProductBuy.
 */
package com.xp.im.ui.main.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.xp.im.R;

class DBBuyPriceDialogListener implements DialogInterface.OnClickListener {
    final DBBuyActivity activity;
    final EditText input;
    final int type;

    DBBuyPriceDialogListener(DBBuyActivity dBBuyActivity, EditText editText, int type) {
        activity = dBBuyActivity;
        input = editText;
        this.type = type;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String priceInput = input.getText().toString().trim();
        // Empty or whitespace-only input only shows a toast and buys nothing.
        if (TextUtils.isEmpty(priceInput)) {
            activity.showToast(R.string.db_other_price_not_empty);
        } else {
            // The trimmed text is passed both as a string and through Integer.parseInt, which
            // needs a decimal int in range: input " 50 " gives "50" and 50.
            activity.onProductBuy(type, priceInput, Integer.parseInt(priceInput));
        }
    }
}
