/*
 * Toolbar menu handler for the game announcement editor. The publish item calls the activity's
 * publish, and every other item is reported as handled without doing anything.
 */
package com.xp.im.ui.group;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.xp.im.R;
import com.xp.im.utils.CommonUtils;

class EditGameAnnounMenuClick implements Toolbar.OnMenuItemClickListener {
    final EditGameAnnounActivity activity;

    EditGameAnnounMenuClick(EditGameAnnounActivity editGameAnnounActivity) {
        this.activity = editGameAnnounActivity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.group_edit_announ:
                // When isFastDoubleClick returns true, the event is reported as unhandled and
                // publish is not called, so a quick second tap cannot publish again.
                if (CommonUtils.isFastDoubleClick()) {
                    return false;
                }
                this.activity.publish();
                return true;
            default:
                return true;
        }
    }
}
