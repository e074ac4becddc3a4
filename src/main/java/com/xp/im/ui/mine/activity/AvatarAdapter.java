/*
 * Binds a list of drawable resource ids into SelectAvatarActivity's avatar list with one layout
 * per item. Each item gets a click listener that holds its position and resource id.
 */
package com.xp.im.ui.mine.activity;

import android.content.Context;

import com.xp.im.R;
import com.xp.im.utils.adapter.SingleLayoutAdapter;
import com.xp.im.utils.adapter.ViewHolder;

import java.util.List;

class AvatarAdapter extends SingleLayoutAdapter<Integer> {
    final SelectAvatarActivity activity;

    AvatarAdapter(SelectAvatarActivity activity, Context context, int layoutId, List data) {
        super(context, layoutId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, Integer avatar, int position) {
        holder.setImageResIfPositive(R.id.iv_avatar, avatar);
        // Each bind creates a new listener that captures this position, so the first cell
        // (position 0) behaves differently from the rest in AvatarClickListener.
        holder.setOnClickListener2(R.id.iv_avatar, new AvatarClickListener(this, position, avatar));
    }
}
