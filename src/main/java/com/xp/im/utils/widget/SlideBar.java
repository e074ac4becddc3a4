/*
 * Draws a column of index letters and tracks a finger over it. onDraw splits the height into one
 * equal row for each entry and paints the chosen one in a highlight colour. dispatchTouchEvent
 * maps the touch y to a row, reports each change of letter to the listener and mirrors it in the
 * overlay. Lifting or cancelling calls reset, which clears the choice, the background and the
 * overlay.
 */
package com.xp.im.utils.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Vertical letter index ("↑", A-Z, "#") at the side of a contact list. Touching or dragging over it
 * reports the letter under the finger to the listener and shows it in the optional overlay
 * TextView until the finger is lifted.
 */
public class SlideBar extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    /**
     * There are 28 entries, and the row height and touch mapping both divide by this count.
     */
    public static final String[] LETTERS = {"↑", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private OnTouchingLetterChangedListener listener;
    private TextView textDialog;
    /**
     * -1 means no letter is chosen, so none is highlighted.
     */
    private int choose = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SlideBar(Context context) {
        super(context);
    }

    public SlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    /**
     * The overlay that shows the touched letter.
     */
    public void setTextView(TextView textDialog) {
        this.textDialog = textDialog;
    }

    /**
     * Clears the highlighted letter and hides the overlay.
     */
    public void reset() {
        choose = -1;
        setBackgroundColor(Color.TRANSPARENT);
        if (textDialog != null) {
            textDialog.setVisibility(View.INVISIBLE);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        // With a height of 560, each row is 20 px.
        float singleHeight = (float) getHeight() / LETTERS.length;
        // The text is the smaller of 80% of the row height and 80% of the width, so it fits both
        // ways.
        paint.setTextSize(Math.min(singleHeight * 0.8f, width * 0.8f));
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#2bb0d7") : Color.parseColor("#666666"));
            // Centres each letter horizontally from its measured width.
            float x = width / 2f - paint.measureText(LETTERS[i]) / 2f;
            // The baseline sits at the bottom of row i, for example y = 40 for i = 1 when rows are
            // 20 px.
            float y = singleHeight * i + singleHeight;
            canvas.drawText(LETTERS[i], x, y, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // With y 150 on a height of 560: 150 / 560 * 28 = 7.5, which truncates to 7, "G". A y
        // slightly above the top truncates to 0 as well.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Every touch is consumed, so lift and cancel reach reset here.
            reset();
            return true;
        }
        // A light shade marks the bar as touched until reset.
        setBackgroundColor(Color.parseColor("#22000000"));
        // The listener fires only when the row changes, so dragging within one row reports once;
        // indexes of 28 or more, from below the bar, are ignored.
        if (index != choose && index >= 0 && index < LETTERS.length) {
            choose = index;
            if (listener != null) {
                listener.onTouchingLetterChanged(LETTERS[index]);
            }
            if (textDialog != null) {
                textDialog.setText(LETTERS[index]);
                textDialog.setVisibility(View.VISIBLE);
            }
            invalidate();
        }
        return true;
    }
}
