package com.xp.im.host;

import android.media.MediaPlayer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The phone's player: a sound file that it can read (an AMR file, as the microphone writes) plays
 * for its length and then completes.
 */
@Implements(MediaPlayer.class)
public class SpeakerShadow extends ShadowMediaPlayer {
    /** Bytes after each AMR-NB frame's header byte, by the frame's mode. */
    private static final int[] AMR_FRAME_BYTES = {12, 13, 15, 17, 19, 20, 26, 31, 5, 0, 0, 0, 0, 0, 0, 0};

    @Implementation
    @Override
    protected void setDataSource(String path) throws IOException {
        File f = new File(path);
        if (f.canRead()) {
            byte[] b = Files.readAllBytes(f.toPath());
            int header = MicrophoneShadow.AMR_HEADER.length();
            if (new String(b, 0, Math.min(header, b.length), StandardCharsets.US_ASCII).equals(MicrophoneShadow.AMR_HEADER)) {
                int frames = 0;
                for (int i = header; i < b.length; i += 1 + AMR_FRAME_BYTES[(b[i] >> 3) & 0x0F]) frames++;
                addMediaInfo(DataSource.toDataSource(path), new MediaInfo(frames * MicrophoneShadow.FRAME_MS, 0));
            }
        }
        super.setDataSource(path);
    }
}
