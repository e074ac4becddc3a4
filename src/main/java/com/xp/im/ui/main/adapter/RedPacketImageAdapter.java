/*
 * Binds red-packet image tiles. Type "6" with total "7" or "11" gets a specific picture; every
 * other item passes its getMaxUsers value to setImageResIfPositive. Taps go through
 * RedPacketImageClickListener to the OnRedPacketSelectListener with the item.
 */
package com.xp.im.ui.main.adapter;

import android.app.Activity;
import android.content.Context;

import com.xp.im.R;
import com.xp.im.model.bean.GameRedBean;
import com.xp.im.utils.adapter.SingleLayoutAdapter;
import com.xp.im.utils.adapter.ViewHolder;

import java.util.List;

public class RedPacketImageAdapter extends SingleLayoutAdapter<GameRedBean.RedDetailBean> {
    private Context context4;
    private String extra;
    /**
     * Package-private so RedPacketImageClickListener can read it. While it is null, taps are
     * ignored.
     */
    OnRedPacketSelectListener listener = null;

    public interface OnRedPacketSelectListener {
        void onRedPacketSelect(GameRedBean.RedDetailBean redPacket);
    }

    public RedPacketImageAdapter(Activity context, int layoutId, List<GameRedBean.RedDetailBean> mDatas, String extra) {
        super(context, layoutId, mDatas);

        context4 = context;
        this.extra = extra;
    }

    @Override
    protected void convert(ViewHolder holder, GameRedBean.RedDetailBean redDetailBean, int position) {
        // Both values are compared as exact strings; for example, type "6" with total "9" falls
        // through to the last branch.
        if ("6".equals(redDetailBean.getType()) && "7".equals(redDetailBean.getRedPackTotle())) {
            holder.setImageResIfPositive(R.id.iv_img, R.mipmap.pic_saolei7);
        } else if ("6".equals(redDetailBean.getType()) && "11".equals(redDetailBean.getRedPackTotle())) {
            holder.setImageResIfPositive(R.id.iv_img, R.mipmap.pic_saolei11);
        } else {
            holder.setImageResIfPositive(R.id.iv_img, redDetailBean.getMaxUsers());
        }

        holder.setOnClickListener2(R.id.rl_item, new RedPacketImageClickListener(this, redDetailBean));
    }

    public void setListener(OnRedPacketSelectListener listener) {
        this.listener = listener;
    }

}
