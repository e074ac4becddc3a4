/*
 * Handles the confirm button of the friend-remark dialog. An empty remark is rejected with a toast
 * and handed back to the activity's onClickSetRemark. A non-empty remark is shown in both name
 * labels, saved to the local friend and chat-list rows, sent to the server roster through the
 * Smack connection, and posted as two EventBus events.
 */
package com.xp.im.ui.friend;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.xp.im.R;
import com.xp.im.model.db.ChatItemDb;
import com.xp.im.model.db.FriendDb;
import com.xp.im.model.event.EventCommon;
import com.xp.im.ui.main.MainActivity;

import org.greenrobot.eventbus.EventBus;

class FriendRemarkListener implements DialogInterface.OnClickListener{
    final FriendDetailActivity activity;
    final EditText nameEdit;

    FriendRemarkListener(FriendDetailActivity activity, EditText nameEdit) {
        this.activity = activity;
        this.nameEdit = nameEdit;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Trimming first means input of only spaces counts as empty.
        String remark = nameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(remark)) {
            activity.showToast(activity.getResources().getString(R.string.friend_info_remark_not_empty));
            activity.onClickSetRemark();
        } else {
            activity.mTvName.setText(remark);
            activity.mTvNameGril.setText(remark);
            FriendDb friendDb = new FriendDb();
            friendDb.setName(remark);
            // Only rows for the current login and this friend are updated, so the same friend
            // saved under another account keeps its old name.
            friendDb.updateAll("loginJid = ? and jid = ?", activity.getLoginJid(),
                    activity.friendJid);
            MainActivity.xxService.getSmackable().renameFriend(activity.friendJid, remark);
            // 更新本地的昵称
            ChatItemDb chatItemDb = new ChatItemDb();
            chatItemDb.setNickName(remark);
            chatItemDb.updateAll("loginJid = ? and toJid = ?",
                    activity.getLoginJid(), activity.friendJid);
            // 通知备注已修改
            EventBus.getDefault().post(new EventCommon(127, remark));
            EventBus.getDefault().post(
                    new EventCommon(120));
        }
    }
}
