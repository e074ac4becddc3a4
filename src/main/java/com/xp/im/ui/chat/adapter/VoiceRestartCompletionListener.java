/*
 * When playback started by VoiceMessageClickListener ends, calls the adapter's stopVoicePlayback
 * with the tapped row's view and side.
 */
package com.xp.im.ui.chat.adapter;

import android.media.MediaPlayer;

class VoiceRestartCompletionListener implements MediaPlayer.OnCompletionListener {
    final VoiceMessageClickListener parent;

    VoiceRestartCompletionListener(VoiceMessageClickListener p) {
        this.parent = p;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        this.parent.chatAdapter.stopVoicePlayback(this.parent.view, this.parent.isLeft);
    }
}
