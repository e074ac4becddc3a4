/*
 * Binds an editable list of left/right value pairs whose last row is an add button instead of
 * inputs. Add and delete clicks are wired to actionListener on every bind, while the row's inputs
 * are recorded, and text watchers attached to them, only on the first bind of each position.
 * getLeftValues and getRightValues read the recorded inputs in that first-bind order;
 * DeleteRowClickListener trims the lists before a delete, and clearEditTexts resets them.
 */
package com.xp.im.ui.chat.adapter;

import android.content.Context;
import android.widget.EditText;

import com.xp.im.R;
import com.xp.im.model.bean.ThunderManySettingBean;
import com.xp.im.utils.LogUtils;
import com.xp.im.utils.adapter.SingleLayoutAdapter;
import com.xp.im.utils.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ThunderManySettingAdapter extends SingleLayoutAdapter<ThunderManySettingBean> {

    /**
     * Parallel lists: entry i of each belongs to the same first-bound position, which
     * DeleteRowClickListener relies on when it removes one index from all three.
     */
    List<EditText> leftEdits = new ArrayList<>();
    List<EditText> rightEdits = new ArrayList<>();
    List<Integer> boundPositions = new ArrayList<>();

    public ThunderManySettingAdapter(Context context, int layoutResId, List<ThunderManySettingBean> datas) {
        super(context, layoutResId, datas);
    }

    OnThunderSettingActionListener actionListener;

    public void setActionListener(OnThunderSettingActionListener listener) {
        this.actionListener = listener;
    }

    @Override
    protected void convert(ViewHolder holder, ThunderManySettingBean item, final int position) {

        // For example, with three items positions 0 and 1 show inputs and position 2 shows only
        // tv_add.
        if (position == getCount() - 1) {
            holder.setVisible(R.id.et_left, false)
                    .setVisible(R.id.et_right, false)
                    .setVisible(R.id.tv_add, true);
        } else {
            holder.setVisible(R.id.et_left, true)
                    .setVisible(R.id.et_right, true)
                    .setVisible(R.id.tv_add, false);
            holder.setText2(R.id.et_left, item.getLeft())
                    .setText2(R.id.et_right, item.getValue());

        }
        LogUtils.logDebug("left: " + item.getLeft() + "  right: " + item.getValue() + "   posi: " + position);
        holder.setOnClickListener2(R.id.tv_add, new AddRowClickListener(this));
        holder.setOnClickListener2(R.id.iv_delete, new DeleteRowClickListener(this, position));
        // Watchers are added once per position and are neither tagged nor removed, so each keeps
        // the position it was created with.
        if (!boundPositions.contains(position)) {
            boundPositions.add(position);
            EditText et_left = (EditText) holder.getView(R.id.et_left);
            leftEdits.add(et_left);
            et_left.addTextChangedListener(new LeftValueWatcher(this, position, et_left));
            EditText et_right = (EditText) holder.getView(R.id.et_right);
            rightEdits.add(et_right);
            et_right.addTextChangedListener(new RightValueWatcher(this, position, et_right));
        }
    }

    public interface OnThunderSettingActionListener {
        void onAddClick();

        void onDeleteClick(int position);
    }

    /**
     * boundPositions is cleared too, so the next bind of each position collects its views again.
     */
    public void clearEditTexts() {
        leftEdits.clear();
        rightEdits.clear();
        boundPositions.clear();
    }

    /**
     * Trimmed texts in first-bind order minus the last entry, taken as the add row; with nothing
     * recorded, remove(-1) throws IndexOutOfBoundsException.
     */
    public List<String> getLeftValues() {
        List<String> values = new ArrayList<>();
        if (leftEdits != null) {
            for (EditText text : leftEdits) {
                values.add(text.getText().toString().trim());
            }
            // 最后一行是添加按钮
            values.remove(values.size() - 1);
        }
        return values;
    }

    public List<String> getRightValues() {
        List<String> values = new ArrayList<>();
        if (rightEdits != null) {
            for (EditText text : rightEdits) {
                values.add(text.getText().toString().trim());
            }
            // 最后一行是添加按钮
            values.remove(values.size() - 1);
        }
        return values;
    }
}
