/*
 * Handles a tap on a location message. In select mode it toggles the row's selection; otherwise it
 * parses the record's location JSON and opens LocationActivity with its name, address, latitude
 * and longitude.
 */
package com.xp.im.ui.chat.adapter;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.xp.im.model.db.ChatRecordDb;
import com.xp.im.ui.chat.activity.LocationActivity;
import com.xp.im.utils.LogUtils;

class LocationMessageClickListener implements View.OnClickListener {
    final ChatAdapter chatAdapter;
    final ChatRecordDb record;
    final int position;
    final AppCompatCheckBox checkBox;

    LocationMessageClickListener(ChatAdapter adapter, ChatRecordDb rec, int pos, AppCompatCheckBox cb) {
        this.chatAdapter = adapter;
        this.record = rec;
        this.position = pos;
        this.checkBox = cb;
    }

    @Override
    public void onClick(View v) {
        if (this.chatAdapter.selectMode) {
            chatAdapter.toggleSelection(record, position, checkBox);
        } else {
            try {
                // The location string is read as an object such as
                // {"name":"A","address":"B","latitude":1.5,"longitude":2.5}.
                JSONObject locationJson = JSON.parseObject(this.record.getLocation());
                LocationActivity.start(this.chatAdapter.context, locationJson.getString("name"),
                        locationJson.getString("address"),
                        locationJson.getDouble("latitude"),
                        locationJson.getDouble("longitude"));
            } catch (Exception e) {
                // Any failure, such as a null or malformed location string, is only logged; the
                // user sees nothing.
                e.printStackTrace();
                LogUtils.logError("ChatAdapter onClickLocation 跳转出错：" + e);
            }
        }
    }
}
