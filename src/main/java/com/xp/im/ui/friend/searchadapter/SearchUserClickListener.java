/*
 * Row click handler for a user search result that opens GroupMemberDetailActivity for that user,
 * unless the tap came too fast after the last one.
 */
package com.xp.im.ui.friend.searchadapter;

import android.view.View;

import com.xp.im.AppConstants;
import com.xp.im.model.bean.SearchUserBean;
import com.xp.im.ui.group.GroupMemberDetailActivity;
import com.xp.im.utils.CommonUtils;

class SearchUserClickListener implements View.OnClickListener{
    final SearchUserAdapter adapter;
    final SearchUserBean bean;

    SearchUserClickListener(SearchUserAdapter adapter, SearchUserBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (!CommonUtils.isFastClick()){
            // The full jid is the username plus "@" and AppConstants.IM_HOST; for example, "amy"
            // becomes "amy@" followed by the host.
            GroupMemberDetailActivity.startWithDetails(adapter.context,"",bean.getUsername() + "@" + AppConstants.IM_HOST,bean.getNickName(),bean.getPic());
        }
    }
}
