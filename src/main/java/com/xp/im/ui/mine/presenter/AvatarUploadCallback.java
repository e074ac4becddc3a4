/*
 * First step of changing the avatar: when the upload reply carries code "0", it sends the returned
 * URL to the profile update call. That call uses the presenter's user id and token, and
 * AvatarUpdateCallback is chained on to refresh the view.
 */
package com.xp.im.ui.mine.presenter;

import com.xp.im.http.apiMethods.MineApiMethods;
import com.xp.im.model.bean.ResposeBody;

import rx.functions.Action1;

class AvatarUploadCallback implements Action1 {
    final MinePresenter presenter;

    AvatarUploadCallback(MinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object data) {
        onUploaded((ResposeBody) data);
    }

    public void onUploaded(ResposeBody body) {
        // Any other code ends the chain silently, so the view keeps its old avatar.
        if ("0".equals(body.getCode())) {
            MineApiMethods.getInstance99().updateAvatarOrNickname(
                    presenter.userId,
                    presenter.getToken(),
                    "",
                    body.getUrl(),
                    presenter.uploadView,
                    new AvatarUpdateCallback(this, body)
            );
        }
    }
}
