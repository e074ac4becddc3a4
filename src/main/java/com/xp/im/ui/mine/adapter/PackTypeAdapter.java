/*
 * Lists red-packet record types. Each row's label is the type's string resource id, passed to
 * setTextIfPositive. A tap goes to PackTypeClickListener, which opens the record list for that
 * same id.
 */
package com.xp.im.ui.mine.adapter;

import android.content.Context;

import com.xp.im.R;
import com.xp.im.model.bean.PackTypeBean;
import com.xp.im.utils.adapter.SingleLayoutAdapter;
import com.xp.im.utils.adapter.ViewHolder;

import java.util.List;

/**
 * 按类型查看列表
 */
public class PackTypeAdapter extends SingleLayoutAdapter<PackTypeBean> {

    public PackTypeAdapter(Context context, int layoutId, List<PackTypeBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, PackTypeBean result, int position) {
        holder.setTextIfPositive(R.id.tv_type_name, result.getTypeNameResId());
        holder.setOnClickListener2(R.id.rl_item, new PackTypeClickListener(this, result));
    }

}
