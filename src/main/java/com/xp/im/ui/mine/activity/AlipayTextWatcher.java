package com.xp.im.ui.mine.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Keeps the two values sent by onClickNext in step with the inputs and enables the next button
 * only when both are filled. bindAlipay2 takes the account first and the holder's name second, so
 * realName holds the typed account and alipayAccount the typed name, in that call order.
 */
class AlipayTextWatcher implements TextWatcher {
    final AddAlipayActivity activity;

    AlipayTextWatcher(AddAlipayActivity activity) {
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
        activity.realName = activity.mEtBankNum.getText().toString().trim();
        activity.alipayAccount = activity.mEtPeople.getText().toString().trim();
        activity.mBtnNext.setEnabled(!TextUtils.isEmpty(activity.realName)
                && !TextUtils.isEmpty(activity.alipayAccount));
    }
}
