/*
 * RxJava action that receives an image upload result for the game announcement editor. On success
 * it appends the returned image, serialized as a JSON string with fastjson, to the activity's
 * images and redraws the grid.
 */
package com.xp.im.ui.group;

import com.alibaba.fastjson.JSON;
import com.xp.im.model.bean.UploadImgForChatBean;
import com.xp.im.utils.LogUtils;

class EditGameAnnounUploadCallback implements rx.functions.Action1 {
    final EditGameAnnounActivity activity;

    EditGameAnnounUploadCallback(EditGameAnnounActivity editGameAnnounActivity) {
        this.activity = editGameAnnounActivity;
    }

    @Override
    public void call(Object obj) {
        // The cast throws ClassCastException if the stream emits anything other than an
        // UploadImgForChatBean.
        onUploaded((UploadImgForChatBean) obj);
    }

    public void onUploaded(UploadImgForChatBean uploadImgForChatBean) {
        // Only the code "0" counts as success. Any other code is logged and shown in a toast along
        // with the whole result text.
        if ("0".equals(uploadImgForChatBean.getCode())) {
            this.activity.images.add(JSON.toJSONString(uploadImgForChatBean.getImage()));
            this.activity.refreshImages();
            return;
        }
        LogUtils.logError("------>ChatActivity uploadImage 上传失败：" + uploadImgForChatBean.toString());
        this.activity.showToast("聊天发送图片上传失败：" + uploadImgForChatBean.toString());
    }
}
