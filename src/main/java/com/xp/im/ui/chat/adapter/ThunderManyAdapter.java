/*
 * List adapter for rows of paired editable left and right fields, one row per
 * ThunderManySettingBean. Each bind fills both fields from the item and replaces the right field's
 * text watcher with a SettingTextWatcher tied to that position. The first bind of each position
 * also records its two EditTexts, so getLeftValues and getRightValues can read the typed text,
 * trimmed, in first-bind order.
 */
package com.xp.im.ui.chat.adapter;

import android.content.Context;
import android.widget.EditText;

import com.xp.im.R;
import com.xp.im.model.bean.ThunderManySettingBean;
import com.xp.im.utils.adapter.SingleLayoutAdapter;
import com.xp.im.utils.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ThunderManyAdapter extends SingleLayoutAdapter<ThunderManySettingBean> {
  private List<EditText> leftFields = new ArrayList<>();

  private List<EditText> rightFields = new ArrayList<>();

  private List<Integer> boundPositions = new ArrayList<>();

  public ThunderManyAdapter(Context mContext, int itemLayoutId, List<ThunderManySettingBean> mData) {
    super(mContext, itemLayoutId, mData);
  }

  @Override
  protected void bindItem(ViewHolder viewHolder, ThunderManySettingBean item, int position) {
    EditText rightField = (EditText) viewHolder.getView(R.id.et_right);
    // Detaches the old watcher before setText2, so writing the item's value into a recycled row
    // does not fire the previous position's watcher.
    ThunderManyEditAdapter.detachWatcher(rightField, R.id.et_right);
    viewHolder.setText2(R.id.et_left, item.getLeft()).setText2(R.id.et_right, item.getValue());
    ThunderManyEditAdapter.attachWatcher(rightField, R.id.et_right, new SettingTextWatcher(this, position, rightField));

    // Each position is registered only once, so a rebind does not add duplicate fields; the row's
    // text watcher is replaced on every bind.
    if (!boundPositions.contains(position)) {
      boundPositions.add(position);

      EditText left = (EditText) viewHolder.getView(R.id.et_left);
      leftFields.add(left);

      rightFields.add(rightField);
    }
  }

  /**
   * Clears both collected field lists, so the value getters return empty lists until fields are
   * added again. boundPositions keeps its entries.
   */
  public void hasItemViewDelegates() {
    leftFields.clear();
    rightFields.clear();
  }

  /**
   * The order follows the first bind, not the list position. For example, rows first bound as 2,
   * 0, 1 return their values in that order.
   */
  public List<String> getLeftValues() {
    List<String> leftValues = new ArrayList<>();
    if (leftFields != null) {
      for (EditText left : leftFields) {
        leftValues.add(left.getText().toString().trim());
      }
    }
    return leftValues;
  }

  public List<String> getRightValues() {
    List<String> rightValues = new ArrayList<>();
    if (rightFields != null) {
      for (EditText right : rightFields) {
        rightValues.add(right.getText().toString().trim());
      }
    }
    return rightValues;
  }
}
