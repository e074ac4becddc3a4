/*
 * Scrolls SelectRegionActivity's list to the first region whose pinyin first letter matches the
 * letter touched on the side bar.
 */
package com.xp.im.ui.mine.activity;

import com.xp.im.model.bean.MineRegionBean;
import com.xp.im.utils.widget.SlideBar;

import java.util.List;

class LetterChangeListener implements SlideBar.OnTouchingLetterChangedListener {
    final SelectRegionActivity activity;
    final List regions;

    LetterChangeListener(SelectRegionActivity activity, List list) {
        this.activity = activity;
        this.regions = list;
    }

    @Override
    public void onTouchingLetterChanged(String letter) {
        // Only the first matching index is used. A letter with no match leaves the list where it
        // is.
        for (int i = 0; i < regions.size(); ++i) {
            if (letter.equals(((MineRegionBean) regions.get(i)).getPinyinFirstLetter())) {
                activity.mListView.setSelection(i);
                break;
            }
        }

        // The "↑" entry jumps to the top of the list.
        if ("↑".equals(letter)) {
            activity.mListView.setSelection(0);
        }
    }
}
