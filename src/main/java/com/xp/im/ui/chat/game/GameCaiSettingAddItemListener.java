/*
 * Turns add and delete taps from the settings adapter into edits of the activity's selfSettings
 * list. After each change the whole list is handed back to selfAdapter, and an add also posts a
 * scroll to the bottom.
 */
package com.xp.im.ui.chat.game;

import com.xp.im.model.bean.ThunderManySettingBean;
import com.xp.im.ui.chat.adapter.ThunderManySettingAdapter;

class GameCaiSettingAddItemListener implements ThunderManySettingAdapter.OnThunderSettingActionListener {
     final GameCaiSettingActivity activity;

    GameCaiSettingAddItemListener(GameCaiSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddClick() {

        // New rows are added while the list holds 30 or fewer entries, so it can reach 31.
        if (activity.selfSettings.size() > 30) {
            activity.showToast("已全部添加");
        } else {
            ThunderManySettingBean item = new ThunderManySettingBean();
            activity.selfSettings.add(item);
            activity.selfAdapter.setData(activity.selfSettings);
            activity.handler.post(new GameCaiSettingScrollRunnable(this));
        }
    }

    @Override
    public void onDeleteClick(int position) {
        // Only positions below size - 1 are removed; with 4 entries, indexes 0 to 2 qualify.
        if (position >= 0 && position < activity.selfSettings.size() - 1) {
            activity.selfSettings.remove(position);
            activity.selfAdapter.setData(activity.selfSettings);
        }


    }
}
