package com.xp.im.utils.widget.alphaview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Bottom tab bar over a ViewPager. Each child view is one tab: tapping it shows its page, the tab of
 * the current page is selected, and while the pager is dragged the two tabs involved fade between
 * dim and full opacity.
 */
public class AlphaIndicator extends LinearLayout {
    private static final float DIM_ALPHA = 0.6f;

    private ViewPager viewPager;

    public AlphaIndicator(Context context) {
        super(context);
    }

    public AlphaIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        for (int i = 0; i < getChildCount(); i++) {
            final int index = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentItem(index);
                }
            });
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (positionOffset > 0 && position + 1 < getChildCount()) {
                    getChildAt(position).setAlpha(1f - (1f - DIM_ALPHA) * positionOffset);
                    getChildAt(position + 1).setAlpha(DIM_ALPHA + (1f - DIM_ALPHA) * positionOffset);
                }
            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        selectTab(viewPager.getCurrentItem());
    }

    /**
     * Shows the given page without the swipe animation and selects its tab.
     */
    public void setCurrentItem(int index) {
        if (viewPager != null && viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index, false);
        }
        selectTab(index);
    }

    private void selectTab(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            tab.setSelected(i == index);
            tab.setAlpha(i == index ? 1f : DIM_ALPHA);
        }
    }
}
