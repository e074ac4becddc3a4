/*
 * Restarts the current voice file on a new audio route when the proximity reading changes. A
 * reading at or above the sensor's maximum range goes to the speaker, and anything closer goes to
 * the earpiece. Each switch stops the shared player, changes routing, resets the player, and plays
 * the stored file again through AudioPlayer.startPlayback. Readings that arrive while nothing is
 * playing are ignored.
 */
package com.xp.im.ui.chat.voice;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.media.MediaPlayer;

import com.xp.im.utils.LogUtils;

final class ProximityListener implements SensorEventListener {
    final Context context;
    final String filePath;
    final MediaPlayer.OnCompletionListener l;

    ProximityListener(Context context, String filePath, MediaPlayer.OnCompletionListener l) {
        this.context = context;
        this.filePath = filePath;
        this.l = l;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float distance = event.values[0];
        if (AudioPlayer.player.isPlaying()){
            // Example: for a sensor whose maximum range is 5, a reading of 5 selects the speaker
            // and a reading of 0 selects the earpiece.
            if (distance >= AudioPlayer.proximitySensor.getMaximumRange()){
                LogUtils.logDebug("--扬声器模式--");
                if (AudioPlayer.player != null && AudioPlayer.player.isPlaying()){
                    AudioPlayer.player.stop();
                    AudioPlayer.applySpeakerRouting(context);
                    AudioPlayer.player.reset();
                    // Playback restarts from the beginning of the file, not from where it was
                    // stopped.
                    AudioPlayer.startPlayback(filePath, l);
                }
            } else {
                LogUtils.logDebug("--听筒模式--");
                if (AudioPlayer.player != null && AudioPlayer.player.isPlaying()){
                    AudioPlayer.player.stop();
                    AudioPlayer.applyReceiverRouting(context);
                    AudioPlayer.player.reset();
                    AudioPlayer.startPlayback(filePath, l);
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
