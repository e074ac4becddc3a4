/*
 * Resets the shared AudioPlayer player after a playback error, so a later play can set a new data
 * source.
 */
package com.xp.im.ui.chat.voice;

import android.media.MediaPlayer;

final class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        AudioPlayer.player.reset();
        return false;
    }
}
