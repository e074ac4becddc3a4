/*
 * Opens PackRecordDetailActivity for a row of PackSignedAdapter, unless CommonUtils.isFastClick()
 * returns true. The first argument is tv_money's current text, so it carries the "-" or "+" the
 * adapter added. The fourth is tv_time's formatted date. Name, remark and account balance are
 * passed from the record captured at bind time.
 */
package com.xp.im.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import com.xp.im.R;
import com.xp.im.model.bean.PackListBean;
import com.xp.im.ui.mine.activity.PackRecordDetailActivity;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.adapter.ViewHolder;

class PackSignedClickListener implements View.OnClickListener {

        final PackSignedAdapter adapter;
        final ViewHolder viewHolder;
        final PackListBean.ResultBean item;

        PackSignedClickListener(PackSignedAdapter adapter, ViewHolder viewHolder, PackListBean.ResultBean item) {
            this.adapter = adapter;
            this.viewHolder = viewHolder;
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            if (!CommonUtils.isFastClick()) {
                PackRecordDetailActivity.launch(adapter.context,
                        ((TextView) viewHolder.getView(R.id.tv_money)).getText().toString(), item.getName(),
                        item.getRemark(), ((TextView) viewHolder.getView(R.id.tv_time)).getText().toString(),
                        item.getAccountBalance());
            }
        }
    }
