/*
 * When a list row is tapped, opens the transfer detail screen for the row's transfer number, using
 * the adapter's context. Taps that CommonUtils.isFastClick reports are ignored.
 */
package com.xp.im.ui.main.adapter;

import android.view.View;

import com.xp.im.model.bean.TransferDetailBean;
import com.xp.im.ui.main.activity.TransferDetailActivity;
import com.xp.im.utils.CommonUtils;

class TransferDetailClickListener implements View.OnClickListener {
    final TransferDetailAdapter adapter;
    final TransferDetailBean bean;

    TransferDetailClickListener(TransferDetailAdapter adapter, TransferDetailBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (!CommonUtils.isFastClick()) {
            TransferDetailActivity.start(adapter.context, bean.getTransferno());
        }
    }
}
