/*
 * Binds each red-pack receipt to the single item layout: the amount, the time of day, a name and a
 * Glide-loaded avatar. A lucky tag is shown only when isLuck is "1".
 */
package com.xp.im.ui.chat.adapter;

import android.app.Activity;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.xp.im.R;
import com.xp.im.model.bean.PackDetailBean;
import com.xp.im.utils.AccountHelper;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.adapter.SingleLayoutAdapter;
import com.xp.im.utils.adapter.ViewHolder;

import java.util.List;

/**
 * 红包领取记录
 */

public class RedPackRecordAdapter extends SingleLayoutAdapter<PackDetailBean.RedPackRecordBean> {
    /**
     * One Glide RequestManager tied to the activity, created once and reused for every row.
     */
    private RequestManager glideManager;
    private String loginJid;

    public RedPackRecordAdapter(Activity mContext, int mLayoutId, List<PackDetailBean.RedPackRecordBean> mDatas) {
        super(mContext, mLayoutId, mDatas);
        glideManager = Glide.with(mContext);
        loginJid = AccountHelper.getInstance(mContext).getLoginJid();
    }

    @Override
    protected void convert(ViewHolder holder, PackDetailBean.RedPackRecordBean item, int position) {
        // createDate is formatted as HH:mm:ss, so only the time of day shows, not the date.
        holder.setText2(R.id.tv_money, item.getMoney())
                .setText2(R.id.tv_time, CommonUtils.formatDate("HH:mm:ss", item.getCreateDate()))
                .setVisible(R.id.tv_lucky, "1".equals(item.getIsLuck()));

        // The username is shown when the nickname is null or empty.
        holder.setText2(R.id.tv_name, TextUtils.isEmpty(item.getNickName()) ?
                item.getUsername() : item.getNickName());

        holder.loadAvatar(glideManager, item.getPic(), R.id.iv_avatar);
    }
}
