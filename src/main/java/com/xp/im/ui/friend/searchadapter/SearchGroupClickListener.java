package com.xp.im.ui.friend.searchadapter;

import android.view.View;

import com.xp.im.utils.CommonUtils;

class SearchGroupClickListener implements View.OnClickListener{
    final SearchGroupAdapter adapter;

    SearchGroupClickListener(SearchGroupAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Taps inside the isFastClick window return at once.
        if (CommonUtils.isFastClick()){
            return;
        }
    }
}
