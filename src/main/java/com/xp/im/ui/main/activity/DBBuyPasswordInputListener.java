/*
 * Holds the amount and product id chosen in DBBuyActivity until the payment password is complete,
 * then closes the share popup and submits the recharge.
 */
package com.xp.im.ui.main.activity;

import com.xp.im.ui.chat.widget.PasswordInputListener;

class DBBuyPasswordInputListener implements PasswordInputListener {
    final DBBuyActivity activity;
    final int amount;
    final int productId;

    DBBuyPasswordInputListener(DBBuyActivity dBBuyActivity, int amount, int productId) {
        activity = dBBuyActivity;
        this.amount = amount;
        this.productId = productId;
    }

    @Override
    public void onPasswordFinished(String passwd) {
        // The popup is dismissed and the field set to null before buying, so a later null check
        // finds it closed; both ints go over as decimal strings.
        if (null != activity.sharePopup) {
            activity.sharePopup.dismiss();
            activity.sharePopup = null;
        }
        activity.buyRecharge(String.valueOf(amount), passwd, String.valueOf(productId));
    }
}
