/*
 * Scrolls the friend list to the first friend whose pinyin initial matches the touched sidebar
 * letter.
 */
package com.xp.im.ui.main.fragment;

import com.xp.im.model.db.FriendDb;
import com.xp.im.utils.widget.SlideBar;

class FriendSidebarLetterListener implements SlideBar.OnTouchingLetterChangedListener {
    final FriendMainTabFragment fragment;

    FriendSidebarLetterListener(FriendMainTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // The scan is linear and bounded by the adapter count while reading the fragment's friends
        // list, so both must hold the same rows. Example: initials A, A, B with "B" touched
        // selects position 2. No match leaves the list where it is.
        for (int i = 0; i < fragment.friendAdapter.getCount(); i++) {
            if (s.equals(((FriendDb) fragment.friends.get(i)).getPinyinFirstLetter())) {
                fragment.mListView.setSelection(i);
                break;
            }
        }

        // The arrow entry always jumps to the top, even if the loop already moved the selection.
        if ("↑".equals(s)) {
            fragment.mListView.setSelection(0);
        }
    }
}
