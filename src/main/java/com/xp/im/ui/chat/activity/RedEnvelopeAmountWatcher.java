/*
 * Watches a red-envelope amount field and keeps the send button and the displayed total in step
 * with it. The limit and how the total is computed depend on activity.chatType and, for group
 * chats, on the mCbChange checkbox; an input over the limit is cleared with a toast.
 */
package com.xp.im.ui.chat.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.xp.im.utils.LogUtils;

import java.text.DecimalFormat;

class RedEnvelopeAmountWatcher implements TextWatcher {
    final SendRedEnvelopeActivity activity;

    RedEnvelopeAmountWatcher(SendRedEnvelopeActivity mActivity) {
        activity = mActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start,
                                  int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The button is enabled for any non-empty text, even text that fails to parse below.
        activity.mBtnSend.setEnabled(!TextUtils.isEmpty(s));
        double sum;
        //基数
        int base = 0;
        // Totals are shown with exactly two decimals, for example input "12.5" shows "12.50".
        DecimalFormat df = new DecimalFormat("0.00");
        if (TextUtils.isEmpty(s)) {
            activity.mTvSum.setText("0.00");
        } else {
            try {
                // One-to-one chat: the input is the single envelope amount, capped at 20000;
                // setting the field to "" runs this watcher again with empty text, which shows
                // "0.00" and disables sending.
                if ("chat".equals(activity.chatType)) {
                    if (Double.parseDouble(s.toString()) > 20000) {
                        activity.showToastLong("单个红包金额不能大于20000元");
                        activity.mEtAmount.setText("");
                    } else {
                        sum = Double.parseDouble(s.toString());
                        activity.mTvSum.setText(df.format(sum));
                    }
                } else if ("groupchat".equals(activity.chatType)) {
                    // With the box checked the input is already the group total, so it is shown as
                    // is and capped at 1,000,000.
                    if (activity.mCbChange.isChecked()) {
                        if (Double.parseDouble(s.toString()) > 1000000) {
                            activity.showToastLong("红包总金额不能大于100万元");
                            activity.mEtTotalAmount.setText("");
                        } else {
                            sum = Double.parseDouble(s.toString());
                            activity.mTvSum.setText(df.format(sum));
                        }
                    } else {
                        // Otherwise the input is a per-envelope amount multiplied by the quantity
                        // field: 2.5 with quantity 4 shows "10.00"; an empty quantity keeps base
                        // at 0 and shows "0.00".
                        String b = activity.mEtQuantity.getText().toString().trim();
                        if (!TextUtils.isEmpty(b)) {
                            base = Integer.valueOf(b);
                        }
                        if (Double.parseDouble(s.toString()) * base > 1000000) {
                            activity.showToastLong("红包总金额不能大于100万元");
                            activity.mEtTotalAmount.setText("");
                        } else {
                            sum = Double.valueOf(s.toString()) * base;
                            activity.mTvSum.setText(df.format(sum));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.logError("获取红包金额出错：" + e);
            }
        }
    }
}
