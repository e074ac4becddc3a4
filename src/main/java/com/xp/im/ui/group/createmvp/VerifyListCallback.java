/*
 * Forwards a loaded page of join-verification entries to the presenter's verify view. The incoming
 * Object is cast to a raw List and passed through unchecked.
 */
package com.xp.im.ui.group.createmvp;

import com.xp.im.model.bean.VerifyMemberBean;

import java.util.List;

class VerifyListCallback implements rx.functions.Action1 {
    final GroupPresenterImpl presenter;

    VerifyListCallback(GroupPresenterImpl groupPresenterImpl) {
        this.presenter = groupPresenterImpl;
    }

    @Override
    public void call(Object t) {
        onVerifyList((List) t);
    }

    public void onVerifyList(List<VerifyMemberBean> result) {
        this.presenter.verifyView.showVerifyList(result);
    }
}
