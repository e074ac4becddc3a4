/*
 * Binds received red packet records: the date as MM-dd, the amount with a 元 suffix, the tv_pin
 * marker when type is "1", and a click that opens the record's detail. The sender's display name
 * comes from an asynchronous nickname lookup whose result UsernameSubscriber writes into the row.
 */
package com.xp.im.ui.chat.adapter;

import android.content.Context;

import com.xp.im.R;
import com.xp.im.model.bean.ReceiveRecordBean;
import com.xp.im.utils.AccountHelper;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.adapter.SingleLayoutAdapter;
import com.xp.im.utils.adapter.ViewHolder;
import com.xp.im.xmpp.XmppManager;

import java.util.List;

public class RedPackRecordAdapter2 extends SingleLayoutAdapter<ReceiveRecordBean.RedPackRecordBean> {


    public RedPackRecordAdapter2(Context context, int layoutResId, List<ReceiveRecordBean.RedPackRecordBean> datas) {
        super(context, layoutResId, datas);
    }

    @Override
    protected void convert(final ViewHolder holder, final ReceiveRecordBean.RedPackRecordBean item, int position) {
        // For example, money 5 shows as 5元; any type other than the string "1", null included,
        // hides tv_pin.
        holder.setText2(R.id.tv_date, CommonUtils.formatDate("MM-dd", item.getCreatedate()))
                .setText2(R.id.tv_money, item.getMoney() + "元")
                .setVisible(R.id.tv_pin, "1".equals(item.getType()));
        // The listener captures the item itself rather than the position.
        holder.setOnClickListener2(R.id.rl_item, new RedPackItemClickListener(this, item));
        // A new lookup starts on every bind, replacing this holder's earlier one. Until it answers,
        // tv_name keeps whatever the view last showed.
        holder.replaceLookup(XmppManager.getInstance().getNickName(AccountHelper.getInstance(context).getLoginJid(), item.getUsername())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new UsernameSubscriber(this, holder, item)));
    }
}
