/*
 * Builds one emoji-keyboard fragment page for each group of 20 emoji in EmojiManager's map. The
 * pages are created up front in the constructor, and getItem returns them by position.
 */
package com.xp.im.ui.chat.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.way.emoji.util.EmojiManager;
import com.xp.im.ui.chat.fragment.ChatEmojiKeyboardFragment;

import java.util.ArrayList;
import java.util.List;

public class ChatEmojiKeyboardAdapter extends FragmentStatePagerAdapter {
  private List<Fragment> fragments = new ArrayList<>();

  public ChatEmojiKeyboardAdapter(FragmentManager fm) {
    super(fm);
    //表情数量
    int lenNum = EmojiManager.getInstance().getEmojiMap().keySet().size();
    // Example: 45 emoji gives (45 - 1) / 20 = 2, so pages 0, 1 and 2 are created.
    int pageNum = (lenNum - 1) / 20;
    //有几页就有几个fragment
    for (int i = 0; i <= pageNum; i++) {
      // The loop runs to pageNum inclusive. 20 emoji give 19 / 20 = 0 and one page, and 21 give
      // two pages. 0 emoji still give one page, because -1 / 20 truncates to 0.
      fragments.add(ChatEmojiKeyboardFragment.newInstance(i));
    }
  }

  @Override
  public Fragment getItem(int position) {
    return fragments.get(position);
  }

  @Override
  public int getCount() {
    return fragments.size();
  }
}
