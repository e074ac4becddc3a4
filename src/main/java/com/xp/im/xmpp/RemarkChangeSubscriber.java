/*
 * Rx subscriber for a contact remark change: each emitted value shows a localized success toast.
 * An error is only printed and logged, and unlike GroupInfoSubscriber no toast is shown.
 */
package com.xp.im.xmpp;

import com.xp.im.R;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.LogUtils;
import com.xp.im.utils.ToastUtils;

import rx.Subscriber;

    class RemarkChangeSubscriber extends Subscriber {

        final XmppManager connection;

        RemarkChangeSubscriber(XmppManager connection) {
            this.connection = connection;
        }

        @Override
        public void onNext(Object s) {
            showRemarkSuccess((String) s);
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            LogUtils.logError("修改备注出错：" + e);
        }

        /**
         * The emitted string is ignored, so one identical toast appears for each onNext call.
         */
        public void showRemarkSuccess(String s) {
            ToastUtils.showToast(CommonUtils.getContext(), CommonUtils.getContext().getResources().
                    getString(R.string.friend_detail_change_remark_success));
        }
    }
