/*
 * Touch handler for the amount field that lets a touch reach the field while its input type is
 * TYPE_NULL, then restores the saved type.
 */
package com.xp.im.ui.main.activity;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;

class TransferInputTouchListener implements View.OnTouchListener {
  final TransferActivity activity;

  TransferInputTouchListener(TransferActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // Let the touch move the cursor without bringing up the system keyboard
    final int inType = activity.mEtInput.getInputType();
    // The type is swapped only for the one onTouchEvent call, so the field's own input type is
    // unchanged afterwards.
    activity.mEtInput.setInputType(InputType.TYPE_NULL);
    activity.mEtInput.onTouchEvent(event);
    activity.mEtInput.setInputType(inType);
    // Returning true consumes the touch, so the field's normal touch handling does not run again
    // after this call.
    return true;
  }
}
