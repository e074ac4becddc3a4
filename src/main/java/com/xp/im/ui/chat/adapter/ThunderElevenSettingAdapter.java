/*
 * Binds each ThunderManySettingBean to a label and an editable rate field, and attaches an
 * ElevenRateTextWatcher the first time a position is bound. The adapter keeps those fields so that
 * getValues can read their current text back as trimmed strings, padded with empty strings to
 * eleven entries.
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

public class ThunderElevenSettingAdapter extends SingleLayoutAdapter<ThunderManySettingBean> {

    /**
     * Holds the fields in the order their positions were first bound, which is not always position
     * order.
     */
    private List<EditText> editTexts = new ArrayList<>();
    /**
     * Holds the positions that already have a watcher. convert checks it so that rebinding a
     * position adds no second watcher and no second field.
     */
    private List<Integer> lists = new ArrayList<>();
    public ThunderElevenSettingAdapter(Context context, int layoutId, List<ThunderManySettingBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ThunderManySettingBean thunderManySettingBean, int position) {
        holder.setText(R.id.tv_left,thunderManySettingBean.getLeft())
                .setText(R.id.et_right,thunderManySettingBean.getValue());
        if(!lists.contains(position)) {
            lists.add(position);
            EditText et = (EditText) holder.getView(R.id.et_right);
            editTexts.add(et);
            et.addTextChangedListener(new ElevenRateTextWatcher(this));
        }
    }

    /**
     * 清空已记录的输入框
     */
    public void hasItemViewDelegates() {
        // Only the fields are dropped. lists keeps its positions, so convert does not record those
        // positions again.
        editTexts.clear();
    }

    public List<String> getValues(){
        List<String>values=new ArrayList<>();
        if(editTexts!=null){
            for (EditText et:editTexts){
                String sValue = et.getText().toString().trim();
                values.add(sValue);
            }
            // With four recorded fields, seven empty strings are appended. With more than eleven,
            // nothing is removed.
            while (values.size() < 11) {
                values.add("");
            }
        }
        return values;
    }
}
