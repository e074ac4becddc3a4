/*
 * Keeps the newer recharge screen's check boxes in line with the typed amount. After each edit,
 * any text that is not exactly a preset amount, or no text at all, unchecks every box.
 */
package com.xp.im.ui.mine.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class RechargeNewMoneyTextWatcher implements TextWatcher {

    RechargeNewMoneyTextWatcher(RechargeActivityNew activity) { this.activity = activity; }
    private final RechargeActivityNew activity;

    public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(s)) {
            activity.etMoney.setSelection(s.length() );
            // The match is exact on the string: "500" leaves the boxes alone, while "50.0" or
            // "0500" clears them.
            if(!"50".equals(s.toString()) && !"100".equals(s.toString()) && !"200".equals(s.toString())
                    && !"500".equals(s.toString()) && !"1000".equals(s.toString()) && !"5000".equals(s.toString())) {
                activity.uncheckAllCb();
            }
        }else {
            activity.uncheckAllCb();
        }
    }

    /**
     * Only the final text matters, so the other two callbacks are empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
