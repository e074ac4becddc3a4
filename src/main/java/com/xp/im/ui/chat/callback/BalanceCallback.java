package com.xp.im.ui.chat.callback;

/**
 * Declares one callback, onVoiceHide, for implementers to supply.
 */
public interface BalanceCallback {
    void onVoiceHide();
}
