/*
 * Handles the confirm button of the rename dialog. A name that is empty after trimming reopens the
 * dialog and shows a toast. Otherwise the name is set as the room name over XMPP, stored on the
 * activity and its label, sent to the presenter, and broadcast to the group as a command message.
 * A success toast follows.
 */
package com.xp.im.ui.group;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.xp.im.R;
import com.xp.im.ui.main.MainActivity;
import com.xp.im.utils.CommonUtils;

class ChangeGroupNameListener implements DialogInterface.OnClickListener {
    final GroupChatInfoActivity activity;
    final EditText nameInput;

    ChangeGroupNameListener(GroupChatInfoActivity activity, EditText nameInput) {
        this.activity = activity;
        this.nameInput = nameInput;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        String name = nameInput.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            activity.onClickChangeName();
            activity.showToast(R.string.group_detail_name_not_empty);
        } else {
            // 更新IM
            MainActivity.xxService.getSmackable().configureRoom(activity.groupId, "muc#roomconfig_roomname", name);

            // groupName is assigned before the presenter call and the command message because both
            // read the new name from the activity field.
            activity.groupName = name;
            activity.mTvGroupName.setText(activity.groupName);

            activity.presenter.changeGroupName(activity.groupId, activity.groupName);

            // 发送群名变更命令消息
            JSONObject mJsonObject = new JSONObject();
            // The body is JSON of the form {"type":"group_name","value":new name,"id":group id},
            // sent below with the "cmd" message type and the sender's group nickname.
            mJsonObject.put("type", "group_name");
            mJsonObject.put("value", activity.groupName);
            mJsonObject.put("id", activity.groupId);
            MainActivity.xxService.getSmackable().sendGroupMessage(activity.groupId, mJsonObject.toJSONString(),
                    activity.myNickName, "cmd", CommonUtils.getMessageTime());

            // 提示修改成功
            activity.showToast(R.string.group_detail_name_change_success);
        }
    }
}
