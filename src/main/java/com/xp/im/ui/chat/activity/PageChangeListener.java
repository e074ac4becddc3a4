/*
 * Keeps ChatImagesShowActivity.currentIndex in step with the page the ViewPager has settled on;
 * scroll callbacks do nothing.
 */
package com.xp.im.ui.chat.activity;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final ChatImagesShowActivity activity;

    PageChangeListener(ChatImagesShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Updated only on selection, so during a swipe currentIndex still points at the previous
        // page.
        activity.currentIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
