package com.xp.im.ui.friend.searchadapter;

import com.alibaba.fastjson.JSONObject;
import com.xp.im.AppConstants;
import com.xp.im.http.apiMethods.GroupApiMethods;
import com.xp.im.model.bean.GroupDetailBean;
import com.xp.im.model.bean.GroupTotalNumBean;
import com.xp.im.ui.group.SwapAddGroupActivity;

import rx.functions.Action1;

/**
 * Turns a tapped search result into the join screen: the room's detail gives its jid, name and
 * picture, then its head count is asked for, and SwapAddGroupActivity opens with all four.
 */
class SearchGroupDetailCallback implements Action1<GroupDetailBean> {
    final SearchGroupAdapter adapter;

    SearchGroupDetailCallback(SearchGroupAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void call(GroupDetailBean detail) {
        final GroupDetailBean.RoomBean room = detail.getRoom();
        GroupApiMethods.getInstance().getGroupTotalNum(room.getRoomName(), new Action1<GroupTotalNumBean>() {
            @Override
            public void call(GroupTotalNumBean num) {
                // The keys are the ones SwapAddGroupActivity reads.
                JSONObject info = new JSONObject();
                info.put("gid", room.getRoomName() + AppConstants.MUC_DOMAIN_SUFFIX);
                info.put("gname", room.getNaturalName());
                info.put("url", room.getRoomPic());
                info.put("currnum", num.getRoomUserTotle());
                SwapAddGroupActivity.start(adapter.context, info.toJSONString());
            }
        });
    }
}
