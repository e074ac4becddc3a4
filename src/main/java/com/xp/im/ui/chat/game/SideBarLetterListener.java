/*
 * Scrolls SelectAutoGrapPackActivity's member list to the first entry whose pinyin initial equals
 * the touched side-bar letter.
 */
package com.xp.im.ui.chat.game;

import com.xp.im.utils.widget.SlideBar;

class SideBarLetterListener implements SlideBar.OnTouchingLetterChangedListener {
  final SelectAutoGrapPackActivity activity;

  SideBarLetterListener(SelectAutoGrapPackActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTouchingLetterChanged(String s) {
    //该字母首次出现的位置
    for (int i = 0; i < activity.adapter.getCount(); i++) {
      if (s.equals(activity.friendList.get(i).getPinyinFirstLetter())) {
        activity.mListView.setSelection(i);
        break;
      }
    }
    // "↑" jumps to the top. It is checked after the loop, so that loop only matches it if a member
    // has that initial.
    if ("↑".equals(s)) {
      activity.mListView.setSelection(0);
    }
  }
}
