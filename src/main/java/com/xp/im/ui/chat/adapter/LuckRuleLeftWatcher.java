/*
 * Copies edits of one row's left input into the lower bound of that row's rule, cleaned by
 * formatInput.
 */
package com.xp.im.ui.chat.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.xp.im.utils.CommonUtils;

/**
 * Writes the left field's formatted text into the prize rule at the captured position.
 */
class LuckRuleLeftWatcher implements TextWatcher {

    final LuckRuleAdapter adapter;

    /**
     * The row index is fixed when the watcher is created, so the watcher writes to that row for as
     * long as it is attached.
     */
    final int position;

    final EditText editText;

    LuckRuleLeftWatcher(LuckRuleAdapter adapter, int position, EditText editText) {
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
        // Out-of-range indices are skipped, for example after rows are removed. A non-focusable
        // field writes nothing back.
        if (position >= 0 && position < adapter.data.size() && editText.isFocusable()) {
            adapter.data.get(position).setLeft(CommonUtils.formatInput(s).toString());
        }
    }
}
