/*
 * Handles toolbar menu taps: the group_edit_announ item calls the activity's submit unless
 * CommonUtils reports a fast repeat click.
 */
package com.xp.im.ui.chat.game;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.xp.im.R;
import com.xp.im.utils.CommonUtils;

class GameCowSettingMenuListener implements Toolbar.OnMenuItemClickListener {
    final GameCowSettingActivity activity;

    GameCowSettingMenuListener(GameCowSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.group_edit_announ:
                // A fast repeat returns false, marking the event unhandled, and skips the submit;
                // any other id falls through and returns true.
                if (CommonUtils.isFastClick()) {
                    return false;
                }
                activity.submit();
                return true;
        }
        return true;
    }
}
