/*
 * Binds friend and group rows for choosing a target: the name with the search keyword highlighted,
 * a checkbox that reflects selectedJids, an avatar loaded through Glide, and a row click passed to
 * onItemClickListener. State set by setKeyword, setSelectMode and setSelectedJids is read on each
 * bind, so it only shows once rows are rebound; the last two setters trigger that rebind
 * themselves.
 */
package com.xp.im.ui.chat.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.xp.im.R;
import com.xp.im.model.bean.SendFriendBean;
import com.xp.im.utils.GlideImageLoader;
import com.xp.im.utils.adapter.SingleLayoutAdapter;
import com.xp.im.utils.adapter.ViewHolder;

import java.util.List;

/**
 * 选择好友/群聊
 */
public class SendFriendAdapter extends SingleLayoutAdapter<SendFriendBean> {

    /**
     * Created from the activity passed in, so Glide ties its loads to that activity's lifecycle.
     */
    private RequestManager requestManager;

    private String keyword;                // 界面搜索关键字
    private boolean selectMode;                // 是否当前是选择模式
    private List<String> selectedJids;            // 已选择对象

    OnSendFriendClickListener onItemClickListener;//item初始点击事件

    public SendFriendAdapter(Activity context, int layoutId, List<SendFriendBean> data, String keyword) {
        super(context, layoutId, data);
        this.requestManager = Glide.with(context);
        this.keyword = keyword;
    }

    @Override
    protected void convert(ViewHolder holder, SendFriendBean item, int position) {
        // A null name becomes an empty string, so the span and the text view get a non-null value.
        SpannableString spannableString = new SpannableString(item.getName() == null ? "" : item.getName());
        if (!TextUtils.isEmpty(item.getName()) && !TextUtils.isEmpty(keyword)) {
            // Only the first, case-sensitive match is colored; for example, name "Alice Li" with
            // keyword "Li" colors indices 6 to 8.
            if (item.getName().contains(this.keyword)) {
                int index = item.getName().indexOf(this.keyword);
                int end = index + keyword.length();
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#28d0d8")), index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        holder.setSpannableText(R.id.tv_name, spannableString)
                .setVisible(R.id.cb_select_delete, !selectMode);
        // With selectedJids null the checked state is not set, so a reused row keeps its previous
        // check.
        if (selectedJids != null) {
            holder.setChecked2(R.id.cb_select_delete, selectedJids.contains(item.getJid()));
        }
        if ("groupchat".equals(item.getChatType())) {
            GlideImageLoader.loadGroupAvatar(requestManager, item.getAvatar(), (ImageView) holder.getView(R.id.iv_avatar));
        } else {
            GlideImageLoader.loadAvatarNoCache(requestManager, item.getAvatar(), (ImageView) holder.getView(R.id.iv_avatar));
        }
        holder.setOnClickListener2(R.id.rl_item, new SendFriendItemClickListener(this, item));
    }

    /**
     * Does not refresh the list; the new keyword applies from the next bind.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setSelectMode(boolean eidtMode) {
        this.selectMode = eidtMode;
        notifyDataSetChanged();
    }

    public void setSelectedJids(List<String> selectedJids) {
        this.selectedJids = selectedJids;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnSendFriendClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnSendFriendClickListener {
        void onItemClick(SendFriendBean item);
    }
}
