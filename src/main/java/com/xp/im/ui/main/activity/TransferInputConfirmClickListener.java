/*
 * Confirms the transfer note typed into a dialog. A non-empty trimmed note is shown under the
 * amount and the add link switches to its modify text; an empty note hides that line and restores
 * the add text. The dialog is dismissed in both cases.
 */
package com.xp.im.ui.main.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.xp.im.R;

class TransferInputConfirmClickListener implements View.OnClickListener {
  final TransferActivity activity;

  final EditText inputEdit;

  final Dialog dialog;

  TransferInputConfirmClickListener(TransferActivity activity,
      EditText inputEdit, Dialog dialog) {
    this.activity = activity;
    this.inputEdit = inputEdit;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    String message = inputEdit.getText().toString().trim();
    // Trimming first means a note made only of spaces counts as empty and clears any earlier note.
    if (TextUtils.isEmpty(message)) {
      activity.mTvMessage.setText("");
      activity.mTvMessage.setVisibility(View.GONE);
      activity.mTvAddMsg.setText(R.string.transfer_add_content);
    } else {
      activity.mTvMessage.setText(message);
      activity.mTvMessage.setVisibility(View.VISIBLE);
      activity.mTvAddMsg.setText(R.string.transfer_modify);
    }
    dialog.dismiss();
  }
}
