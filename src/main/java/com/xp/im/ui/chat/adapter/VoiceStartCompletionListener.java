/*
 * When a first playback from VoiceMessageClickListener ends, calls stopVoicePlayback with the
 * tapped row's view and side.
 */
package com.xp.im.ui.chat.adapter;

import android.media.MediaPlayer;

class VoiceStartCompletionListener implements MediaPlayer.OnCompletionListener {
    final VoiceMessageClickListener parent;

    VoiceStartCompletionListener(VoiceMessageClickListener p) {
        this.parent = p;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        this.parent.chatAdapter.stopVoicePlayback(this.parent.view, this.parent.isLeft);
    }
}
