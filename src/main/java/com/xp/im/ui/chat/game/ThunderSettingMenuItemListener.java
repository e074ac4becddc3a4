/*
 * Toolbar menu handler for GameThunderSerialSettingActivity. Only the group_edit_announ item does
 * anything: it calls saveSettings once the fast-click check lets it through.
 */
package com.xp.im.ui.chat.game;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.xp.im.R;
import com.xp.im.utils.CommonUtils;

class ThunderSettingMenuItemListener implements Toolbar.OnMenuItemClickListener {

    final GameThunderSerialSettingActivity activity;

    ThunderSettingMenuItemListener(GameThunderSerialSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.group_edit_announ:
                if (CommonUtils.isFastClick()) {
                    // A click that comes too fast is reported as unhandled and does not save; any
                    // other item falls through and is reported as handled.
                    return false;
                }
                activity.saveSettings();
        }
        return true;
    }
}
