/*
 * Scrolls TransferSelectActivity's friend list to the first friend whose pinyin initial equals the
 * letter touched on the SlideBar.
 */
package com.xp.im.ui.main.activity;

import com.xp.im.utils.widget.SlideBar;

class TransferSelectSlideBarListener implements SlideBar.OnTouchingLetterChangedListener {
    final TransferSelectActivity activity;

    TransferSelectSlideBarListener(TransferSelectActivity transferSelectActivity) {
        activity = transferSelectActivity;
    }

    /**
     * 如果快速滑动后，快速变到指定字母，直接定位到该界面
     *
     * @param s 字母
     */
    @Override
    public void onTouchingLetterChanged(String s) {
        // Reads friendList by adapter position, so friendList must hold at least
        // adapter.getCount() items in the same order; with no match the list stays where it is.
        for (int i = 0; i < activity.adapter.getCount(); i++) {
            // 该字母首次出现的位置
            String firstLetter = activity.friendList.get(i).getPinyinFirstLetter();
            if (s.equals(firstLetter)) {
                activity.mListView.setSelection(i);
                break;
            }
        }
        // The "↑" entry jumps to row 0 after the search loop.
        if ("↑".equals(s)) {
            activity.mListView.setSelection(0);
        }
    }
}
