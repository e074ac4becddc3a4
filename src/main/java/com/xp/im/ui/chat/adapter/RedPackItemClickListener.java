/*
 * Opens RedPackDetailActivity for the clicked record, passing its red packet id as a string and
 * the adapter's context; clicks that CommonUtils.isFastClick reports as too fast are ignored.
 */
package com.xp.im.ui.chat.adapter;

import android.view.View;

import com.xp.im.model.bean.ReceiveRecordBean;
import com.xp.im.ui.chat.activity.RedPackDetailActivity;
import com.xp.im.utils.CommonUtils;

class RedPackItemClickListener implements View.OnClickListener {
    final RedPackRecordAdapter2 adapter;

    final ReceiveRecordBean.RedPackRecordBean bean;

    RedPackItemClickListener(RedPackRecordAdapter2 adapter, ReceiveRecordBean.RedPackRecordBean item){
        this.adapter = adapter;
        this.bean = item;
    }
    @Override
    public void onClick(View v) {
        if (!CommonUtils.isFastClick()) {
            RedPackDetailActivity.start(adapter.context, String.valueOf(bean.getRedpackid()));
        }
    }
}
