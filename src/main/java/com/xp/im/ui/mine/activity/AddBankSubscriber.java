/*
 * Receives a BaseResponse through Rx's Action1 callback. For any nonzero code it asks
 * AddBankActivity to show its set-pay-password dialog; a zero code does nothing.
 */
package com.xp.im.ui.mine.activity;

import com.xp.im.base.BaseResponse;

import rx.functions.Action1;

class AddBankSubscriber implements Action1 {
    final AddBankActivity activity;

    AddBankSubscriber(AddBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object result) {
        handleResponse((BaseResponse) result);
    }

    public void handleResponse(BaseResponse response) {
        if (response.getCode() != 0) {
            activity.showSetPayPasswdDialog();
        }
    }
}
