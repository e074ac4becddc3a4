/*
 * Binds a list of numbered rows, each with a left and a right input, and collects those inputs so
 * the caller can read every entered value at once. Each bind removes the text watchers tagged on
 * the row's inputs, fills the inputs from the item, then tags and attaches new position-bound
 * watchers through ThunderManyEditAdapter's helpers. Inputs join the two lists when a position is
 * first bound, so getLeftValues and getRightValues return values in first-bind order.
 */
package com.xp.im.ui.chat.adapter;

import android.content.Context;
import android.widget.EditText;

import com.xp.im.R;
import com.xp.im.model.bean.BeanGameLuckRuleSetting;
import com.xp.im.utils.adapter.SingleLayoutAdapter;
import com.xp.im.utils.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 幸运玩法
 */
public class LuckRuleAdapter extends SingleLayoutAdapter<BeanGameLuckRuleSetting> {

    private List<EditText> leftEdits = new ArrayList<>();
    private List<EditText> rightEdits = new ArrayList<>();
    private List<Integer> boundPositions = new ArrayList<>();

    public LuckRuleAdapter(Context context, int layoutResId, List<BeanGameLuckRuleSetting> datas) {
        super(context, layoutResId, datas);
    }


    @Override
    protected void convert(ViewHolder holder, BeanGameLuckRuleSetting item, int postion) {
        EditText et_left = (EditText) holder.getView(R.id.et_left);
        EditText et_right = (EditText) holder.getView(R.id.et_right);
        // Detaching before setText2 keeps the text set for this bind from reaching the watchers of
        // the view's previous bind.
        ThunderManyEditAdapter.detachWatcher(et_left, R.id.et_left);
        ThunderManyEditAdapter.detachWatcher(et_right, R.id.et_right);

        // The title counts from one, so position 0 gets the number 1 in tv_left_title.
        holder.setText2(R.id.et_left, item.getLeft())
                .setText2(R.id.et_right, item.getValue())
                .setText2(R.id.tv_left_title, String.format("奖项%s：", postion + 1));

        // Watchers hold their position so each field writes to its own data item; they are
        // replaced on every bind.
        ThunderManyEditAdapter.attachWatcher(et_left, R.id.et_left, new LuckRuleLeftWatcher(this, postion, et_left));
        ThunderManyEditAdapter.attachWatcher(et_right, R.id.et_right, new LuckRuleRightWatcher(this, postion, et_right));
        if (!boundPositions.contains(postion)) {
            boundPositions.add(postion);
            // A recycled view already collected for another position is not added again, so the
            // view lists can be shorter than boundPositions.
            if (!leftEdits.contains(et_left)) {
                leftEdits.add(et_left);
            }
            if (!rightEdits.contains(et_right)) {
                rightEdits.add(et_right);
            }
        }
    }


    public void clearEditTexts() {
        leftEdits.clear();
        rightEdits.clear();
    }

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
