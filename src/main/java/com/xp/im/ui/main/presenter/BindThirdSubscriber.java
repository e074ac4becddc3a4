/*
 * Saves whether the account is bound to WeChat and to QQ, reading context and userId from the
 * MainPresenterImpl it holds, and then posts an EventCommon with code 175 on the default EventBus.
 */
package com.xp.im.ui.main.presenter;

import com.xp.im.model.bean.BindThirdBean;
import com.xp.im.model.event.EventCommon;
import com.xp.im.utils.SharedPrefUtils;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

class BindThirdSubscriber implements Action1<BindThirdBean> {

    final MainPresenterImpl presenter;

    BindThirdSubscriber(MainPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(BindThirdBean value) {
        saveBindStatus(value);
    }

    public void saveBindStatus(BindThirdBean value) {
        // A null value stores nothing and posts no event. Each flag is true only when its id field
        // is exactly the string "true"; any other text or null gives false.
        if (value != null) {
            //1.保存绑定微信的状态
            SharedPrefUtils.putBoolean(presenter.context, presenter.userId + "is_bind_weixin",
                    "true".equals(value.getOpenId()));
            //2.保存绑定QQ的状态
            SharedPrefUtils.putBoolean(presenter.context, presenter.userId + "is_bind_qq",
                    "true".equals(value.getQqId()));
            //3.发送通知
            EventBus.getDefault().post(new EventCommon(175));
        }
    }
}
