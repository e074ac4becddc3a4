/*
 * Handles a tap on a game tile by showing a coming-soon toast, except for the tile at position 1,
 * which does nothing. Taps that isFastClick reports as too quick are dropped.
 */
package com.xp.im.ui.main.adapter;

import android.view.View;

import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.ToastUtils;

class ComingSoonClickListener implements View.OnClickListener {
    final MainGameAdapter adapter;
    final int position;

    ComingSoonClickListener(MainGameAdapter adapter1, int position1) {
        adapter = adapter1;
        position = position1;
    }

    @Override
    public void onClick(View v) {
        if (!CommonUtils.isFastClick()) {
            if (1 != position) {
                ToastUtils.show(adapter.context, "敬请期待");
            }
        }
    }
}
