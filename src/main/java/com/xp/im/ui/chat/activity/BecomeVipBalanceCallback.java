/*
 * Receives a MainBalanceBean from an Rx stream and shows its db balance in the VIP activity's
 * total text view.
 */
package com.xp.im.ui.chat.activity;

import com.xp.im.model.bean.MainBalanceBean;

class BecomeVipBalanceCallback implements rx.functions.Action1 {
    final BecomeVipGroupActivity activity;

    BecomeVipBalanceCallback(BecomeVipGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object data) {
        showBalance((MainBalanceBean) data);
    }
    public void showBalance(MainBalanceBean balance) {
        // Joining with "" converts the balance value to text before setText.
        activity.mTvDbTotal.setText(balance.getDbbalance() + "");
    }
}
