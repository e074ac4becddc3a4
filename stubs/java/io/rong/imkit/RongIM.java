// Stand-in for the RongCloud IM kit (not served; the IM/call service is not run here): connect always answers not connected.
package io.rong.imkit;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

public class RongIM {
    private static UserInfoProvider userInfoProvider;

    /** There is no IM server to reach, so the callback is told the network is unavailable. */
    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        if (callback != null) {
            callback.onError(RongIMClient.ErrorCode.RC_NET_UNAVAILABLE);
        }
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }
}
