/*
 * Binds a recommended-friend row with the nickname and an avatar loaded into iv_avatar through
 * GlideImageLoader.loadAvatar. The load uses a Glide request manager tied to the adapter's
 * context. Tapping the row hands the record to RecommendClickListener, which opens the friend's
 * detail screen.
 */
package com.xp.im.ui.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.xp.im.R;
import com.xp.im.model.bean.RecommendListBean;
import com.xp.im.utils.GlideImageLoader;
import com.xp.im.utils.adapter.SingleLayoutAdapter;
import com.xp.im.utils.adapter.ViewHolder;

import java.util.List;

/**
 * 推荐好友适配器
 */
public class RecommendAdapter extends SingleLayoutAdapter<RecommendListBean.ResultBean> {

    private Context mContext;

    public RecommendAdapter(Context context, int layoutId, List<RecommendListBean.ResultBean> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, RecommendListBean.ResultBean result, int position) {
        holder.setText2(R.id.tv_title, result.getNickName());
        // The cast requires iv_avatar in the row layout to be an ImageView.
        GlideImageLoader.loadAvatar(com.bumptech.glide.Glide.with(mContext), result.getPic(), (ImageView) holder.getView(R.id.iv_avatar));

        holder.setOnClickListener2(R.id.rl_item, new RecommendClickListener(this, result));
    }

}
