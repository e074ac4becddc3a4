/*
 * Row click handler for a group search result that asks the group API for the group's details and
 * hands the reply to SearchGroupDetailCallback.
 */
package com.xp.im.ui.friend.searchadapter;

import android.view.View;

import com.xp.im.http.apiMethods.GroupApiMethods;
import com.xp.im.model.bean.SearchGroupBean;
import com.xp.im.utils.AccountHelper;
import com.xp.im.utils.CommonUtils;

class SearchGroupClickListener implements View.OnClickListener{
    final SearchGroupAdapter adapter;
    final SearchGroupBean bean;

    SearchGroupClickListener(SearchGroupAdapter adapter, SearchGroupBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Taps that come too soon after the last one are dropped, so the request is not sent
        // twice.
        if (CommonUtils.isFastClick()){
            return;
        }
        // The row knows only the group number; the join screen needs the room's jid and size.
        GroupApiMethods.getInstance().getGroupDetail(String.valueOf(bean.getRoomMark()),
                AccountHelper.getInstance(adapter.context).getLoginJid(), new SearchGroupDetailCallback(adapter));
    }
}
