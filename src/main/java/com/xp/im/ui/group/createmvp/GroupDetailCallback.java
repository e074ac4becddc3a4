/*
 * Saves group details received from a load request through the presenter's model. No view is
 * touched.
 */
package com.xp.im.ui.group.createmvp;

import com.xp.im.model.bean.GroupDetailBean;

/** 加载群信息回调 */
 class GroupDetailCallback implements rx.functions.Action1 {
    final GroupPresenterImpl presenter;

     GroupDetailCallback(GroupPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object detail) {
        // The emitted Object must be a GroupDetailBean; otherwise this cast throws
        // ClassCastException.
        onGroupDetail((GroupDetailBean) detail);
    }

    public void onGroupDetail(GroupDetailBean detail) {
        presenter.model.saveGroupInfo(detail);
    }
}
