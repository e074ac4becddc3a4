/*
 * Handles add and delete actions from the thunder-setting list adapter. It edits the activity's
 * customList directly and then pushes the whole list back to the adapter.
 */
package com.xp.im.ui.chat.game;

import com.xp.im.model.bean.ThunderManySettingBean;
import com.xp.im.ui.chat.adapter.ThunderManyEditAdapter;

class ThunderItemListener implements ThunderManyEditAdapter.OnThunderManyActionListener {
    final GameHuNanSettingActivity activity;

    ThunderItemListener(GameHuNanSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddClick() {
        // Adding is refused only when the size is already above 30. At size 30 a row is still
        // added, giving 31, and the next tap shows the toast.
        if (activity.customList.size() > 30) {
            activity.showToast("已全部添加");
        } else {
            activity.customList.add(new ThunderManySettingBean());
            activity.selfAdapter.updateData(activity.customList);
            // Posting the scroll defers it to a later message-loop pass, after the adapter has
            // applied the new row.
            activity.handler.post(new ScrollToBottomTask(this));
        }
    }

    @Override
    public void onDeleteClick(int position) {
        // The last index is never removed. For example, with 3 rows, positions 0 and 1 can be
        // deleted but position 2 is ignored, as is any negative position.
        if (position >= 0 && position < activity.customList.size() - 1) {
            activity.customList.remove(position);
            activity.selfAdapter.updateData(activity.customList);
        }
    }
}
