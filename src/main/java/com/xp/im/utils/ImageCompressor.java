package com.xp.im.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Shrinks pictures before upload into JPEG files in the app's cache folder. On any failure the
 * original file is returned.
 */
public class ImageCompressor {
    private static final int DEFAULT_MAX_WIDTH = 1080;
    private static final int DEFAULT_MAX_HEIGHT = 1920;
    private static final int DEFAULT_QUALITY = 80;

    public static File compressFile(Context context, String path) {
        return compressWithOptions(context, path, DEFAULT_MAX_WIDTH, DEFAULT_MAX_HEIGHT, DEFAULT_QUALITY);
    }

    /**
     * Decodes the picture scaled down by a power of two until it fits maxWidth x maxHeight (a
     * bound of 0 or less is ignored) and writes it as JPEG with the given quality.
     */
    public static File compressWithOptions(Context context, String path, int maxWidth, int maxHeight, int quality) {
        File source = new File(path);
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int sample = 1;
            while ((maxWidth > 0 && options.outWidth / sample > maxWidth)
                    || (maxHeight > 0 && options.outHeight / sample > maxHeight)) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                return source;
            }
            File out = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
            FileOutputStream stream = new FileOutputStream(out);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
                stream.flush();
            } finally {
                stream.close();
                bitmap.recycle();
            }
            return out;
        } catch (Exception e) {
            LogUtils.logError("ImageCompressor " + path + " failed: " + e);
            return source;
        }
    }
}
