/*
 * Click handler for one emoji cell: it posts a ChatOption with code 1 and the emoji's name on the
 * default EventBus.
 */
package com.xp.im.ui.chat.fragment;

import android.text.TextUtils;
import android.view.View;

import com.xp.im.model.bean.BeanEmoji;
import com.xp.im.ui.chat.option.ChatOption;

import org.greenrobot.eventbus.EventBus;

class EmojiClickListener implements View.OnClickListener {

    final ChatEmojiKeyboardFragment.EmojiAdapter parent;

    final BeanEmoji resId;

    EmojiClickListener(ChatEmojiKeyboardFragment.EmojiAdapter emojiAdapter , BeanEmoji emojiBean) {
        parent = emojiAdapter;
        resId= emojiBean;
    }

    @Override
    public void onClick(View v) {
        // Emojis whose name is null or empty are ignored, so no event is posted for them.
        if(!TextUtils.isEmpty(resId.name)){
            EventBus.getDefault().post(new ChatOption(1, resId.name));
        }
    }

}
