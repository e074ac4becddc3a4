/*
 * First step of the avatar change: receives the upload result, logs it, and on success asks
 * MineApiMethods to record the returned URL, chaining UpdateAvatarCallback to refresh the view.
 */
package com.xp.im.ui.mine.presenter;

import com.xp.im.http.apiMethods.MineApiMethods;
import com.xp.im.model.bean.ResposeBody;
import com.xp.im.utils.LogUtils;

import rx.functions.Action1;

class UploadAvatarCallback implements Action1 {
    final MinePresenter presenter;
    final String value;

    UploadAvatarCallback(MinePresenter presenter, String value) {
        this.presenter = presenter;
        this.value = value;
    }

    @Override
    public void call(Object o) {
        onUploadResult((ResposeBody) o);
    }

    public void onUploadResult(final ResposeBody body) {
        LogUtils.logError("上传结果: " + body.toString());
        // The code is compared as the string "0"; any other code, or null, ends the chain after
        // logging, with no view update.
        if ("0".equals(body.getCode())) {
            MineApiMethods.getInstance99().updateAvatarOrNickname(value, presenter.getToken(),
                "", body.getUrl(), presenter.uploadView, new UpdateAvatarCallback(this, body));
        }
    }
}
