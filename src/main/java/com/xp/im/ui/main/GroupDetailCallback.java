/*
 * Receives a GroupDetailBean and hands it to the activity to open the group detail view.
 */
package com.xp.im.ui.main;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.xp.im.model.bean.GroupDetailBean;

class GroupDetailCallback implements rx.functions.Action1 {

    final MainActivity activity;

    GroupDetailCallback(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object resultObject) {
        // The emitted item must be a GroupDetailBean, or the cast throws ClassCastException.
        GroupDetailBean bean = (GroupDetailBean) resultObject;
        handleGroupDetail(bean);
    }

    public void handleGroupDetail(final GroupDetailBean bean) {
        JSONArray params = new JSONArray();
        JSONObject obj = new JSONObject();
        // Builds {"jids":[{"jid":<login jid>}]} around the current login jid.
        obj.put("jid", activity.getLoginJid());
        params.add(obj);
        JSONObject paramsJson = new JSONObject();
        paramsJson.put("jids", params);

        // 打开群组详情
        activity.openGroupDetail(bean);
    }
}
