/*
 * Confirm handler for the nickname edit dialog. A blank entry only shows a toast. Otherwise the
 * trimmed name goes to the presenter and to the connection from MainActivity.xxService, and a
 * static flag marks the profile as changed.
 */
package com.xp.im.ui.mine.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.xp.im.R;
import com.xp.im.ui.main.MainActivity;

class NicknameConfirmListener implements DialogInterface.OnClickListener {
    NicknameConfirmListener(PersonalInfoActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }
    private final PersonalInfoActivity activity;
    private final EditText input;

    public void onClick(DialogInterface dialog, int which) {
        // Because of the trim, a name made only of spaces counts as empty.
        final String newNickName = input.getText().toString().trim();
        if (TextUtils.isEmpty(newNickName)) {
            activity.showToast(R.string.personal_info_nickname_not_empty);
        } else {
            activity.presenter.updateAvatarOrNickname2(newNickName);
            MainActivity.xxService.getSmackable().updateNickName(newNickName);
            PersonalInfoActivity.avatarChanged = true;
        }
    }
}
