/*
 * Text watcher that ThunderManyEditAdapter attaches to a row's right input on every bind, after
 * removing the previous one; after each edit it copies the text, passed through
 * CommonUtils.formatInput, into the value of the data item at its position.
 */
package com.xp.im.ui.chat.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.xp.im.utils.CommonUtils;

class ThunderManyRightWatcher implements TextWatcher {

    final ThunderManyEditAdapter adapter;

    final int position;

    final EditText editText;

    ThunderManyRightWatcher(ThunderManyEditAdapter adapter, int position, EditText editText){
        this.adapter = adapter;
        this.position = position;
        this.editText = editText;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The write needs the captured position to index data and the field to be focusable.
        if (position >= 0 && position < adapter.data.size() && editText.isFocusable()) {
            adapter.data.get(position).setValue(CommonUtils.formatInput(s).toString());
        } else {
            CommonUtils.formatInput(s).toString();
        }
    }
}
