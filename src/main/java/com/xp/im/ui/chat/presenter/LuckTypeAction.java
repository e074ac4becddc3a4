/*
 * RxJava callback that passes the list of luck game types from a response to the presenter's
 * luckGameView.showTypes.
 */
package com.xp.im.ui.chat.presenter;

import com.xp.im.base.BaseResponse;
import com.xp.im.model.bean.BeanGameLuckType;

import java.util.List;

import rx.functions.Action1;

class LuckTypeAction implements Action1<BaseResponse<List<BeanGameLuckType>>> {
    final ChatPresenter presenter;

    LuckTypeAction(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(BaseResponse<List<BeanGameLuckType>> data) {
        handleLuckTypes(data);
    }

    public void handleLuckTypes(BaseResponse<List<BeanGameLuckType>> data) {
        // Only the unwrapped list is passed, so the response must be non-null.
        presenter.luckGameView.showTypes(data.getData());
    }
}
