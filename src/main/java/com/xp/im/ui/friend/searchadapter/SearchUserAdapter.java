/*
 * Binds each user search result to a row with an avatar, a display name and the formatted
 * username, and attaches a SearchUserClickListener to each row.
 */
package com.xp.im.ui.friend.searchadapter;

import android.app.Activity;
import android.text.TextUtils;

import com.bumptech.glide.RequestManager;
import com.xp.im.R;
import com.xp.im.model.bean.SearchUserBean;
import com.xp.im.utils.adapter.SingleLayoutAdapter;
import com.xp.im.utils.adapter.ViewHolder;

import java.util.List;

public class SearchUserAdapter extends SingleLayoutAdapter<SearchUserBean> {

    private RequestManager glide;

    /**
     * The RequestManager is supplied by the caller, unlike the group adapter, which builds its
     * own.
     */
    public SearchUserAdapter(Activity context, int layoutId, List<SearchUserBean> datas, RequestManager glide) {
        super(context, layoutId, datas);
        this.glide = glide;
    }

    @Override
    protected void convert(ViewHolder holder, final SearchUserBean bean, int position) {
        // With no picture path, the default avatar resource is shown and no load is started.
        if (TextUtils.isEmpty(bean.getPic())){
            holder.setImageResIfPositive(R.id.iv_avatar,R.mipmap.app_avatar_usr_default);
        }else {
            holder.loadAvatarByPosition(glide,R.id.iv_avatar,bean.getPic());
        }
        // The nickname is shown when it is non-empty; otherwise the username is shown.
        holder.setText2(R.id.tv_name, TextUtils.isEmpty(bean.getNickName())?bean.getUsername():bean.getNickName())
                .setText2(R.id.tv_dim_num,String.format(context.getString(R.string.find_result_item_name),bean.getUsername()));

        holder.setOnClickListener2(R.id.rl_item, new SearchUserClickListener(this, bean));

    }

}
