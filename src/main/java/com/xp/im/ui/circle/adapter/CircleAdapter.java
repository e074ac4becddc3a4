/*
 * Adapts CircleBean rows to a single layout; convert binds no bean data and only gives each row's
 * ll_item a click listener that toasts through ItemClickListener.
 */
package com.xp.im.ui.circle.adapter;

import android.content.Context;

import com.xp.im.R;
import com.xp.im.model.bean.CircleBean;
import com.xp.im.utils.adapter.SingleLayoutAdapter;
import com.xp.im.utils.adapter.ViewHolder;

import java.util.List;

public class CircleAdapter extends SingleLayoutAdapter<CircleBean> {

    public CircleAdapter(Context context, int layoutId, List<CircleBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, CircleBean circleBean, int position) {
        // A new listener is created on every convert call, including for reused rows.
        holder.setOnClickListener2(R.id.ll_item, new ItemClickListener(this));
    }
}
