/*
 * Checks the old password typed into a dialog's EditText before the password-change screen opens.
 * Empty input shows a message dialog and stops. A mismatch with the password stored by
 * AccountHelper does the same. Only a match calls payView.showChangePasswd.
 */
package com.xp.im.ui.mine.presenter;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.xp.im.R;
import com.xp.im.utils.AccountHelper;

class OldPasswordClickListener implements DialogInterface.OnClickListener {
    final MinePresenter presenter;
    final EditText input;

    OldPasswordClickListener(MinePresenter presenter, EditText input) {
        this.presenter = presenter;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String oldPasswd = input.getText().toString().trim();
        if (TextUtils.isEmpty(oldPasswd)) {
            MinePresenter.accessShowMessageDialog(presenter, R.string.account_security_check_old_dialog_not_empty);
            return;
        }
        String currPasswd = AccountHelper.getInstance(presenter.context).getPassword();
        // The comparison is exact and case-sensitive after trimming only the input, so " abc "
        // matches a stored "abc" but "ABC" does not.
        if (!oldPasswd.equals(currPasswd)) {
            MinePresenter.accessShowMessageDialog(presenter, R.string.account_security_check_old_error);
            return;
        }
        presenter.payView.showChangePasswd();
    }
}
