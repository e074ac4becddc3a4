/*
 * Binds rows of a tv_left label and an et_right input, records each position's input on its first
 * bind, and returns the entered values padded to at least six entries. Each recorded input gets
 * one ThunderSixRowSimpleWatcher given the adapter.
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

/**
 * 六行单输入
 */
public class ThunderSixRowSimpleAdapter extends SingleLayoutAdapter<ThunderManySettingBean> {


    private List<EditText> editTexts = new ArrayList<>();
    private List<Integer> boundPositions = new ArrayList<>();

    public ThunderSixRowSimpleAdapter(Context context, int layoutResId, List<ThunderManySettingBean> datas) {
        super(context, layoutResId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ThunderManySettingBean item, int postion) {

        holder.setText2(R.id.tv_left, item.getLeft())
                .setText2(R.id.et_right, item.getValue());
        // Checked per position, so rebinding a position adds neither its input nor a watcher
        // again.
        if (!boundPositions.contains(postion)) {
            boundPositions.add(postion);
            EditText et_right = (EditText) holder.getView(R.id.et_right);
            editTexts.add(et_right);
            et_right.addTextChangedListener(new ThunderSixRowSimpleWatcher(this));
        }
    }

    public void clearEditTexts() {
        editTexts.clear();
    }

    /**
     * Trimmed texts in first-bind order, then empty strings up to six: four recorded inputs give
     * four values plus two "", while more than six are all kept.
     */
    public List<String> getValues() {
        List<String> values = new ArrayList<>();
        if (editTexts != null) {
            for (EditText text : editTexts) {
                values.add(text.getText().toString().trim());
            }
            while (values.size() < 6) {
                values.add("");
            }
        }
        return values;
    }
}
