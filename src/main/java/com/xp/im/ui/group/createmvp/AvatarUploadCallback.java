/*
 * Handles the first of two steps in changing a group's avatar. A successful upload result carries
 * an image URL. This class passes that URL to the group-image API, and GroupImgCallback receives
 * the response to that second call.
 */
package com.xp.im.ui.group.createmvp;

import android.text.TextUtils;

import com.xp.im.http.apiMethods.GroupApiMethods;
import com.xp.im.model.bean.ResposeBody;

class AvatarUploadCallback implements rx.functions.Action1 {
    final GroupPresenterImpl presenter;
    final String groupId;

    AvatarUploadCallback(GroupPresenterImpl groupPresenterImpl, String str) {
        this.presenter = groupPresenterImpl;
        this.groupId = str;
    }

    @Override
    public void call(Object t) {
        onUploaded((ResposeBody) t);
    }

    public void onUploaded(ResposeBody result) {
        // The group-image call is made only when the code is "0" and the URL is non-empty. Any
        // other upload result is dropped without notifying a view.
        if ("0".equals(result.getCode()) && !TextUtils.isEmpty(result.getUrl())) {
            GroupApiMethods.getInstance().modifyGroupImg(this.groupId, result.getUrl(), this.presenter.membersView, new GroupImgCallback(this, result));
        }
    }
}
