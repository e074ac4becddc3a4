/*
 * Binds each group search result to a row showing the group picture, name and formatted group
 * number. Each row gets a SearchGroupClickListener that fetches the group's details.
 */
package com.xp.im.ui.friend.searchadapter;

import android.app.Activity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.xp.im.R;
import com.xp.im.model.bean.SearchGroupBean;
import com.xp.im.utils.adapter.SingleLayoutAdapter;
import com.xp.im.utils.adapter.ViewHolder;

import java.util.List;

public class SearchGroupAdapter extends SingleLayoutAdapter<SearchGroupBean> {

    private RequestManager glide;

    public SearchGroupAdapter(Activity context, int layoutId, List<SearchGroupBean> datas) {
        super(context, layoutId, datas);
        // One RequestManager per adapter, tied to the activity passed in, serves every row's image
        // load.
        this.glide = Glide.with(context);
    }

    @Override
    protected void convert(ViewHolder holder, SearchGroupBean bean, int position) {
        holder.loadGroupImg(glide,bean.getRoomPic(),R.id.iv_avatar)
                .setText2(R.id.tv_name,bean.getNaturalName())
                .setText2(R.id.tv_group_num,String.format(context.getString(R.string.search_result_item_name),bean.getRoomMark()));

        // A new listener is made on every bind, so it holds this row's bean even when the view is
        // recycled.
        holder.setOnClickListener2(R.id.rl_item, new SearchGroupClickListener(this, bean));
    }
}
