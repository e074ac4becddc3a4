/*
 * Receives Umeng social authorization callbacks for LoginActivity, showing progress while
 * authorization runs and, on success, passing the returned openid to the presenter's third-party
 * login check.
 */
package com.xp.im.ui.login;

import android.util.Log;
import android.widget.Toast;

import com.umeng.socialize.UMAuthListener;
import com.xp.im.utils.LogUtils;

import java.util.Map;

class LoginUmengAuthListener implements UMAuthListener {
  final LoginActivity activity;

  LoginUmengAuthListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart(com.umeng.socialize.bean.SHARE_MEDIA platform) {
    // Progress is shown here and hidden in each of onComplete, onError and onCancel.
    activity.showProgress();
  }

  @Override
  public void onComplete(com.umeng.socialize.bean.SHARE_MEDIA platform, int action, Map<String, String> data) {
    activity.hideProgress();
    // only the keys are logged, the values hold the auth tokens
    Log.d("umengsocial","授权成功：" + data.keySet());
    LogUtils.logDebug("授权成功：" + data.keySet());
    // Only loginType "1" or "2" is handled; any other value ends after hiding progress and
    // logging.
    if ("1".equals(activity.loginType) || "2".equals(activity.loginType)) {
      String openid = data.get("openid");
      // Stored on the activity so that LoginSuccessCallback can later save the avatar and
      // nickname.
      activity.avatarUrl = data.get("iconurl");
      String gender = data.get("gender");
      String location = data.get("country") + "," + data.get("province") + "," + data.get("city");
      activity.nickname = data.get("name");
      // The openid goes in the first argument for type "1" and in the second for type "2", with
      // the other passed as an empty string.
      if ("1".equals(activity.loginType)) {
        activity.presenter.checkThirdLogin2(openid,"");
      } else {
        activity.presenter.checkThirdLogin2("",openid);
      }
    }
  }

  @Override
  public void onError(com.umeng.socialize.bean.SHARE_MEDIA platform, int action, Throwable error) {
    activity.hideProgress();
    // Shows the throwable's string form in a long toast and in the error log.
    Toast.makeText(activity.getApplicationContext(), "授权失败：" + error, Toast.LENGTH_LONG).show();
    LogUtils.logError("授权失败：" + error);
  }

  @Override
  public void onCancel(com.umeng.socialize.bean.SHARE_MEDIA platform, int action) {
    activity.hideProgress();
    Toast.makeText(activity.getApplicationContext(), "取消授权", Toast.LENGTH_SHORT).show();
  }
}
