/*
 * Handles the upload result for the map screenshot in SelectLocationActivity. It hides the
 * progress indicator first, whatever the outcome, and logs the response. Only when the code string
 * is "0" does it pack the chosen place, its coordinates and the uploaded image's raw URL into a
 * JSON string, post that as event 189 and finish the activity.
 */
package com.xp.im.ui.chat.activity;

import com.alibaba.fastjson.JSONObject;
import com.xp.im.model.bean.UploadImgForChatBean;
import com.xp.im.model.event.EventCommon;
import com.xp.im.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

class SelectLocationUploadCallback implements rx.functions.Action1 {
    final SelectLocationActivity activity;

    SelectLocationUploadCallback(SelectLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object data) {
        onUploadResult((UploadImgForChatBean) data);
    }

    public void onUploadResult(UploadImgForChatBean data) {
        activity.hideProgress();
        LogUtils.logDebug("上传结果: " + data.toString());
        // Any other code, null included, only hides progress and leaves the page open.
        if ("0".equals(data.getCode())) {
            // 结束当前页面，并且返回结果
            JSONObject json = new JSONObject();
            // activity.selectedItem and activity.location must be set by the time the upload
            // returns.
            json.put("name", activity.selectedItem.getName());
            json.put("address", activity.selectedItem.getAddress());
            json.put("latitude", activity.location.getLatitude());
            json.put("longitude", activity.location.getLongitude());
            json.put("mapUrl", data.getImage().getRawImage());
            EventCommon event = new EventCommon(189, json.toJSONString());
            EventBus.getDefault().post(event);

            activity.finish();
        }
    }
}
