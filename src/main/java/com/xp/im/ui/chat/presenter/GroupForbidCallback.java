package com.xp.im.ui.chat.presenter;

import com.xp.im.base.BaseView;
import com.xp.im.model.bean.BeanGroupForbid;

import rx.functions.Action1;

class GroupForbidCallback implements Action1 {
    final ChatPresenter presenter;
    final BaseView view;

    GroupForbidCallback(ChatPresenter presenter, BaseView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void call(Object s) {
        onForbid((BeanGroupForbid) s);
    }

    public void onForbid(BeanGroupForbid data) {
        // The check is on the passed view, but the result goes to presenter.resultView. If neither
        // check holds, including a null forbidView, the result is dropped.
        if (view instanceof ChatContract.ChatResultView) {
            presenter.resultView.onForbidResult(data);
        } else if (presenter.forbidView instanceof ChatContract.GroupForbidView) {
            presenter.forbidView.showForbid(data);
        }
    }
}
