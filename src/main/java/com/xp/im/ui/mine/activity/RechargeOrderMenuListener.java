/*
 * Toolbar menu handler for RechargeOrderActivity. Its refresh item reloads the order detail for
 * the current order id and login account, then shows a toast.
 */
package com.xp.im.ui.mine.activity;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.xp.im.R;
import com.xp.im.utils.CommonUtils;

class RechargeOrderMenuListener implements Toolbar.OnMenuItemClickListener {
    final RechargeOrderActivity activity;

    RechargeOrderMenuListener(RechargeOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_refresh:
                // A too-fast click returns false without reloading. Items other than refresh are
                // consumed with no action.
                if (CommonUtils.isFastClick()) {
                    return false;
                }
                activity.presenter.loadOrderDetail(activity.orderId, activity.getLoginAccount());
                activity.showToast("刷新成功");
                break;
        }
        return true;
    }
}
