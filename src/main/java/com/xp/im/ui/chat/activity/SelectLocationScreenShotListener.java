/*
 * Receives the AMap screenshot of SelectLocationActivity's map, writes it as a PNG file on
 * external storage and hands the file path to the activity's uploadScreenShot. A missing bitmap, a
 * file that cannot be opened or a failed encoding calls hideProgress instead, so the activity's
 * progress indicator comes down.
 */
package com.xp.im.ui.chat.activity;

import android.graphics.Bitmap;
import android.os.Environment;

import com.amap.api.maps.AMap;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

class SelectLocationScreenShotListener implements AMap.OnMapScreenShotListener {
    final SelectLocationActivity activity;

    SelectLocationScreenShotListener(SelectLocationActivity activity) {
        this.activity = activity;
    }

    /**
     * The one-argument callback does nothing; the overload below does the work.
     */
    @Override
    public void onMapScreenShot(Bitmap arg0) {

    }

    @Override
    public void onMapScreenShot(Bitmap bitmap, int arg1) {
        // Names come out as test_ plus a 14-digit yyyyMMddHHmmss stamp plus .png, so two shots in
        // the same second share a name and the later one overwrites the file.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        if (bitmap == null) {
            activity.hideProgress();
        } else {
            try {
                String pathname = Environment.getExternalStorageDirectory()
                        + "/test_" + sdf.format(new Date()) + ".png";
                FileOutputStream out = new FileOutputStream(pathname);
                // The quality value 70 has no effect on PNG, which is lossless; the returned
                // boolean decides between upload and failure.
                boolean isSuccessful = bitmap.compress(Bitmap.CompressFormat.PNG, 70, out);
                // Flush and close each catch their own IOException, so a failed flush still tries
                // to close the stream.
                try {
                    out.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                    activity.hideProgress();
                }
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    activity.hideProgress();
                }
                StringBuffer buffer = new StringBuffer();
                // Upload starts only after a successful encode, and the file is passed on by path.
                if (isSuccessful) {
                    activity.uploadScreenShot(pathname);
                } else {
                    activity.hideProgress();
                    buffer.append("截屏失败 ");
                }
            } catch (FileNotFoundException e) {
                activity.hideProgress();
                e.printStackTrace();
            }
        }
    }
}
