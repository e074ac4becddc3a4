/*
 * Pager adapter for the more-functions panel. Each constructor fixes the fragment list once, and
 * getItem and getCount only read it. The four-argument form builds two pages, PAGE_FIRST and
 * PAGE_SECOND, with isFriend false. The other two forms build only the first page and pass
 * isFriend, and in the last form also isCustomer, through to the fragment.
 */
package com.xp.im.ui.chat.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.xp.im.ui.chat.fragment.ChatMoreKeyboardFragment;

import java.util.ArrayList;
import java.util.List;

public class ChatMoreKeyboardAdpater extends FragmentStatePagerAdapter {

  /**
   * 多功能面板 第一页
   */
  public static int PAGE_FIRST = 0;
  /**
   * 多功能面板 第二页
   */
  public static int PAGE_SECOND = 1;

  /**
   * Filled only in the constructors. Positions 0 and 1 line up with PAGE_FIRST and PAGE_SECOND.
   */
  private List<Fragment> fragments = new ArrayList<>();

  public ChatMoreKeyboardAdpater(FragmentManager fm, String friendJid, String msgId, String conversationId) {
    super(fm);
    fragments.add(ChatMoreKeyboardFragment.newInstance(PAGE_FIRST, friendJid, msgId, conversationId, false));
    fragments.add(ChatMoreKeyboardFragment.newInstance(PAGE_SECOND, friendJid, msgId, conversationId, false));
  }

  public ChatMoreKeyboardAdpater(FragmentManager fm, String friendJid, String msgId, String conversationId, boolean isFriend) {
    super(fm);
    fragments.add(ChatMoreKeyboardFragment.newInstance(PAGE_FIRST, friendJid, msgId, conversationId, isFriend));
  }
  
  public ChatMoreKeyboardAdpater(FragmentManager fm, String friendJid, String msgId, String conversationId, boolean isFriend , boolean isCustomer) {
    super(fm);
    fragments.add(ChatMoreKeyboardFragment.newInstance(PAGE_FIRST, friendJid, msgId, conversationId, isFriend ,isCustomer));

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
