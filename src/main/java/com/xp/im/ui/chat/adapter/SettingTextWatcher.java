/*
 * After each edit, copies the text back into the ThunderManySettingBean at this index in
 * ThunderManyAdapter's data; the other two callbacks do nothing.
 */
package com.xp.im.ui.chat.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.xp.im.model.bean.ThunderManySettingBean;
import com.xp.im.utils.CommonUtils;

class SettingTextWatcher implements TextWatcher {
    final ThunderManyAdapter adapter;
    final int index;
    final EditText editText;

    SettingTextWatcher(ThunderManyAdapter adapter, int index, EditText editText) {
        this.adapter = adapter;
        this.index = index;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The write happens only when the index is within the data list and the field is
        // focusable. With 3 items, an index of 3 or -1 is skipped instead of throwing.
        if (this.index >= 0 && this.index < this.adapter.data.size() && editText.isFocusable()) {
            ((ThunderManySettingBean) this.adapter.data.get(index)).setValue(CommonUtils.textOf(editable).toString());
        } else {
            CommonUtils.textOf(editable).toString();
        }
    }
}
