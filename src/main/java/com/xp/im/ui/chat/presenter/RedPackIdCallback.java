/*
 * An RxJava Action1 callback that casts the reply to RedPackIdBean and shows its red-pack id as
 * text through the presenter's groupInfoView. Appending "" turns the id into a string, so 42
 * becomes "42".
 */
package com.xp.im.ui.chat.presenter;

import com.xp.im.model.bean.RedPackIdBean;

import rx.functions.Action1;

class RedPackIdCallback implements Action1 {
    final ChatPresenter presenter;

    RedPackIdCallback(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object value) {
        handleRedPackId((RedPackIdBean) value);
    }

    public void handleRedPackId(RedPackIdBean bean) {
        presenter.groupInfoView.showInfo(bean.getRedPackId() + "");
    }
}
