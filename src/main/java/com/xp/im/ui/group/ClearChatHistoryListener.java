/*
 * Confirm handler for the clear-history dialog. It asks the presenter to delete this group's chat
 * history, then shows a confirmation toast. The button index is ignored.
 */
package com.xp.im.ui.group;

import android.content.DialogInterface;

import com.xp.im.R;

class ClearChatHistoryListener implements DialogInterface.OnClickListener {
    final GroupChatInfoActivity activity;

    ClearChatHistoryListener(GroupChatInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // 删除聊天记录
        activity.presenter.clearChatHistory(activity.groupId);

        // 提示清空成功
        activity.showToast(R.string.group_detail_clear_chat_history_toast);
    }
}
