/*
 * Reports ViewPager scroll states over EventBus: dragging posts code 110 and settling posts code
 * 111. The idle state and the other two callbacks post nothing.
 */
package com.xp.im.ui.main;

import android.support.v4.view.ViewPager;

import com.xp.im.model.event.EventCommon;

import org.greenrobot.eventbus.EventBus;

class PageChangeListener implements ViewPager.OnPageChangeListener {

    final MainActivity activity;

    PageChangeListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // The idle state posts no event, so subscribers see only the start of a drag and the start
        // of settling.
        if (ViewPager.SCROLL_STATE_DRAGGING == state) {
            EventBus.getDefault().post(new EventCommon(110));
        } else if (ViewPager.SCROLL_STATE_SETTLING == state) {
            EventBus.getDefault().post(new EventCommon(111));
        }
    }
}
