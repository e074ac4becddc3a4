package com.xp.im.utils.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView/GridView adapter whose rows all use one layout. The list passed in is kept by
 * reference, so changes made by the caller show after a notify. Subclasses bind a row in
 * {@link #convert} (or {@link #bindItem}).
 */
public abstract class SingleLayoutAdapter<T> extends BaseAdapter {
    public Context context;
    public List<T> data;
    protected final int layoutId;

    public SingleLayoutAdapter(Context context, int layoutId, List<T> list) {
        this.context = context;
        this.layoutId = layoutId;
        this.data = list == null ? new ArrayList<T>() : list;
    }

    /**
     * Shows the given list (kept by reference) and redraws.
     */
    public void setData(List<T> list) {
        this.data = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    public void updateData(List<T> list) {
        setData(list);
    }

    public void refreshData(List<T> list) {
        setData(list);
    }

    public void replaceData(List<T> list) {
        setData(list);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, layoutId, position);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    /**
     * Binds one row; by default hands over to {@link #bindItem}.
     */
    protected void convert(ViewHolder holder, T item, int position) {
        bindItem(holder, item, position);
    }

    protected void bindItem(ViewHolder holder, T item, int position) {
    }
}
