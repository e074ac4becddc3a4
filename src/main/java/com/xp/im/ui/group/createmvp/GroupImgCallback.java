/*
 * Handles the second step of the avatar change, after the group-image API call returns. It
 * receives both the upload callback, which supplies the presenter and group id, and the upload
 * response, which supplies the URL. It then updates the members view and the local model with that
 * URL.
 */
package com.xp.im.ui.group.createmvp;

import com.xp.im.AppConstants;
import com.xp.im.base.BaseResponse;
import com.xp.im.model.bean.ResposeBody;

class GroupImgCallback implements rx.functions.Action1 {
    final AvatarUploadCallback uploadCallback;
    final ResposeBody body;

    GroupImgCallback(AvatarUploadCallback avatarUploadCallback, ResposeBody resposeBody) {
        this.uploadCallback = avatarUploadCallback;
        this.body = resposeBody;
    }

    @Override
    public void call(Object t) {
        onImgModified((BaseResponse) t);
    }

    public void onImgModified(BaseResponse result) {
        // The view may be null when the presenter was not built with a GroupMembersView. In that
        // case only the local model is updated.
        if (this.uploadCallback.presenter.membersView != null) {
            this.uploadCallback.presenter.membersView.onAvatarChanged(this.body.getUrl());
            this.uploadCallback.presenter.membersView.onNameChanged(this.body.getUrl());
        }
        // The model is keyed by the full group JID, so the MUC domain suffix is appended to the
        // bare group id.
        this.uploadCallback.presenter.model.changeGroupImg(this.uploadCallback.groupId + AppConstants.MUC_DOMAIN_SUFFIX, this.body.getUrl());
    }
}
