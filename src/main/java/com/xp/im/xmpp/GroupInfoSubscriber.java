/*
 * Rx subscriber for saving group info: each emitted value is cast to String and handed to
 * onGroupInfoSaved, which does nothing. An error is printed, logged and shown to the user as an
 * error toast with the exception text.
 */
package com.xp.im.xmpp;

import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.LogUtils;
import com.xp.im.utils.ToastUtils;

import rx.Subscriber;

    class GroupInfoSubscriber extends Subscriber {

        final XmppManager connection;

        GroupInfoSubscriber(XmppManager connection) {
            this.connection = connection;
        }

        @Override
        public void onNext(Object o) {
            onGroupInfoSaved((String) o);
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            LogUtils.logDebug("修改群信息称出错：" + e);
            ToastUtils.showErrorToast(CommonUtils.getContext(), e.toString());
        }

        public void onGroupInfoSaved(String s) {

        }
    }
