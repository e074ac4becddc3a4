/*
 * Writes refreshed group details into the presenter's model. Its body matches GroupDetailCallback,
 * so a load and a refresh leave the same saved state.
 */
package com.xp.im.ui.group.createmvp;

import com.xp.im.model.bean.GroupDetailBean;

/** 刷新群详情缓存 */
class GroupDetailRefreshCallback implements rx.functions.Action1 {
    final GroupPresenterImpl presenter;

    GroupDetailRefreshCallback(GroupPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object detail) {
        // The cast fails with ClassCastException if anything other than a GroupDetailBean is
        // emitted.
        onGroupDetailRefresh((GroupDetailBean) detail);
    }

    public void onGroupDetailRefresh(GroupDetailBean detail) {
        presenter.model.saveGroupInfo(detail);
    }
}
