/*
 * Grid adapter for an on-screen number keypad, fed by maps whose "name" entry holds each key's
 * label. getView recycles rows through KeyViewHolder and styles each key by position. Position 9
 * is a text key with its own background, and 11 hides the text to show the delete layout. Every
 * other position is a regular text key.
 */
package com.xp.im.ui.chat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xp.im.R;

import java.util.ArrayList;
import java.util.Map;

/**
 * 虚拟数字键盘
 */

public class VirtualKeyboardAdapter extends BaseAdapter {
    /**
     * The delete key appears only when the list has at least 12 entries, since position 11 is its
     * slot.
     */
    private ArrayList<Map<String, String>> items;
    private Context context;

    public VirtualKeyboardAdapter(Context context, ArrayList<Map<String, String>> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int paramInt) {
        return items.get(paramInt);
    }

    @Override
    public long getItemId(int paramInt) {
        return paramInt;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        KeyViewHolder holder;
        // A row is inflated only when no recycled view is given. The holder is kept as the view's
        // tag, so later binds skip findViewById.
        if (null == convertView) {
            convertView = View.inflate(this.context, R.layout.grid_item_virtual_keyboard, null);
            holder = new KeyViewHolder();
            holder.keyText = (TextView) convertView.findViewById(R.id.btn_keys);
            holder.deleteLayout = (RelativeLayout) convertView.findViewById(R.id.imgDelete);
            convertView.setTag(holder);
        } else {
            holder = (KeyViewHolder) convertView.getTag();
        }
        // Each branch sets both views' visibility and the background, because a recycled view may
        // still carry the state of another key kind.
        if (position == 9) {
            holder.deleteLayout.setVisibility(View.INVISIBLE);
            holder.keyText.setVisibility(View.VISIBLE);
            holder.keyText.setText(this.items.get(position).get("name"));
            holder.keyText.setBackgroundResource(R.drawable.selector_virtual_keyboard_gird_item_spot_delete);
        } else {
            if (position == 11) {
                // Position 11 never reads its map, so any "name" there is not shown.
                holder.keyText.setBackgroundResource(R.mipmap.keyboard_delete_img);
                holder.deleteLayout.setVisibility(View.VISIBLE);
                holder.keyText.setVisibility(View.INVISIBLE);
            } else {
                holder.deleteLayout.setVisibility(View.INVISIBLE);
                holder.keyText.setVisibility(View.VISIBLE);
                holder.keyText.setText(this.items.get(position).get("name"));
                holder.keyText.setBackgroundResource(R.drawable.selector_virtual_keyboard_gird_item);
            }
        }
        return convertView;
    }

    public final class KeyViewHolder {
        public TextView keyText;
        public RelativeLayout deleteLayout;
    }
}
