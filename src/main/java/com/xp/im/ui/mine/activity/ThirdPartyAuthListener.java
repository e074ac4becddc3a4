/*
 * Tracks one third-party login authorization used to bind an id to the profile. A progress
 * indicator is shown on start and hidden on completion, error or cancel. On success, the "openid"
 * value is passed as the first id for WEIXIN and as the second id for any other platform, with an
 * empty string in the other argument.
 */
package com.xp.im.ui.mine.activity;

import android.util.Log;
import android.widget.Toast;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xp.im.utils.LogUtils;

import java.util.Map;

class ThirdPartyAuthListener implements UMAuthListener {
    ThirdPartyAuthListener(PersonalInfoActivity activity) { this.activity = activity; }
    private final PersonalInfoActivity activity;

    public void onStart(SHARE_MEDIA platform) { activity.showProgress(); }

    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        activity.hideProgress();
        // Only the key names are logged, never the values.
        Log.d("umengsocial", "授权成功：" + data.keySet());
        LogUtils.logDebug("授权成功：" + data.keySet());
        // If data holds no openid entry, token is null and that null is passed on to bindThirdId.
        String token = data.get("openid");
        if (platform == SHARE_MEDIA.WEIXIN) {
            activity.presenter.bindThirdId(token, "");
        } else {
            activity.presenter.bindThirdId("", token);
        }
    }

    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        activity.hideProgress();
        Toast.makeText(activity.getApplicationContext(), "授权失败：" + t, Toast.LENGTH_LONG).show();
    }

    public void onCancel(SHARE_MEDIA platform, int action) {
        activity.hideProgress();
        Toast.makeText(activity.getApplicationContext(), "取消授权", Toast.LENGTH_SHORT).show();
    }
}
