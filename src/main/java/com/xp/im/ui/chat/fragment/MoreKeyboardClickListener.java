/*
 * Click handler for one cell of the extra chat keyboard: it posts a ChatOption with code 0 and the
 * cell's titleResId on the default EventBus, so receivers tell the actions apart by that resource
 * id.
 */
package com.xp.im.ui.chat.fragment;

import android.view.View;

import com.xp.im.model.bean.BeanChatMoreKeyboard;
import com.xp.im.ui.chat.option.ChatOption;
import com.xp.im.utils.CommonUtils;

import org.greenrobot.eventbus.EventBus;

class MoreKeyboardClickListener implements View.OnClickListener {

    final ChatMoreKeyboardFragment.KeyboardAdapter parent;

    final BeanChatMoreKeyboard keyboard;

    MoreKeyboardClickListener(com.xp.im.ui.chat.fragment.ChatMoreKeyboardFragment.KeyboardAdapter keyboardAdapter, BeanChatMoreKeyboard keyboard) {
        parent = keyboardAdapter;
        this.keyboard = keyboard;
    }

    @Override
    public void onClick(View v) {
        // The event is posted only when CommonUtils.isFastClick() returns false; what counts as a
        // fast click is decided there.
        if(!CommonUtils.isFastClick()){
            EventBus.getDefault().post(new ChatOption(0,keyboard.titleResId));
        }
    }

}
