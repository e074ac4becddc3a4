/*
 * Moves the contact list when the side letter bar is touched. It selects the first friend whose
 * pinyin first letter equals the touched letter, and the "↑" entry jumps to the top.
 */
package com.xp.im.ui.chat.activity;

import com.xp.im.model.db.FriendDb;
import com.xp.im.utils.widget.SlideBar;

class SelectContactLetterListener implements SlideBar.OnTouchingLetterChangedListener {
  final SelectContactActivity activity;

  SelectContactLetterListener(SelectContactActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTouchingLetterChanged(String s) {
    // 该字母首次出现的位置
    for (int i = 0; i < activity.friendAdapter.getCount(); i++) {
      String sortStr = ((FriendDb) activity.friends.get(i)).getPinyinFirstLetter();
      if (s.equals(sortStr)) {
        activity.mListView.setSelection(i);
        break;
      }
    }
    if ("↑".equals(s)) {
      activity.mListView.setSelection(0);
    }
  }
}
