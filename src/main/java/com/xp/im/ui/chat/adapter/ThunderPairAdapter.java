/*
 * Binds left/right value pairs and records each position's two inputs on its first bind, so
 * getLeftValues and getRightValues can read every entered value at once in that first-bind order.
 * Only the right input gets a watcher, a ThunderPairRightWatcher given the adapter, added once per
 * position.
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

public class ThunderPairAdapter extends SingleLayoutAdapter<ThunderManySettingBean> {

    private List<EditText> leftEdits = new ArrayList<>();
    private List<EditText> rightEdits = new ArrayList<>();
    private List<Integer> boundPositions = new ArrayList<>();

    public ThunderPairAdapter(Context context, int layoutResId, List<ThunderManySettingBean> datas) {
        super(context, layoutResId, datas);
    }


    @Override
    protected void convert(ViewHolder holder, ThunderManySettingBean item, int postion) {
        holder.setText2(R.id.et_left, item.getLeft())
                .setText2(R.id.et_right, item.getValue());

        // The guard keeps a rebound position from adding its inputs or a second watcher.
        if (!boundPositions.contains(postion)) {
            boundPositions.add(postion);
            EditText et_left = (EditText) holder.getView(R.id.et_left);
            leftEdits.add(et_left);
            EditText et_right = (EditText) holder.getView(R.id.et_right);
            rightEdits.add(et_right);
            et_right.addTextChangedListener(new ThunderPairRightWatcher(this));
        }
    }

    /**
     * Empties both input lists that the getters read.
     */
    public void clearEditTexts() {
        leftEdits.clear();
        rightEdits.clear();
    }

    /**
     * No entry is dropped here, unlike the add-row adapters; three recorded rows give three
     * values.
     */
    public List<String> getLeftValues() {
        List<String> values = new ArrayList<>();
        if (leftEdits != null) {
            for (EditText text : leftEdits) {
                values.add(text.getText().toString().trim());
            }
        }
        return values;
    }

    public List<String> getRightValues() {
        List<String> values = new ArrayList<>();
        if (rightEdits != null) {
            for (EditText text : rightEdits) {
                values.add(text.getText().toString().trim());
            }
        }
        return values;
    }
}
