/*
 * RecyclerView adapter that shows one avatar per SendFriendBean in the given list and reads the
 * list live for its size and positions. onCreateViewHolder and onBindViewHolder delegate to
 * inflateViewHolder and bindItem. These inflate item_selected_more, load a single or group avatar
 * with Glide according to the chat type, and attach a SelectMoreItemClickListener that carries the
 * position.
 */
package com.xp.im.ui.chat.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.xp.im.R;
import com.xp.im.model.bean.SendFriendBean;
import com.xp.im.utils.GlideImageLoader;

import java.util.List;

public class SendFriendSelectMoreAdapter extends RecyclerView.Adapter {
  private LayoutInflater inflater;

  private Activity context;

  /**
   * Holds the caller's list by reference, so changes to it appear once the adapter is notified.
   */
  private List<SendFriendBean> items;

  public SendFriendSelectMoreAdapter(Activity context, List<SendFriendBean> items) {
    inflater = LayoutInflater.from(context);

    this.context = context;
    this.items = items;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return inflateViewHolder(parent, viewType);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindItem((ViewHolder) holder, position);
  }

  public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
    View itemView = inflater.inflate(R.layout.item_selected_more, parent, false);
    ViewHolder holder = new ViewHolder(itemView);
    holder.avatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
    return holder;
  }

  public void bindItem(ViewHolder holder, int position) {
    // Only chat type "chat" uses the single avatar loader. Any other type, including null, goes to
    // the group loader.
    if ("chat".equals(items.get(position).getChatType())) {
      GlideImageLoader.loadAvatar(Glide.with(context), items.get(position).getAvatar(), holder.avatar);
    } else {
      GlideImageLoader.loadGroupAvatar(Glide.with(context), items.get(position).getAvatar(), holder.avatar);
    }

    // The position is fixed when the row is bound. A rebind after the list changes gives the
    // listener the new position.
    holder.avatar.setOnClickListener(new SelectMoreItemClickListener(this, position));
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    ImageView avatar;

    public ViewHolder(View itemView) {
      super(itemView);
    }
  }
}
