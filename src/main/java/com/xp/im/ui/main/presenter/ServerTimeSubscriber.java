/*
 * Stores the offset between the device clock and the server clock in SharedPreferences under
 * "time_of_server_difference", using the presenter's context, and logs both times.
 */
package com.xp.im.ui.main.presenter;

import com.xp.im.base.BaseResponse;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.LogUtils;
import com.xp.im.utils.SharedPrefUtils;

import rx.functions.Action1;

class ServerTimeSubscriber implements Action1<BaseResponse<String>> {

    final MainPresenterImpl presenter;

    ServerTimeSubscriber(MainPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(BaseResponse<String> response) {
        syncServerTime(response);
    }

    public void syncServerTime(BaseResponse<String> response) {
        try {
            //1.将本地时间与服务器时间的差值保存到SP
            long currentTime = System.currentTimeMillis();
            // The data must be a decimal millisecond count. A null response, null data or
            // non-numeric text throws here and is caught below, which leaves the previously stored
            // offset unchanged.
            long serverTime = Long.parseLong(response.getData());
            // The offset is local minus server, so it is positive when the device runs ahead:
            // local 1000 and server 400 store 600.
            SharedPrefUtils.putLong(presenter.context, "time_of_server_difference", currentTime - serverTime);

            LogUtils.logDebug("时间差值，本地："
                    + CommonUtils.formatTime(String.valueOf(currentTime)) + "   服务端："
                    + CommonUtils.formatTime(String.valueOf(serverTime))
                    + "   差值：" + (currentTime - serverTime));
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logError("MainPresenter getServerTime error: " + e);
        }
    }
}
