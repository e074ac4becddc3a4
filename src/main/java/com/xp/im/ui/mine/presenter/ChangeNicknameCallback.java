/*
 * Reacts to a finished nickname change by pushing the nickname captured at construction to the
 * presenter's uploadView; the response is cast to BaseResponse but never read.
 */
package com.xp.im.ui.mine.presenter;

import com.xp.im.base.BaseResponse;

import rx.functions.Action1;

class ChangeNicknameCallback implements Action1 {
    final MinePresenter presenter;
    final String nickname;

    ChangeNicknameCallback(MinePresenter presenter, String nickname) {
        this.presenter = presenter;
        this.nickname = nickname;
    }

    @Override
    public void call(Object o) {
        onNicknameUpdated((BaseResponse) o);
    }

    public void onNicknameUpdated(BaseResponse resposeBody) {
        presenter.uploadView.setNickname(nickname);
    }
}
