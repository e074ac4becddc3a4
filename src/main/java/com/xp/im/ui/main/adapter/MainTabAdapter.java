/*
 * Supplies the main-screen tabs to a pager in a fixed order: chat, friends, game, find and mine.
 * All five fragments are built once in the constructor, each with its tab title from a string
 * resource. getItem returns the stored instance for a position, and getCount follows the list
 * size.
 */
package com.xp.im.ui.main.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.xp.im.R;
import com.xp.im.ui.main.fragment.ChatMainTabFragment;
import com.xp.im.ui.main.fragment.FriendMainTabFragment;
import com.xp.im.ui.main.fragment.GameMainTabFragmentNew;
import com.xp.im.ui.main.fragment.MineMainTabFragment;
import com.xp.im.ui.main.fragment.PlayMainTabFragment;

import java.util.ArrayList;
import java.util.List;

public class MainTabAdapter extends FragmentStatePagerAdapter {
    /**
     * Positions 0 to 4 follow the order added below. getItem with any other index throws
     * IndexOutOfBoundsException from the list.
     */
    private List<Fragment> fragments = new ArrayList<>();

    public MainTabAdapter(Context context, FragmentManager fm) {
        super(fm);

        fragments.add(ChatMainTabFragment.newInstance(context.getResources().getString(R.string.main_bottom_tab_chat)));
        fragments.add(FriendMainTabFragment.newInstance(context.getResources().getString(R.string.main_bottom_tab_friend)));
        fragments.add(GameMainTabFragmentNew.newInstance(context.getResources().getString(R.string.main_bottom_tab_game)));
        fragments.add(PlayMainTabFragment.newInstance(context.getResources().getString(R.string.main_bottom_tab_find)));
        fragments.add(MineMainTabFragment.newInstance(context.getResources().getString(R.string.main_bottom_tab_mine)));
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
