/*
 * Confirm handler for the group nickname dialog. It passes the trimmed input to the presenter as
 * this user's name card in the group. When the input is empty, the login nickname is passed
 * instead.
 */
package com.xp.im.ui.group;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

class MyNickNameDialogListener implements DialogInterface.OnClickListener {
    final GroupChatInfoActivity activity;
    final EditText nameInput;


    MyNickNameDialogListener(GroupChatInfoActivity activity, EditText nameInput) {
        this.activity = activity;
        this.nameInput = nameInput;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        String name = nameInput.getText().toString().trim();
        name = TextUtils.isEmpty(name) ? activity.getLoginNickName() : name;

        // 修改群名片
        activity.presenter.changeNickname(activity.getLoginJid(), activity.groupId, name);
    }
}
