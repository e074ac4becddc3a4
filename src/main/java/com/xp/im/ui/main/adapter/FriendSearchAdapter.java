/*
 * Binds friend search results. Each row shows the avatar and the name, with the first occurrence
 * of the current keyword colored, and a tap opens that friend's detail page. setKeyword only
 * updates the field; rows pick up the new keyword the next time they are bound.
 */
package com.xp.im.ui.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.xp.im.R;
import com.xp.im.model.db.FriendDb;
import com.xp.im.utils.adapter.SingleLayoutAdapter;
import com.xp.im.utils.adapter.ViewHolder;

import java.util.List;

public class FriendSearchAdapter extends SingleLayoutAdapter<FriendDb> {
    private RequestManager glideManager;
    private String keyword;
    /**
     * Package-private so FriendItemClickListener can start the detail activity from it.
     */
    Context context6;

    public FriendSearchAdapter(Activity context, int layoutId, List<FriendDb> mDatas, String keyword) {
        super(context, layoutId, mDatas);
        this.context6 = context;
        this.keyword = keyword;
        glideManager = Glide.with(context);
    }

    @Override
    protected void convert(ViewHolder holder, FriendDb friend, int position) {
        // A null name becomes empty text, so the spannable always wraps a string.
        SpannableString s = new SpannableString(friend.getName() == null ? "" : friend.getName());
        if (!TextUtils.isEmpty(friend.getName()) && !TextUtils.isEmpty(keyword)) {
            // Only the first match is colored, and matching is case-sensitive. For example, name
            // "abcab" with keyword "ab" colors indexes 0 up to, but not including, 2.
            if (friend.getName().contains(keyword)) {
                int start = friend.getName().indexOf(keyword);
                int end = start + keyword.length();
                s.setSpan(new ForegroundColorSpan(Color.parseColor("#28d0d8")),
                        start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        holder.loadAvatarByPosition(glideManager, R.id.iv_avatar, friend.getAvatarPath())
                .setSpannableText(R.id.tv_name, s);

        holder.setOnClickListener2(R.id.rl_item, new FriendItemClickListener(this, friend));
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

}
