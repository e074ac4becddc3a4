/*
 * Checks the red packet amount as it is typed, trims it to two decimal places and mirrors it into
 * mTvSum in "0.00" form. Amounts above activity.maxAmount, and text that does not parse, clear the
 * input, reset mTvSum and show a toast. updateSendButton runs last on every path.
 */
package com.xp.im.ui.chat.game;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import java.text.DecimalFormat;

class SendRedHuNanAmountWatcher implements TextWatcher {
    final SendRedHuNanActivity activity;

    SendRedHuNanAmountWatcher(SendRedHuNanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        try {
            if (!TextUtils.isEmpty(s)) {
                DecimalFormat df = new DecimalFormat("0.00");
                // The toast names the range from redPackAmount, while the check itself uses
                // maxAmount.
                if (Double.parseDouble(s.toString()) > activity.maxAmount) {
                    activity.showToast((String.format("金额范围为:%s元", activity.redPackAmount)));
                    activity.mEtTotalAmount.setText("");
                    activity.mTvSum.setText("0.00");
                } else {
                    String textField = s.toString();
                    int index = textField.indexOf(".");
                    // index >= 0 also covers text that starts with a dot, so ".123" is trimmed.
                    if (index >= 0) {
                        int maxLength = textField.length();
                        int trailingzeroCount = maxLength - (index + 1);
                        // One character is removed per pass: "12.345" loses its '5' and becomes
                        // "12.34". Editing the Editable calls afterTextChanged again, so "1.2345"
                        // is cut one digit per pass until two decimals remain.
                        if (trailingzeroCount > 2) {
                            s.delete(index + 3, index + 4);
                        }
                    }
                    activity.mTvSum.setText(df.format(Double.parseDouble(s.toString())));
                }

            } else {
                activity.mTvSum.setText("0.00");
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            activity.showToast("输入金额非法！");
            activity.mTvSum.setText("0.00");
            activity.mEtTotalAmount.setText("");
        }

        activity.updateSendButton();
    }
}
