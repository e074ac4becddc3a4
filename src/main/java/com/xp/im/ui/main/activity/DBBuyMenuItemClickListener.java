/*
 * Handles DBBuyActivity's toolbar menu taps: the db_buy_record item opens ShowH5Activity with
 * AppConstants.URL_DB_RECHARGE_LIST, launched from the activity's mContext.
 */
package com.xp.im.ui.main.activity;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.xp.im.AppConstants;
import com.xp.im.R;
import com.xp.im.ui.common.ShowH5Activity;
import com.xp.im.utils.CommonUtils;

class DBBuyMenuItemClickListener implements Toolbar.OnMenuItemClickListener {
    final DBBuyActivity activity;

    DBBuyMenuItemClickListener(DBBuyActivity dBBuyActivity) {
        activity = dBBuyActivity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.db_buy_record:    // 常用操作的按钮是否能多次点击，需要进行验证
                if (CommonUtils.isFastDoubleClick()) {
                    // On a fast double tap it returns false, marking the item as not handled and
                    // opening nothing; every other path, unknown item ids included, returns true.
                    return false;
                }
                ShowH5Activity.startWithType(activity.mContext, AppConstants.URL_DB_RECHARGE_LIST);
                break;
        }
        return true;
    }
}
