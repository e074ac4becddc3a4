/*
 * Text watcher that ThunderManySettingAdapter attaches to a row's right input on the first bind of
 * that position; after each edit it copies the text, passed through CommonUtils.formatInput, into
 * the value of that row's data item.
 */
package com.xp.im.ui.chat.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.xp.im.utils.CommonUtils;

class RightValueWatcher implements TextWatcher {

    final ThunderManySettingAdapter adapter;

    final int position;

    final EditText editText;

    RightValueWatcher(ThunderManySettingAdapter adapter, int position, EditText editText){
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
        // The position is fixed at creation, so the write happens only while it still indexes data
        // and the field is focusable.
        if (position >= 0 && position < adapter.data.size() && editText.isFocusable()) {
            adapter.data.get(position).setValue(CommonUtils.formatInput(s).toString());
        } else {
            CommonUtils.formatInput(s).toString();
        }
    }
}
