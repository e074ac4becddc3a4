/*
 * Lists red packs the user sent. Each bind shows the amount with a 元 suffix, the MM-dd date and a
 * claimed/total count, and wires the row to RedPackClickListener2. It also starts an XmppManager
 * nickname lookup on the io scheduler. RedPackUserNameSubscriber writes that lookup's result into
 * the row on the main thread.
 */
package com.xp.im.ui.chat.adapter;

import android.content.Context;

import com.xp.im.R;
import com.xp.im.model.bean.PackSendRecordBean;
import com.xp.im.utils.AccountHelper;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.adapter.SingleLayoutAdapter;
import com.xp.im.utils.adapter.ViewHolder;
import com.xp.im.xmpp.XmppManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.List;

/**
 * 发出的红包
 */

public class RedPackSendAdapter extends SingleLayoutAdapter<PackSendRecordBean.RedPacksBean> {
    public RedPackSendAdapter(Context mContext, int mLayoutId, List<PackSendRecordBean.RedPacksBean> mDatas) {
        super(mContext, mLayoutId, mDatas);
    }

    @Override
    protected void convert(ViewHolder holder, PackSendRecordBean.RedPacksBean item, int position) {
        holder.setText2(R.id.tv_money, item.getMoney()+"元")
                .setText2(R.id.tv_date, CommonUtils.formatDate("MM-dd", item.getCreatedate()));

        holder.setOnClickListener2(R.id.rl_item, new RedPackClickListener2(this, item));

        // A user-info lookup starts on every bind, replacing this holder's earlier one. Its result is
        // written into this holder when it arrives.
        holder.replaceLookup(XmppManager.getInstance()
                .getNickName(AccountHelper.getInstance(context).getLoginJid(), item.getUsername())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RedPackUserNameSubscriber(this, holder, item)));
        // The count is total minus allowance over total: totle 10 and allowance 4 give "6/10". It
        // is prefixed by the expired string when isexpire is "1". If building it throws, the
        // fallback shows allowance over total.
        try {
            holder.setText2(R.id.tv_shuliang, (("1".equals(item.getIsexpire()) ?
                    context.getString(R.string.pack_have_guoqi) : "") +
                    (item.getTotle() - item.getAllowance()) + "/" + item.getTotle()));
        } catch (Exception e) {
            e.printStackTrace();
            holder.setText2(R.id.tv_shuliang, item.getAllowance() + "/" + item.getTotle());
        }
    }
}
