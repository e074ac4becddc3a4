package com.xp.im.host;

import android.media.MediaRecorder;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

/**
 * The phone's microphone: a recording leaves a sound file at the recorder's output path, as long
 * as the recorder ran. The clip is AMR-NB (12.2 kbit/s frames of 20 ms) of silence.
 */
@Implements(MediaRecorder.class)
public class MicrophoneShadow extends ShadowMediaRecorder {
    static final String AMR_HEADER = "#!AMR\n";
    static final int FRAME_MS = 20;
    private long startedAt;

    @Implementation
    @Override
    protected void start() {
        super.start();
        startedAt = SystemClock.elapsedRealtime();
    }

    @Implementation
    @Override
    protected void stop() {
        super.stop();
        if (getOutputPath() == null) return;
        long frames = (SystemClock.elapsedRealtime() - startedAt) / FRAME_MS;
        try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
            out.write(AMR_HEADER.getBytes(StandardCharsets.US_ASCII));
            byte[] frame = new byte[32];
            frame[0] = 0x3C; // mode 7, quality bit set: 31 bytes follow
            for (long i = 0; i < frames; i++) out.write(frame);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
