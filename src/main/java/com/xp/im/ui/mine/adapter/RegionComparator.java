package com.xp.im.ui.mine.adapter;

import android.text.TextUtils;

import com.xp.im.model.bean.MineRegionBean;

import java.util.Comparator;

/**
 * Raw Comparator: anything other than MineRegionBean throws ClassCastException.
 */
public class RegionComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        return compareRegions((MineRegionBean) o1, (MineRegionBean) o2);
    }

    /**
     * 按拼音升序
     */
    public int compareRegions(MineRegionBean region1, MineRegionBean region2) {
        return compareByPinyin(region1, region2);
    }

    private int compareByPinyin(MineRegionBean region1, MineRegionBean region2) {
        // An empty initial sorts first, and two empty initials are equal. A
        // non-letter first initial yields 1 against a letter and sorts after letters. Two letter
        // initials, or two non-letter initials, compare the original strings case-sensitively, so "a"
        // sorts after "B".
        if (TextUtils.isEmpty(region1.getPinyinFirstLetter())) {
            return TextUtils.isEmpty(region2.getPinyinFirstLetter()) ? 0 : -1;
        }
        if (TextUtils.isEmpty(region2.getPinyinFirstLetter())) {
            return 1;
        }
        int result = -1;
        if (!(TextUtils.isEmpty(region1.getPinyinFirstLetter())) && !TextUtils.isEmpty(region2.getPinyinFirstLetter())) {
            char c1 = region1.getPinyinFirstLetter().toUpperCase().charAt(0);
            char c2 = region2.getPinyinFirstLetter().toUpperCase().charAt(0);

            if (c1 >= 'A' && c1 <= 'Z') {
                if (c2 >= 'A' && c2 <= 'Z') {
                    result = region1.getPinyinFirstLetter().compareTo(region2.getPinyinFirstLetter());
                }
            } else if (c2 >= 'A' && c2 <= 'Z') {
                result = 1;
            } else {
                result = region1.getPinyinFirstLetter().compareTo(region2.getPinyinFirstLetter());
            }
        }

        return result;
    }
}
