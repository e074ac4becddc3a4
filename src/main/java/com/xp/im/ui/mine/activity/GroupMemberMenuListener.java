/*
 * Toolbar menu handler for YueActivity. For the group_all_member item, it reports a too-fast click
 * as unhandled by returning false; otherwise it only consumes the click. Other items are consumed
 * too.
 */
package com.xp.im.ui.mine.activity;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.xp.im.R;
import com.xp.im.utils.CommonUtils;

class GroupMemberMenuListener implements Toolbar.OnMenuItemClickListener {
    final YueActivity activity;

    GroupMemberMenuListener(YueActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.group_all_member:
                if (CommonUtils.isFastClick()) {
                    return false;
                }
                break;
        }
        return true;
    }
}
