/*
 * Plays voice-message files through one static MediaPlayer that the whole process shares, and
 * moves the sound between speaker and earpiece. play creates or resets the player, starts the file
 * through startPlayback, and on first use registers a ProximityListener. That listener later calls
 * back into the routing methods and startPlayback to restart the file on the new route. release
 * tears down the player and the sensor registration together, so the next play registers again.
 * pause and resume track a paused flag, and the switch methods record the chosen route in
 * receiverMode.
 */
package com.xp.im.ui.chat.voice;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;

import com.xp.im.R;
import com.xp.im.utils.LogUtils;
import com.xp.im.utils.ToastUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * message player
 */

public class AudioPlayer {

    /**
     * Read and reset by PlayerErrorListener and ProximityListener as well. It is null before the
     * first play and again after release.
     */
    static MediaPlayer player;
    /**
     * Written by switchToSpeaker and switchToReceiver. This class never reads it.
     */
    public static boolean receiverMode;
    
    /**
     * Set when the sensor listener is registered. ProximityListener compares each reading with
     * this sensor's maximum range.
     */
    static Sensor proximitySensor;
    /**
     * A null value means no sensor listener is registered. play registers one only in that case,
     * and release sets it back to null.
     */
    private static SensorManager sensorManager;
    private static SensorEventListener sensorListener;
    /**
     * True only after pause stopped a playing file. This keeps resume from restarting a stopped or
     * finished player.
     */
    private static boolean paused;
    private static AudioManager audioManager;

    public static void play(Context context, String filePath, MediaPlayer.OnCompletionListener l) {
        LogUtils.logDebug("开始播放：" + filePath);
        if (player == null) {
            player = new MediaPlayer();
            player.setOnErrorListener(new PlayerErrorListener());
        } else {
            // reset returns the existing player to the idle state, so startPlayback can set a new
            // data source on it.
            player.reset();
        }
        startPlayback(filePath, l);
        // The listener keeps the path and completion listener of the call that registered it.
        // Later play calls reuse that listener until release clears sensorManager.
        if (sensorManager == null) {
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
            sensorListener = new ProximityListener(context, filePath, l);
            sensorManager.registerListener(sensorListener, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /**
     * prepare is synchronous and blocks the caller until the file is ready. Failures are logged
     * and reported through the completion listener.
     */
    static void startPlayback(String filePath, MediaPlayer.OnCompletionListener l) {

        try {
            // MediaPlayer needs this order: the stream type and listener on an idle player, then
            // setDataSource, prepare and start. Callers must have just created or reset the
            // player.
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setOnCompletionListener(l);
            player.setDataSource(filePath);
            player.prepare();
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logDebug("MediaManager 播放失败：" + e);
            if (l != null) {
                l.onCompletion(player);
            }
        }
    }

    /**
     * Routes playback to the earpiece. On API 21 and later it uses communication mode plus a
     * reflective call to the hidden AudioSystem.setForceUse. Older versions use in-call mode.
     */
    static void applyReceiverRouting(Context context){
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null){
            if (Build.VERSION.SDK_INT >= 21) {
                if (audioManager.getMode() != audioManager.MODE_IN_COMMUNICATION) {
                    audioManager.setMode(audioManager.MODE_IN_COMMUNICATION);
                }
                try {
                    Class audioSystemClass = Class.forName("android.media.AudioSystem");
                    Method setForceUse = audioSystemClass.getMethod("setForceUse", int.class, int.class);
                    // Reflection failures are only printed, so routing falls back to whatever the
                    // mode change alone gives.
                    setForceUse.invoke(null, 1, 1);
                } catch (ClassNotFoundException | NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                    e.printStackTrace();
                }
            } else {
                if (audioManager.getMode() != audioManager.MODE_IN_CALL) {
                    audioManager.setMode(audioManager.MODE_IN_CALL);
                }
            }
            // Voice-call volume is raised to its maximum only when the speakerphone was on, that
            // is, on an actual switch away from the speaker.
            if (audioManager.isSpeakerphoneOn()) {
                audioManager.setSpeakerphoneOn(false);
                audioManager.setStreamVolume(AudioManager
                                .STREAM_VOICE_CALL,
                        audioManager.getStreamMaxVolume(AudioManager
                                .STREAM_VOICE_CALL),
                        AudioManager.STREAM_VOICE_CALL);
            }
        }
    }

    /**
     * Routes playback to the speaker and normal mode. If the speakerphone still reads off after
     * the mode change, it is turned on again and voice-call volume is set to its maximum.
     */
    static void applySpeakerRouting(Context context){
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.setSpeakerphoneOn(true);
            audioManager.setMode(AudioManager.MODE_NORMAL);
            if (!audioManager.isSpeakerphoneOn()) {
                audioManager.setSpeakerphoneOn(true);
                audioManager.setStreamVolume(AudioManager
                                .STREAM_VOICE_CALL,
                        audioManager.getStreamMaxVolume(AudioManager
                                .STREAM_VOICE_CALL),
                        AudioManager.STREAM_VOICE_CALL);
            }
        }
    }

    /**
     * Has no effect when nothing is playing, so paused is never set for a stopped or finished
     * player.
     */
    public static void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
            paused = true;
        }
    }

    public static void resume(){
        if (player != null && paused) {
            player.start();
            paused = false;
        }
    }

    /**
     * Acts only while a file is playing. A paused or finished player stays allocated until release
     * is called.
     */
    public static void stop() {
        if (player != null && player.isPlaying()) {
            player.stop();
            AudioPlayer.release();
            if (sensorManager != null){
                sensorManager.unregisterListener(sensorListener);
            }
        }
    }

    /**
     * play sets up the player and the sensor manager together, so whenever player is non-null the
     * sensor manager here is too.
     */
    public static void release() {
        if (player != null) {
            player.release();
            player = null;
            sensorManager.unregisterListener(sensorListener);
            sensorManager = null;
            sensorListener = null;
        }
    }

    /**
     * Unlike applySpeakerRouting, this leaves the volume alone and tells the user about the switch
     * with a toast.
     */
    public static void switchToSpeaker(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.setSpeakerphoneOn(true);
        receiverMode = false;
        ToastUtils.show(context, R.string.chat_adapter_play_voice_change_to_speaker);
    }

    public static void switchToReceiver(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setSpeakerphoneOn(false);
        // This method switches at API 11, while applyReceiverRouting switches at API 21.
        if (Build.VERSION.SDK_INT >= 11) {
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        } else {
            audioManager.setMode(AudioManager.MODE_IN_CALL);
        }
        receiverMode = true;
        ToastUtils.show(context, R.string.chat_adapter_play_voice_change_to_receiver);
    }
}
