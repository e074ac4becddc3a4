/*
 * Scrolls the friend list to the first entry whose pinyin first letter equals the letter touched
 * on the side bar; the up-arrow entry scrolls to the top.
 */
package com.xp.im.ui.group;

import com.xp.im.model.db.FriendDb;
import com.xp.im.utils.widget.SlideBar;

class CreateGroupSlideBarListener implements SlideBar.OnTouchingLetterChangedListener {
    final CreateOrInviteGroupActivity activity;

    CreateGroupSlideBarListener(CreateOrInviteGroupActivity target) {
        this.activity = target;
    }

    public void onTouchingLetterChanged(String p0) {
        // The loop is bounded by adapter.getCount() but reads friendList, so both must hold the
        // same items in the same order.
        for (int i = 0; i < activity.adapter.getCount(); ++i) {
            if (p0.equals(((FriendDb) activity.friendList.get(i)).getPinyinFirstLetter())) {
                activity.mListView.setSelection(i);
                break;
            }
        }
        if ("↑".equals(p0)) {
            activity.mListView.setSelection(0);
        }
    }
}
