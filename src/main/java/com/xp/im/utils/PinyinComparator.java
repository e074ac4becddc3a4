package com.xp.im.utils;

import com.xp.im.model.bean.MineRegionBean;

import java.util.Comparator;

/**
 * Orders regions by the pinyin first letter of their name, with "#" (no letter) last.
 */
public class PinyinComparator implements Comparator<MineRegionBean> {
    @Override
    public int compare(MineRegionBean a, MineRegionBean b) {
        String la = a.getPinyinFirstLetter() == null ? "#" : a.getPinyinFirstLetter();
        String lb = b.getPinyinFirstLetter() == null ? "#" : b.getPinyinFirstLetter();
        if (la.equals(lb)) {
            return 0;
        }
        if ("#".equals(la)) {
            return 1;
        }
        if ("#".equals(lb)) {
            return -1;
        }
        return la.compareTo(lb);
    }
}
