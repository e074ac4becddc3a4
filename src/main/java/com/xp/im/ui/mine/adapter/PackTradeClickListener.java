/*
 * Opens PackRecordDetailActivity for a trade row, unless CommonUtils.isFastClick() returns true.
 * Amount and time are read from the holder's tv_money and tv_time, so the detail screen shows the
 * signed amount and formatted date exactly as they appear in the list. Name, remark and balance
 * come from the record captured when the row was bound.
 */
package com.xp.im.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import com.xp.im.R;
import com.xp.im.model.bean.PackListBean;
import com.xp.im.ui.mine.activity.PackRecordDetailActivity;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.adapter.ViewHolder;

class PackTradeClickListener implements View.OnClickListener {

        final PackTradeAdapter adapter;
        final ViewHolder viewHolder;
        final PackListBean.ResultBean item;

        PackTradeClickListener(PackTradeAdapter adapter, ViewHolder viewHolder, PackListBean.ResultBean item) {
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
