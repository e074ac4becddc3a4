/*
 * Records microphone audio into AMR-NB files, each named by a random UUID, inside one directory.
 * getInstance lazily builds one shared instance, and the directory is fixed by the first call.
 * start prepares and starts a MediaRecorder, then notifies the RecorderCallback. stop releases the
 * recorder and clears the shared instance. cancel also deletes the last output file.
 * getVolumeLevel turns the current peak amplitude into a level that starts at 1.
 */
package com.xp.im.ui.chat.voice;

import android.media.MediaRecorder;
import android.text.TextUtils;

import com.xp.im.utils.LogUtils;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

/**
 * Records AMR audio files with MediaRecorder.
 */

public class AudioRecorder {

    private static AudioRecorder instance;
    public RecorderCallback listener;

    private String savePath;
    private String outputPath;
    private MediaRecorder recorder;
    public boolean recording = false;

    private AudioRecorder(String savePath){
        this.savePath = savePath;
    }

    public void setListener(RecorderCallback listener) {
        this.listener = listener;
    }

    public static AudioRecorder getInstance(String dir) {

        // Once an instance exists, the dir argument is ignored until stop clears it.
        if (instance == null) {

            synchronized (AudioRecorder.class) {
                if (instance == null) {
                    instance = new AudioRecorder(dir);
                }
            }
        }
        return instance;
    }

    public void start() {
        try {
            // Reset first, so a failed start leaves the flag false.
            recording = false;

            File file = new File(savePath);
            if (!file.exists()) {
                file.mkdirs();
            }

            String outPutFileName = generateFileName();

            File nameFile = new File(file, outPutFileName);
            // The path is stored before prepare, so after a failed start cancel can still try to
            // delete the file.
            outputPath = nameFile.getAbsolutePath();

            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setOutputFile(nameFile.getAbsolutePath());
            // MediaRecorder needs the output format set before the encoder, and both set before
            // prepare.
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

            recorder.prepare();
            recorder.start();

            recording = true;
            // The callback runs synchronously on the thread that called start.
            if (listener != null) {
                listener.onRecordStarted();
            }
        } catch (IllegalStateException | IOException e) {
            e.printStackTrace();
            // A failed start sends no callback, so the button never sees recording become true.
            if (recorder != null) {
                recorder.release();
                recorder = null;
            }
        }
    }

    private String generateFileName() {
        return UUID.randomUUID().toString() + ".amr";
    }

    public int getVolumeLevel(int maxLevel) {

        if (recording) {
            try {
                // getMaxAmplitude gives the peak since the last call, up to 32767. Example with
                // maxLevel 7: 16384 gives 7*16384/32768+1 = 4, and 32767 gives 6+1 = 7, so results
                // run from 1 to maxLevel.
                return maxLevel * recorder.getMaxAmplitude() / 32768 + 1;
            } catch (Exception e) {
                return 1;
            }
        }
        return 1;
    }

    public void stop() {

        try {
            if (recorder != null) {
                // stop throws when no audio was captured. The recorder is still released, and the
                // catch then logs it.
                try {
                    recorder.stop();
                } finally {
                    recorder.release();
                    recorder = null;
                }
            }
            // The shared instance is cleared even when no recorder was active, so the next
            // getInstance creates a fresh one.
            instance = null;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logError("MyAudioManager release error: " + e);
        }
    }

    public void cancel() {

        stop();
        // outputPath is cleared after the delete, so a second cancel deletes nothing.
        if (!TextUtils.isEmpty(outputPath)) {
            File file = new File(outputPath);
            file.delete();
            outputPath = null;
        }
    }

    public interface RecorderCallback {

        void onRecordStarted();
    }

    public String getOutputPath() {

        return outputPath;
    }
}
