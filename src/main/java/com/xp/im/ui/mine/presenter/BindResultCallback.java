/*
 * Handles a successful third-party account binding by showing a success toast and then marking the
 * bound account on the presenter's uploadView.
 */
package com.xp.im.ui.mine.presenter;

import android.text.TextUtils;

import com.xp.im.base.BaseResponse;
import com.xp.im.utils.ToastUtils;

import rx.functions.Action1;

class BindResultCallback implements Action1 {
    final MinePresenter presenter;
    final String phone;

    BindResultCallback(MinePresenter presenter, String phone) {
        this.presenter = presenter;
        this.phone = phone;
    }

    @Override
    public void call(Object data) {
        onBound((BaseResponse) data);
    }

    public void onBound(BaseResponse response) {
        ToastUtils.show(presenter.context,"绑定成功");
        // The phone field decides which account is marked: a non-empty value marks WeChat as
        // bound, while an empty or null one marks QQ.
        if (!TextUtils.isEmpty(phone)) {
            presenter.uploadView.setWeixinBound();
        } else {
            presenter.uploadView.setQqBound();
        }
    }
}
