/*
 * Binds GameTipsBean items to one row layout through SingleLayoutAdapter, but convert sets no
 * views, so every row is left exactly as the base adapter produces it.
 */
package com.xp.im.ui.chat.adapter;

import android.content.Context;

import com.xp.im.model.bean.GameTipsBean;
import com.xp.im.utils.adapter.SingleLayoutAdapter;
import com.xp.im.utils.adapter.ViewHolder;

import java.util.List;

public class GameTipsAdapter extends SingleLayoutAdapter<GameTipsBean> {

    public GameTipsAdapter(Context context, int layoutId, List<GameTipsBean> datas) {
        super(context, layoutId, datas);
        
    }

    @Override
    protected void convert(ViewHolder holder, GameTipsBean gameTipsBean, int position) {

    }

}
