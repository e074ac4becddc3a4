/*
 * After a nickname change succeeds, stores the new nickname for the group through the presenter's
 * model. It then passes that nickname to the members view when one is attached.
 */
package com.xp.im.ui.group.createmvp;

import com.xp.im.base.BaseResponse;

/** 修改昵称回调 */
 class NicknameCallback implements rx.functions.Action1 {
    final GroupPresenterImpl presenter;
    final String groupId, nickname;

     NicknameCallback(GroupPresenterImpl presenter, String groupId, String nickname) {
        this.presenter = presenter;
        this.groupId = groupId;
        this.nickname = nickname;
    }

    @Override
    public void call(Object response) {
        onNicknameResponse((BaseResponse) response);
    }

    public void onNicknameResponse(BaseResponse response) {
        // 更新自己的昵称
        presenter.model.changeMyNickname(groupId, nickname);
        if (presenter.membersView != null) {
            // The view gets the nickname captured at construction, not anything read from the
            // response.
            presenter.membersView.onGroupDeleted(nickname);
        }
    }
}
