/*
 * On each finger-down it hides the soft keyboard and the more panel and resets the expression
 * button. It returns false so the touched view still receives and handles the event.
 */
package com.xp.im.ui.chat;

import android.view.MotionEvent;
import android.view.View;

class ChatTouchListener implements View.OnTouchListener {
    final ChatActivity activity;

    ChatTouchListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (MotionEvent.ACTION_DOWN == event.getAction()) {
            activity.closeSoftKeyBoard();
            activity.mRlMoreKeyboard.setVisibility(View.GONE);
            activity.resetSendExpression();
        }
        return false;
    }
}
