/*
 * Single-layout adapter for a list of strings that writes each item into the tv_thunder text view
 * of its row. Inflating and recycling rows are handled by SingleLayoutAdapter.
 */
package com.xp.im.ui.chat.adapter;

import android.content.Context;

import com.xp.im.R;
import com.xp.im.utils.adapter.SingleLayoutAdapter;
import com.xp.im.utils.adapter.ViewHolder;

import java.util.List;

public class ThunderStringAdapter extends SingleLayoutAdapter<String> {

  public ThunderStringAdapter(Context mContext, int itemLayoutId, List<String> mData) {
    super(mContext, itemLayoutId, mData);
  }

  @Override
  protected void bindItem(ViewHolder viewHolder, String item, int position) {
    viewHolder.setText2(R.id.tv_thunder, item);
  }
}
