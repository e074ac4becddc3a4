/*
 * Returns one picked picture path to the caller. startForResult passes isCrop, and onCreate asks
 * for camera and storage permission when either is missing. A refusal shows a dialog that cannot
 * be cancelled, whose OK button goes to SelectPictureFinishListener. onActivityResult takes the
 * Uri from the result data, or falls back to photoUri for the camera, then either hands it to
 * cropImage or returns its path. A crop result arrives as an inline bitmap that is saved under
 * IMAGE_DIR; returnPath is where RESULT_OK is set.
 */
package com.xp.im.ui.common;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.xp.im.AppConstants;
import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.UriUtils;

import java.util.List;

/**
 * Picks one picture, from the camera or the gallery, optionally cropped to a 300x300 square, and
 * returns its file path in the "path" extra. Camera and storage permission are asked for first;
 * refusing them closes the screen.
 */
public class SelectPictureActivity extends BaseActivity {
    private static final int REQUEST_CAMERA = 111;
    private static final int REQUEST_ALBUM = 112;
    private static final int REQUEST_CROP = 113;
    private static final int REQUEST_PERMISSIONS = 131;
    /**
     * hasPermissions checks exactly this array and the same array is requested, so the two stay in
     * step.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * These three fields are filled by SelectPictureActivity_ViewBinding, since they carry no
     * binding annotations here.
     */
    TextView mTvPicture;
    TextView mTvChoice;
    TextView mTvCancle;

    private boolean isCrop;
    /**
     * Uri of the MediaStore row made for the last camera capture. onActivityResult uses it as a
     * fallback and deletes it when the capture is cancelled.
     */
    private Uri photoUri;

    public static void startForResult(Activity activity, boolean isCrop, int requestCode) {
        Intent intent = new Intent(activity, SelectPictureActivity.class);
        intent.putExtra("isCrop", isCrop);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_picture_new);
        ButterKnife.bind(this);
        isCrop = getIntent().getBooleanExtra("isCrop", false);
        // The entries stay clickable while the request is pending; only onRequestPermissionsResult
        // reacts to the answer.
        if (!hasPermissions()) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, REQUEST_PERMISSIONS);
        }
    }

    private boolean hasPermissions() {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This checks the live state again instead of grantResults, so granting only one of the
        // two permissions still counts as a refusal.
        if (REQUEST_PERMISSIONS == requestCode && !hasPermissions()) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.request_permission_camera_and_read_write_external_storage)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok, new SelectPictureFinishListener(this))
                    .create()
                    .show();
        }
    }

    void onClickTakePicture() {
        // When isFastClick reports true the tap is dropped before any MediaStore row is inserted.
        if (CommonUtils.isFastClick()) {
            return;
        }
        // The camera writes into a new MediaStore row; its Uri is kept because the result may
        // come back without data.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, String.valueOf(System.currentTimeMillis()));
        photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    void onClickFromAlbum() {
        if (CommonUtils.isFastClick()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_ALBUM);
    }

    void onClickCancle() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_CANCELED) {
            // Only a cancelled camera capture removes the row inserted in onClickTakePicture.
            // Cancelled gallery picks and crops just return and leave this screen open.
            if (requestCode == REQUEST_CAMERA && photoUri != null) {
                getContentResolver().delete(photoUri, null, null);
                photoUri = null;
            }
            return;
        }
        if (requestCode == REQUEST_CAMERA || requestCode == REQUEST_ALBUM) {
            // A data Uri wins when present, so a gallery pick uses its own Uri even if photoUri
            // still holds an earlier capture.
            Uri uri = data != null && data.getData() != null ? data.getData() : photoUri;
            if (uri == null) {
                return;
            }
            if (isCrop) {
                cropImage(uri);
            } else {
                returnPath(UriUtils.getPathFromUri(this, uri));
            }
        } else if (requestCode == REQUEST_CROP && data != null && data.getExtras() != null) {
            Bitmap bitmap = data.getExtras().getParcelable("data");
            if (bitmap != null) {
                // The .png name is joined directly to IMAGE_DIR, and the mkdirs call on the next
                // line creates that folder before the bitmap is saved.
                String path = AppConstants.IMAGE_DIR + System.currentTimeMillis() + ".png";
                new java.io.File(AppConstants.IMAGE_DIR).mkdirs();
                CommonUtils.saveBitmap(path, bitmap);
                returnPath(path);
            }
        }
    }

    /**
     * Crops with the one installed crop activity; without one the picture is returned uncropped.
     */
    private void cropImage(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setType("image/*");
        // The query uses only the action and the type; the Uri is added afterward, for the launch
        // itself.
        List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, 0);
        if (list.isEmpty()) {
            returnPath(UriUtils.getPathFromUri(this, uri));
            return;
        }
        intent.setData(uri);
        // Asks for a scaled 300x300 square, plus the bitmap itself in the result's "data" extra,
        // which onActivityResult reads.
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", true);
        // When several crop activities exist the first one listed is used, and naming its
        // component means no chooser is shown.
        ResolveInfo res = list.get(0);
        intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
        startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * The caller reads the "path" extra, which is whatever getPathFromUri or the saved crop file
     * gave, passed through unchanged.
     */
    private void returnPath(String path) {
        Intent data = new Intent();
        data.putExtra("path", path);
        setResult(RESULT_OK, data);
        finish();
    }
}
