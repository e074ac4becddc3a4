/*
 * Binds each transfer record to a list row: creation time, a title naming the other party, the
 * signed amount and that party's avatar, with a tap that opens the transfer's detail screen. The
 * logged-in account decides the direction. When it equals the record's sender, the row is shown as
 * outgoing; otherwise it is shown as incoming.
 */
package com.xp.im.ui.main.adapter;

import android.app.Activity;
import android.graphics.Color;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.xp.im.R;
import com.xp.im.model.bean.TransferDetailBean;
import com.xp.im.utils.AccountHelper;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.adapter.SingleLayoutAdapter;
import com.xp.im.utils.adapter.ViewHolder;

import java.util.List;

public class TransferDetailAdapter extends SingleLayoutAdapter<TransferDetailBean> {

    /**
     * One Glide request manager tied to the activity, created once in the constructor and reused
     * by every row's avatar load.
     */
    private RequestManager requestManager;

    public TransferDetailAdapter(Activity activity, int layoutId, List<TransferDetailBean> data) {
        super(activity, layoutId, data);
        requestManager = Glide.with(activity);
    }

    @Override
    protected void convert(ViewHolder holder, final TransferDetailBean detailBean, int position) {
        holder.setText2(R.id.tv_time, CommonUtils.formatTime("yyyy-MM-dd HH:mm", detailBean.getCreatedate()));
        // When the account equals fromusername, the row shows "-" plus the amount in black with
        // the recipient's picture. Any other record shows "+" plus the amount in #eeb026 with the
        // sender's picture.
        if (AccountHelper.getInstance(context).getAccount().equals(detailBean.getFromusername())) {
            holder.setText2(R.id.tv_title, String.format(context.getString(R.string.tra_record_item_to), detailBean.getTonickname()))
                    .setText2(R.id.tv_money, "-" + detailBean.getTransfermoney())
                    .setTextColor2(R.id.tv_money, Color.BLACK)
                    .loadAvatarByPosition(requestManager, R.id.iv_avatar, detailBean.getTopic());
        } else {
            holder.setText2(R.id.tv_title, String.format(context.getString(R.string.tra_record_item_from), detailBean.getFromnickname()))
                    .setText2(R.id.tv_money, "+" + detailBean.getTransfermoney())
                    .setTextColor2(R.id.tv_money, Color.parseColor("#eeb026"))
                    .loadAvatarByPosition(requestManager, R.id.iv_avatar, detailBean.getFrompic());
        }
        // A new listener is made on each bind and holds this row's bean, so a recycled row view
        // opens the record it currently shows.
        holder.setOnClickListener2(R.id.rl_item, new TransferDetailClickListener(this, detailBean));
    }
}
