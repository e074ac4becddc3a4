package com.xp.im.ui.main.adapter;

import android.app.Activity;
import android.content.Context;

import com.xp.im.AppConstants;
import com.xp.im.R;
import com.xp.im.model.bean.GameRedBean;
import com.xp.im.utils.adapter.SingleLayoutAdapter;
import com.xp.im.utils.adapter.ViewHolder;

import java.util.List;

/**
 * Binds red-packet rows. The icon is chosen by whether the type equals OPTION_1, OPTION_2 or
 * OPTION_3, the title is the item's natural name, and a tap passes the item to the
 * OnRedPacketClickListener through RedPacketItemClickListener.
 */
public class RedPacketAdapter extends SingleLayoutAdapter<GameRedBean.RedDetailBean> {
    private Context context3;
    private String extra;
    /**
     * Package-private so RedPacketItemClickListener can read it. While it is null, taps are
     * ignored.
     */
    OnRedPacketClickListener listener = null;

    public interface OnRedPacketClickListener {
        void onRedPacketSelect(GameRedBean.RedDetailBean redPacket);
    }

    public RedPacketAdapter(Activity context, int layoutId, List<GameRedBean.RedDetailBean> mDatas, String extra) {
        super(context, layoutId, mDatas);

        context3 = context;
        this.extra = extra;
    }

    public void setListener(OnRedPacketClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(ViewHolder holder, GameRedBean.RedDetailBean redDetailBean, int position) {
        // A type matching none of the three options sets no icon, so the image view keeps whatever
        // it showed before.
        if (AppConstants.OPTION_1.equals(redDetailBean.getType())) {
            holder.setImageRes(R.id.iv_avatar, R.mipmap.icon_saolei);
        } else if (AppConstants.OPTION_2.equals(redDetailBean.getType())) {
            holder.setImageRes(R.id.iv_avatar, R.mipmap.icon_hongbaoniuniu);
        } else if (AppConstants.OPTION_3.equals(redDetailBean.getType())) {
            holder.setImageRes(R.id.iv_avatar, R.mipmap.icon_lianhuanlei);
        }

        holder.setText2(R.id.tv_title, redDetailBean.getNaturalName());

        holder.setOnClickListener2(R.id.rl_item, new RedPacketItemClickListener(this, redDetailBean));
    }
}
