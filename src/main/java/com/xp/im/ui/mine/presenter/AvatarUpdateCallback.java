/*
 * Second step of changing the avatar: once the server accepts the new avatar URL, shows that URL
 * on the presenter's uploadView.
 */
package com.xp.im.ui.mine.presenter;

import com.xp.im.base.BaseResponse;
import com.xp.im.model.bean.ResposeBody;

import rx.functions.Action1;

class AvatarUpdateCallback implements Action1 {
    final AvatarUploadCallback uploadCallback;
    final ResposeBody body;

    AvatarUpdateCallback(AvatarUploadCallback uploadCallback, ResposeBody body) {
        this.uploadCallback = uploadCallback;
        this.body = body;
    }

    @Override
    public void call(Object data) {
        onUpdated((BaseResponse) data);
    }

    /**
     * The URL shown comes from the upload body captured by AvatarUploadCallback, not from this
     * response.
     */
    public void onUpdated(BaseResponse response) {
        uploadCallback.presenter.uploadView.setAvatar(body.getUrl());
    }
}
