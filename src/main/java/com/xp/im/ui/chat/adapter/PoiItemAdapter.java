/*
 * Binds a list of PoiItem locations with one selected row: the first row shows only its getAdName
 * text, the others show a title and an address built from province, city, getAdName and snippet.
 * The selected row gets an enabled iv_select, and the getters read name and address back from the
 * selected item.
 */
package com.xp.im.ui.chat.adapter;

import android.content.Context;

import com.amap.api.services.core.PoiItem;
import com.xp.im.R;
import com.xp.im.utils.adapter.SingleLayoutAdapter;
import com.xp.im.utils.adapter.ViewHolder;

import java.util.List;

/**
 * Poi位置信息
 */
public class PoiItemAdapter extends SingleLayoutAdapter<PoiItem> {

    /**
     * Must index data when the getters run; with an empty list, data.get throws
     * IndexOutOfBoundsException.
     */
    int selectedPosition = 0;//默认选中第一个

    public PoiItemAdapter(Context context, int layoutId, List<PoiItem> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, PoiItem item, int position) {
        //第一个显示所在位置
        holder.setVisible(R.id.tv_location, position == 0)
                .setVisible(R.id.tv_name, position != 0)
                .setVisible(R.id.tv_address, position != 0);
        if (position == 0) {
            holder.setText2(R.id.tv_location, item.getAdName());
        } else {
            holder.setText2(R.id.tv_name, item.getTitle())
                    .setText2(R.id.tv_address, item.getProvinceName() + item.getCityName() + item.getAdName() + item.getSnippet());
        }
        holder.setEnabled2(R.id.iv_select, (selectedPosition == position));
        holder.setOnClickListener2(R.id.rl_item, new PoiItemClickListener(this, position));
    }

    /**
     * Stores the index without refreshing; unlike PoiItemClickListener, the caller must call
     * notifyDataSetChanged to redraw the rows.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public String getSelectedName() {
        if (selectedPosition == 0) {
            return data.get(selectedPosition).getAdName();
        }
        return data.get(selectedPosition).getTitle();
    }

    /**
     * Position 0 has no address and returns an empty string; any other row returns its province,
     * city, getAdName and snippet joined with no separator.
     */
    public String getSelectedAddress() {
        if (selectedPosition == 0) {
            return "";
        }
        PoiItem item = data.get(selectedPosition);
        return item.getProvinceName() + item.getCityName() + item.getAdName() + item.getSnippet();
    }
}
