/*
 * Toolbar menu handler for GameLuckTurnSettingActivity. Only the group_edit_announ item does
 * anything: it calls submit once the fast-click check lets it through.
 */
package com.xp.im.ui.chat.game;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.xp.im.R;
import com.xp.im.utils.CommonUtils;

class LuckTurnMenuItemListener implements Toolbar.OnMenuItemClickListener {

    final GameLuckTurnSettingActivity activity;

    LuckTurnMenuItemListener(GameLuckTurnSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.group_edit_announ:
                if (CommonUtils.isFastClick()) {
                    // A click that comes too fast is reported as unhandled (false), and submit is
                    // skipped.
                    return false;
                }
                activity.submit();
        }
        // Any other item, and a submitted click, falls through to here and is reported as handled.
        return true;
    }
}
