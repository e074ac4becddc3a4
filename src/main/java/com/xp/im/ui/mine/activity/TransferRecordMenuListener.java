/*
 * Toolbar menu handler for TransferActivity. The transfer_record item opens TransferRecordActivity
 * unless the click is too fast, in which case it returns false. Other items are consumed with no
 * action.
 */
package com.xp.im.ui.mine.activity;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.xp.im.R;
import com.xp.im.utils.CommonUtils;

class TransferRecordMenuListener implements Toolbar.OnMenuItemClickListener {
    final TransferActivity activity;

    TransferRecordMenuListener(TransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.transfer_record:
                if (CommonUtils.isFastClick()) {
                    return false;
                }
                TransferRecordActivity.start(activity.mContext);
                break;
        }
        return true;
    }
}
