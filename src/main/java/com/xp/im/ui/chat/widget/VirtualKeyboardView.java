package com.xp.im.ui.chat.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.xp.im.ui.chat.adapter.VirtualKeyboardAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Numeric keypad shown in place of the soft keyboard: a hide bar on top and a 3x4 key grid below.
 * Grid positions 0-8 are "1"-"9", 9 is "." (blank on the password keypad), 10 is "0" and 11 is
 * delete. Owners attach their own click handlers to {@link #getLayoutBack()} and
 * {@link #getGridView()}.
 */
public class VirtualKeyboardView extends LinearLayout {
    private final RelativeLayout layoutBack;
    private final GridView gridView;

    public VirtualKeyboardView(Context context) {
        this(context, null);
    }

    public VirtualKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#f2f2f2"));
        int density = (int) getResources().getDisplayMetrics().density;

        layoutBack = new RelativeLayout(context);
        ImageView arrow = new ImageView(context);
        arrow.setImageResource(android.R.drawable.arrow_down_float);
        RelativeLayout.LayoutParams arrowParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        arrowParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        layoutBack.addView(arrow, arrowParams);
        addView(layoutBack, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 36 * density));

        gridView = new GridView(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // All four rows are shown, also inside the pay popup's ScrollView.
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
            }
        };
        gridView.setNumColumns(3);
        gridView.setGravity(Gravity.CENTER);
        gridView.setHorizontalSpacing(density);
        gridView.setVerticalSpacing(density);
        addView(gridView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setKeys(".");
    }

    /**
     * Switches to the pay password keypad, whose position 9 is blank.
     */
    public void init() {
        setKeys("");
    }

    /**
     * Same as {@link #init()}.
     */
    public void setupKeys() {
        init();
    }

    private void setKeys(String ninthKey) {
        ArrayList<Map<String, String>> keys = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            Map<String, String> key = new HashMap<>();
            if (i < 10) {
                key.put("name", String.valueOf(i));
            } else if (i == 10) {
                key.put("name", ninthKey);
            } else if (i == 11) {
                key.put("name", "0");
            } else {
                key.put("name", "");
            }
            keys.add(key);
        }
        gridView.setAdapter(new VirtualKeyboardAdapter(getContext(), keys));
    }

    public RelativeLayout getLayoutBack() {
        return layoutBack;
    }

    public GridView getGridView() {
        return gridView;
    }
}
