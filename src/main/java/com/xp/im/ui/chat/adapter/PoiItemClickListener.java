/*
 * Selects the clicked row by storing the captured position in the adapter, then refreshes so every
 * row redraws its iv_select state.
 */
package com.xp.im.ui.chat.adapter;

import android.view.View;

class PoiItemClickListener implements View.OnClickListener {
    final PoiItemAdapter adapter;

    final int position;

    PoiItemClickListener(PoiItemAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
    }
}
