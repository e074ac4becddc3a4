package com.xp.im.ui.mine.activity;

import android.view.View;

import com.xp.im.base.BaseResponse;

import rx.functions.Action1;

/**
 * Result of the pay password check on the add-bank screen: code 0 removes the password step so the
 * card details can be entered; any other code shows the wrong-password toast.
 */
class VerifyPasswdCallback implements Action1<BaseResponse> {
    final AddBankActivity activity;

    VerifyPasswdCallback(AddBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(BaseResponse response) {
        if (response != null && response.getCode() == 0) {
            activity.mLlInputPasswd.setVisibility(View.GONE);
            activity.mVirtualKeyboardView.setVisibility(View.GONE);
        } else {
            activity.showToast("支付密码错误");
        }
    }
}
