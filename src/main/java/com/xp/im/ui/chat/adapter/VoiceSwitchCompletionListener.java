/*
 * When playback that replaced another row's ends, calls the adapter's stopVoicePlayback with the
 * tapped row's view and side.
 */
package com.xp.im.ui.chat.adapter;

import android.media.MediaPlayer;

// VoiceMessageClickListener callbacks
class VoiceSwitchCompletionListener implements MediaPlayer.OnCompletionListener {
    final VoiceMessageClickListener parent;

    VoiceSwitchCompletionListener(VoiceMessageClickListener p) {
        this.parent = p;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        this.parent.chatAdapter.stopVoicePlayback(this.parent.view, this.parent.isLeft);
    }
}
