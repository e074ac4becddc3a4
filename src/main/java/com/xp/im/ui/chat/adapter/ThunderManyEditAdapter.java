/*
 * Binds an editable list of left/right value pairs whose last row is an add button instead of
 * inputs. Each bind removes the watchers tagged on the row's inputs, fills them from the item,
 * wires add and delete clicks to actionListener, records the inputs the first time a position is
 * bound, and attaches fresh watchers that write edits back to the data item at that position.
 * getLeftValues and getRightValues read the recorded inputs in first-bind order, and
 * ThunderManyDeleteClickListener trims the recorded lists before a delete.
 */
package com.xp.im.ui.chat.adapter;

import android.content.Context;
import android.text.TextWatcher;
import android.widget.EditText;

import com.xp.im.R;
import com.xp.im.model.bean.ThunderManySettingBean;
import com.xp.im.utils.LogUtils;
import com.xp.im.utils.adapter.SingleLayoutAdapter;
import com.xp.im.utils.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ThunderManyEditAdapter extends SingleLayoutAdapter<ThunderManySettingBean> {

    /**
     * The three lists run in parallel: entry i of each belongs to the same bound position, which
     * lets the delete listener remove one index from all of them.
     */
    List<EditText> leftEdits = new ArrayList<>();
    List<EditText> rightEdits = new ArrayList<>();
    List<Integer> boundPositions = new ArrayList<>();

    public ThunderManyEditAdapter(Context context, int layoutResId, List<ThunderManySettingBean> datas) {
        super(context, layoutResId, datas);
    }

    OnThunderManyActionListener actionListener;

    public void setActionListener(OnThunderManyActionListener listener) {
        this.actionListener = listener;
    }

    @Override
    protected void convert(ViewHolder holder, ThunderManySettingBean item, final int position) {

        EditText et_left = (EditText) holder.getView(R.id.et_left);
        EditText et_right = (EditText) holder.getView(R.id.et_right);
        // Drop the watchers from this view's previous bind before its text is replaced.
        detachWatcher(et_left, R.id.et_left);
        detachWatcher(et_right, R.id.et_right);
        // With four items, positions 0 to 2 show inputs and position 3 shows only tv_add; its item
        // text is not loaded.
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
        holder.setOnClickListener2(R.id.tv_add, new ThunderManyAddClickListener(this));
        holder.setOnClickListener2(R.id.iv_delete, new ThunderManyDeleteClickListener(this, position));
        if (!boundPositions.contains(position)) {
            boundPositions.add(position);
            leftEdits.add(et_left);
            rightEdits.add(et_right);
        }
        // Attached after setText2, so filling the inputs for this bind does not write back into
        // data.
        attachWatcher(et_left, R.id.et_left, new ThunderManyLeftWatcher(this, position, et_left));
        attachWatcher(et_right, R.id.et_right, new ThunderManyRightWatcher(this, position, et_right));
    }

    static void detachWatcher(EditText editText, int key) {
        Object old = editText.getTag(key);
        if (old instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) old);
        }
    }

    /**
     * The tag lets the next detachWatcher find this watcher; View.setTag(int, Object) needs the
     * key to be a resource id, which the R.id keys are.
     */
    static void attachWatcher(EditText editText, int key, TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
        editText.setTag(key, watcher);
    }

    public interface OnThunderManyActionListener {
        void onAddClick();

        void onDeleteClick(int position);
    }

    /**
     * Also clears boundPositions, so the next bind collects the views again.
     */
    public void clearEditTexts() {
        leftEdits.clear();
        rightEdits.clear();
        boundPositions.clear();
    }

    /**
     * Returns trimmed texts in first-bind order, dropping the last one as the add row; with
     * nothing recorded, remove(-1) throws IndexOutOfBoundsException.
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
