package com.xp.im.ui.mine.presenter;

import com.xp.im.base.BaseResponse;

import e.d.c_2;

class ChangeNicknameCallback implements c_2 {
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
        presenter.uploadView.saveNickname(nickname);
    }
}
