/*
 * Routes toolbar menu clicks: the circle item opens the choice dialog, and every item is reported
 * as handled.
 */
package com.xp.im.ui.circle;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.xp.im.R;

class ToolbarMenuListener implements Toolbar.OnMenuItemClickListener {

    final CircleActivityNew activity;

    ToolbarMenuListener(CircleActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.circle:
                activity.showChoiceDialog();
                break;
            default:
                break;
        }
        // Returning true for all items, unknown ones included, marks every menu click as consumed.
        return true;
    }
}
