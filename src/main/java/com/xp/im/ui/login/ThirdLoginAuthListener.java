/*
 * Listener for a third-party authorization that feeds the result back into the login activity.
 * Progress is shown on start and hidden again on completion, error and cancel, and error and
 * cancel also show a toast. On completion, and only for login type "1" or "2", it copies the
 * avatar URL and nickname from the returned map into the activity and sends the openid to the
 * presenter's checkThirdLogin2, whose callback decides what happens next.
 */
package com.xp.im.ui.login;

import android.util.Log;
import android.widget.Toast;

import com.umeng.socialize.UMAuthListener;
import com.xp.im.utils.LogUtils;

import java.util.Map;

class ThirdLoginAuthListener implements UMAuthListener {
    final LoginActivityNew activity;

    ThirdLoginAuthListener(LoginActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(com.umeng.socialize.bean.SHARE_MEDIA share_media) {
        activity.showProgress();
    }

    @Override
    public void onComplete(com.umeng.socialize.bean.SHARE_MEDIA share_media, int i, Map<String, String> map) {
        activity.hideProgress();
        Log.d("umengsocial", "授权成功：" + map.keySet());
        LogUtils.logDebug("授权成功：" + map.keySet());
        // For any other login type the map is only logged, so the presenter is not called and the
        // activity's avatarUrl and nickname keep their earlier values.
        if ("1".equals(activity.loginType) || "2".equals(activity.loginType)) {
            String openId = map.get("openid");
            activity.avatarUrl = map.get("iconurl");
            String gender = map.get("gender");
            String location = (String) map.get("country") + "," + map.get("province") + "," + map.get("city");
            activity.nickname = map.get("name");

            // the openid goes into the first or the second slot depending on the login type
            if ("1".equals(activity.loginType)) {
                activity.presenter.checkThirdLogin2(openId, "");
            } else {
                activity.presenter.checkThirdLogin2("", openId);
            }
        }
    }

    @Override
    public void onError(com.umeng.socialize.bean.SHARE_MEDIA share_media, int i, Throwable throwable) {
        activity.hideProgress();
        Toast.makeText(activity.getApplicationContext(), "授权失败：" + throwable, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCancel(com.umeng.socialize.bean.SHARE_MEDIA share_media, int i) {
        activity.hideProgress();
        Toast.makeText(activity.getApplicationContext(), "取消授权", Toast.LENGTH_SHORT).show();
    }
}
