/*
 * Routes toolbar menu taps on the main screen. Search, group chat, add friend, QR scan, payment
 * code, share and help each open their screen or dialog. Every click, known id or not, is reported
 * as handled.
 */
package com.xp.im.ui.main;

import com.xp.im.AppConstants;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.xp.im.R;
import com.xp.im.ui.common.ShowH5Activity;
import com.xp.im.ui.friend.AddFriendActivity;
import com.xp.im.ui.group.CreateOrInviteGroupActivity;
import com.xp.im.ui.main.activity.SearchActivity;
import com.xp.im.ui.mine.activity.MyQRCodeActivity;
import com.xp.im.utils.SharedPrefUtils;
import com.zxing.MipcaActivityCapture;

class ToolbarMenuClickListener implements Toolbar.OnMenuItemClickListener {

    final MainActivity activity;

    ToolbarMenuClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_main_tbar_search:
                SearchActivity.start(activity.mContext);
                break;
            case R.id.menu_main_tbar_start_group_chat:
                CreateOrInviteGroupActivity.launchForJid(activity, "");
                break;
            case R.id.menu_main_tbar_add_friend:
                AddFriendActivity.start(activity.mContext);
                break;
            case R.id.menu_main_tbar_scan:
                Intent intent = new Intent();
                intent.setClass(activity, MipcaActivityCapture.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The scan result comes back through this activity's onActivityResult under
                // request code 134, so that handler must use the same number.
                activity.startActivityForResult(intent, 134);
                break;
            case R.id.menu_main_tbar_payment:
                // The code is stored under a key built from the login account, defaulting to "";
                // account "u1", for example, reads key "u1reco_code".
                String payid = SharedPrefUtils.getStringWithDefault(activity.mContext,
                        activity.getLoginAccount() + "reco_code", "");
                MyQRCodeActivity.startWithTitle(activity.mContext, R.string.main_shoukuan_title,
                        activity.shareUrl + String.format("?code=%s&id=/c/%s", payid, activity.getLoginAccount()));
                break;
            case R.id.menu_main_tbar_share:
                activity.showShareDialog();
                break;
            case R.id.menu_main_tbar_help:
                // Help is a fixed page under WEB_BASE_URL.
                ShowH5Activity.startWithType(activity.mContext, AppConstants.WEB_BASE_URL + "help.html");
                break;
            default:
                break;
        }
        // Returning true for every id, unknown ones included, marks the click as consumed.
        return true;
    }
}
