/*
 * Second step of the avatar change: when the profile update answers, sets the avatar on the
 * presenter's uploadView to the URL from the earlier upload response, reaching the presenter
 * through the parent UploadAvatarCallback.
 */
package com.xp.im.ui.mine.presenter;

import com.xp.im.base.BaseResponse;
import com.xp.im.model.bean.ResposeBody;

import rx.functions.Action1;

class UpdateAvatarCallback implements Action1 {
    final UploadAvatarCallback parent;
    final ResposeBody body;

    UpdateAvatarCallback(UploadAvatarCallback parent, ResposeBody body) {
        this.parent = parent;
        this.body = body;
    }

    @Override
    public void call(Object o) {
        onAvatarUpdated((BaseResponse) o);
    }

    public void onAvatarUpdated(BaseResponse resposeBody) {
        parent.presenter.uploadView.setAvatar(body.getUrl());
    }
}
