/*
 * Submits the bank-transfer form. On click it reads the four text inputs, trims each one, and
 * passes them with the fixed pay type to submitBankPay.
 */
package com.xp.im.ui.mine.activity;

import android.view.View;

import com.xp.im.utils.widget.ClearEditText;

class RechargeNewSubmitClickListener implements View.OnClickListener {
    /**
     * The inputs are positional: the first supplies the user name, then the bank number, the bank
     * name and the invoice number. The constructor arguments must follow that order.
     */
    RechargeNewSubmitClickListener(RechargeActivityNew activity, ClearEditText firstInput, ClearEditText secondInput, ClearEditText thirdInput, ClearEditText fourthInput, String payType) {
        this.activity = activity;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.payType = payType;
    }
    private final RechargeActivityNew activity;
    private final ClearEditText firstInput;
    private final ClearEditText secondInput;
    private final ClearEditText thirdInput;
    private final ClearEditText fourthInput;
    private final String payType;

    @Override
    public void onClick(View view) {
        // No checks happen here, so a blank field reaches submitBankPay as an empty string.
        String userName = firstInput.getText().toString().trim();
        String bankNO = secondInput.getText().toString().trim();
        String bankName = thirdInput.getText().toString().trim();
        String invoiceNO = fourthInput.getText().toString().trim();
        activity.submitBankPay(payType, userName, bankNO, bankName, invoiceNO);
    }
}
