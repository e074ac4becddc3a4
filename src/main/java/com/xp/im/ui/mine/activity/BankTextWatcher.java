package com.xp.im.ui.mine.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Keeps the three values sent by onClickNext in step with the inputs and enables the next button
 * only when all are filled. bindBankCard2 takes holder, card number and bank name in that order,
 * so realName, bankName and payPasswd hold those three inputs in the same order.
 */
class BankTextWatcher implements TextWatcher {
    final AddBankActivity activity;

    BankTextWatcher(AddBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.realName = activity.mEtPeople.getText().toString().trim();
        activity.bankName = activity.mEtBankNum.getText().toString().trim();
        activity.payPasswd = activity.mEtBankName.getText().toString().trim();
        activity.mBtnNext.setEnabled(!TextUtils.isEmpty(activity.realName)
                && !TextUtils.isEmpty(activity.bankName)
                && !TextUtils.isEmpty(activity.payPasswd));
    }
}
