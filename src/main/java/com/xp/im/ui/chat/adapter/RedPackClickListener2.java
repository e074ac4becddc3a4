/*
 * Tap handler for a sent red-pack row. It opens RedPackDetailActivity with the pack's id as a
 * string, using the adapter's context.
 */
package com.xp.im.ui.chat.adapter;

import android.view.View;

import com.xp.im.model.bean.PackSendRecordBean;
import com.xp.im.ui.chat.activity.RedPackDetailActivity;
import com.xp.im.utils.CommonUtils;

/**
 * 红包详情点击
 */

class RedPackClickListener2 implements View.OnClickListener {
    final PackSendRecordBean.RedPacksBean bean;
    final RedPackSendAdapter adapter;

    RedPackClickListener2(RedPackSendAdapter adapter, PackSendRecordBean.RedPacksBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Taps that CommonUtils.isFastClick flags are dropped, so rapid repeats open at most one
        // page.
        if (!CommonUtils.isFastClick()) {
            RedPackDetailActivity.start(adapter.context, String.valueOf(bean.getId()));
        }
    }
}
