/*
 * Draws a radio button's button image centred over the whole view. The override of
 * setButtonDrawable keeps the drawable and gives the base class none. drawableStateChanged passes
 * checked and pressed state on to it, verifyDrawable accepts its invalidations, and onDraw places
 * it at its intrinsic size in the middle.
 */
package com.xp.im.utils.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

/**
 * RadioButton whose button drawable is drawn in the middle of the view instead of at its start.
 */
public class RadioButtonCenter extends AppCompatRadioButton {
    /**
     * Owned here in place of the base class's button drawable.
     */
    private Drawable centerButton;

    public RadioButtonCenter(Context context) {
        super(context);
    }

    public RadioButtonCenter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadioButtonCenter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setButtonDrawable(Drawable drawable) {
        // The drawable is kept here and drawn centred in onDraw; the base class draws none.
        centerButton = drawable;
        if (drawable != null) {
            // Lets an animated or state-list drawable ask this view to redraw.
            drawable.setCallback(this);
            drawable.setState(getDrawableState());
        }
        // Passing null stops the base class drawing the button at the start and reserving space
        // for it.
        super.setButtonDrawable(null);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (centerButton != null) {
            // Keeps the checked look in step; the redraw applies the new state.
            centerButton.setState(getDrawableState());
            invalidate();
        }
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Without this, invalidations from the kept drawable would be ignored.
        return super.verifyDrawable(who) || who == centerButton;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (centerButton != null) {
            int w = centerButton.getIntrinsicWidth();
            int h = centerButton.getIntrinsicHeight();
            // With a width of 100 and an icon 40 wide, left is 30.
            int left = (getWidth() - w) / 2;
            int top = (getHeight() - h) / 2;
            centerButton.setBounds(left, top, left + w, top + h);
            centerButton.draw(canvas);
        }
    }
}
