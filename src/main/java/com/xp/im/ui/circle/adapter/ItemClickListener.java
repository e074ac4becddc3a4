/*
 * Shows a fixed toast using the adapter's context when a row is clicked; the clicked view and
 * position are ignored.
 */
package com.xp.im.ui.circle.adapter;

import android.view.View;

import com.xp.im.utils.ToastUtils;

class ItemClickListener implements View.OnClickListener {

    final CircleAdapter adapter;

    ItemClickListener(CircleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ToastUtils.show(adapter.context, "item....");
    }
}
