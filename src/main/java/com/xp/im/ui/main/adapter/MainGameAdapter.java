/*
 * Binds game tiles, each with an image from the bean's resource id and a title. Each tile gets a
 * ComingSoonClickListener that holds its position. The listener uses that position to decide
 * whether to show the coming-soon toast.
 */
package com.xp.im.ui.main.adapter;

import android.content.Context;

import com.xp.im.R;
import com.xp.im.model.bean.BeanMainGame;
import com.xp.im.utils.adapter.SingleLayoutAdapter;
import com.xp.im.utils.adapter.ViewHolder;

import java.util.List;

public class MainGameAdapter extends SingleLayoutAdapter<BeanMainGame> {
    public MainGameAdapter(Context context, int layoutId, List<BeanMainGame> mDatas) {
        super(context, layoutId, mDatas);
    }

    @Override
    protected void convert(ViewHolder holder, BeanMainGame beanMainGame, final int position) {
        holder.setImageResIfPositive(R.id.iv_img, beanMainGame.getResId())
                .setText2(R.id.tv_title, beanMainGame.getTitle());

        holder.setOnClickListener2(R.id.rl_item, new ComingSoonClickListener(this, position));
    }
}
