/*
 * Turns a picture Uri into a local file path. file Uris and Uris without a scheme give their path
 * directly, and other non-content schemes give null. A content Uri is first looked up in the media
 * store's data column; if that gives no path, its bytes are copied into the app cache and the
 * copy's path is returned. Query and copy failures are logged and give null rather than throwing.
 */
package com.xp.im.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * File paths of picture Uris.
 */
public class UriUtils {

    /**
     * The file path of a file:// Uri, or of a content:// Uri as the media store knows it. A
     * content Uri without a known path is copied into the cache folder and that copy's path is
     * returned. Null when nothing can be read.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A bare path such as "/sdcard/a.jpg" parses with a null scheme, so it is returned as its
        // own path.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            // Schemes such as http give null here; nothing is downloaded.
            return null;
        }
        String path = queryData(context, uri);
        // A null result from the query, whether the column is missing, the row is empty or the
        // query threw, falls through to the copy.
        return path != null ? path : copyToCache(context, uri);
    }

    private static String queryData(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            // Only the data column is requested.
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                // getColumnIndex returns -1 when the provider lacks the column, which is treated
                // as no path.
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (Exception e) {
            // Exceptions such as a refused permission are logged and end in null, which sends the
            // caller on to the copy.
            LogUtils.logError("UriUtils query " + uri + " failed: " + e);
        } finally {
            if (cursor != null) {
                // The cursor is closed on every path, including the early return above.
                cursor.close();
            }
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        try {
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            // The name comes from the current time in milliseconds, so each call writes a new
            // cache file.
            File out = new File(context.getCacheDir(), "uri_" + System.currentTimeMillis());
            FileOutputStream stream = null;
            try {
                stream = new FileOutputStream(out);
                // Copies in 8 KB chunks until read returns -1 at end of stream.
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    stream.write(buffer, 0, read);
                }
            } finally {
                if (stream != null) {
                    stream.close();
                }
                // The input is closed even when a write fails; the exception then reaches the
                // outer catch.
                in.close();
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            // Any copy failure is logged and gives null instead of a partial path.
            LogUtils.logError("UriUtils copy " + uri + " failed: " + e);
            return null;
        }
    }
}
