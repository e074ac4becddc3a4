/*
 * Lets the user get an avatar image from the camera, from the gallery or from a grid of built-in
 * avatars, and hands a file path back to the caller. onCreate reads the crop flag and optional
 * labels, fills the grid and checks camera and storage permissions, and the camera/album row is
 * shown only once they are held. Camera and gallery results come back through onActivityResult.
 * With isCrop, the image is sent to a single resolvable crop activity, whose bitmap is saved as
 * PNG under AVATAR_DIR in a file named after the login jid; otherwise the picked image's path is
 * returned at once. The path is always returned with result code 130 in the "path" extra, and the
 * activity then finishes.
 */
package com.xp.im.ui.mine.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xp.im.AppConstants;
import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.DialogUtils;
import com.xp.im.utils.LogUtils;
import com.xp.im.utils.UriUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class SelectAvatarActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_cancle)
    TextView mTvCancle;
    @BindView(R.id.tv_picture)
    TextView mTvPicture;
    @BindView(R.id.tv_choice)
    TextView mTvChoice;
    @BindView(R.id.grid_view)
    GridView mGridView;
    @BindView(R.id.id_llayout)
    LinearLayout mIdLlayout;
    /**
     * MediaStore row created just before the camera starts; the camera writes into it, the camera
     * branch of onActivityResult falls back to it, and it is deleted and nulled when the camera is
     * cancelled.
     */
    private Uri photoUri;

    /**
     * Read from the "isCrop" extra, default false; decides whether picked images go through
     * cropImage or straight to returnPath.
     */
    private Boolean isCrop = false;
    /**
     * Optional labels from startWithItems; when empty, the layout's own texts for the picture and
     * album buttons stay.
     */
    private String firstItem;
    private String secondItem;

    /**
     * Request codes for the camera, album and crop results; the permission request (131) and the
     * settings dialog (126) use literal codes.
     */
    private final int requestCamera = 111;
    private final int requestAlbum = 112;
    private final int requestCrop = 113;

    /**
     * The grid's items: a fixed first icon, then each built-in avatar that exists.
     */
    private List<Integer> avatarIds = new ArrayList<>();

    /**
     * The caller gets the result in its own onActivityResult under requestCode, with result code
     * 130 and the path in "path".
     */
    public static void start(Activity activity, boolean isCrop, int requestCode) {
        Intent intent = new Intent(activity, SelectAvatarActivity.class);
        intent.putExtra("isCrop", isCrop);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as start, and also passes the two button labels; null or empty labels keep the
     * defaults.
     */
    public static void startWithItems(Activity activity, boolean isCrop, String first, String second, int requestCode) {
        Intent intent = new Intent(activity, SelectAvatarActivity.class);
        intent.putExtra("isCrop", isCrop);
        intent.putExtra("firstItem", first);
        intent.putExtra("secondItem", second);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_picture_new);
        ButterKnife.bind(this);
        initData();
        initAvatarGrid();
        checkPermissions();
    }

    private void initData() {
        setToolBar(mToolbar, R.string.select_picture_new_title);
        isCrop = getIntent().getBooleanExtra("isCrop", false);
        firstItem = getIntent().getStringExtra("firstItem");
        secondItem = getIntent().getStringExtra("secondItem");
        if (!TextUtils.isEmpty(firstItem)) {
            mTvPicture.setText(firstItem);
        }
        if (!TextUtils.isEmpty(secondItem)) {
            mTvChoice.setText(secondItem);
        }
    }

    private void initAvatarGrid() {
        avatarIds.add(R.mipmap.icon_select_avatar_first);
        // Looks up avatar_default_00 to avatar_default_31 by name; i = 5 gives "05" and i = 12
        // gives "12". getIdentifier returns 0 for a name with no resource, so missing avatars are
        // skipped.
        for (int i = 0; i < 32; i++) {
            String index = (i < 10) ? ("0" + i) : String.valueOf(i);
            String avatarName = "avatar_default_" + index;
            Resources res = getResources();
            int resID = res.getIdentifier(avatarName, "mipmap", mContext.getPackageName());
            if (resID > 0) {
                avatarIds.add(resID);
            }
        }
        AvatarAdapter adapter = new AvatarAdapter(this, mContext, R.layout.item_grid_view_default_avatar, avatarIds);
        mGridView.setAdapter(adapter);
    }

    /**
     * Builds a list dialog from the select_avatar_dialog array; TakePictureDialogListener, given
     * this activity, receives the chosen item.
     */
    final void showChoiceDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setItems(getResources().getStringArray(R.array.select_avatar_dialog), new TakePictureDialogListener(this))
                .create();
        dialog.show();
    }

    private void checkPermissions() {
        // Both permissions are needed before the camera/album row is shown; the request code 131
        // is the one onPermissionsGranted checks.
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Already have permission, do the thing
            LogUtils.logDebug("--------->权限允许");
            mIdLlayout.setVisibility(View.VISIBLE);
        } else {
            // Do not have permissions, request them now
            LogUtils.logDebug("--------->权限被拒");
            EasyPermissions.requestPermissions(this, getString(R.string.request_permission_camera_and_read_write_external_storage),
                    131, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (131 == requestCode) {
            mIdLlayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        LogUtils.logDebug("onPermissionsDenied:" + requestCode + ":" + perms.size());
        // Any denial hides the camera/album row again.
        mIdLlayout.setVisibility(View.GONE);
        // (Optional) Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
        // This will display a dialog directing them to enable the permission in app settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // Uses request code 126; when a result with that code comes back cancelled,
            // onActivityResult runs checkPermissions again. The cancel button gets
            // FinishDialogListener with this activity.
            new DialogUtils.DialogBuilder(this, getString(R.string.rationale_ask_again))
                    .setTitle(getString(R.string.request_permission_camera_and_read_write_external_storage))
                    .setPositiveButton(getString(R.string.setting))
                    .setNegativeButton(getString(R.string.cancel), new FinishDialogListener(this))
                    .setCancelable(false)
                    .setRequestCode(126)
                    .build()
                    .show();
        }
    }

    @OnClick(R.id.tv_picture)
    void onClickTakePicture() {
        // A click reported as too fast by CommonUtils.isFastClick is ignored, so one tap cannot
        // start two cameras.
        if (CommonUtils.isFastClick()) {
            return;
        }
        Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The current time in this pattern becomes the new image row's title.
        String filename = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, filename);
        // photoUri points at a new MediaStore row; EXTRA_OUTPUT tells the camera to write the full
        // image there, and a cancelled capture deletes the row.
        photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intentCamera, requestCamera);
    }

    @OnClick(R.id.tv_choice)
    void onClickFromAlbum() {
        if (CommonUtils.isFastClick()) {
            return;
        }
        Intent intentAlbum = new Intent(Intent.ACTION_PICK);
        intentAlbum.setType("image/*");
        startActivityForResult(intentAlbum, requestAlbum);
    }

    @OnClick(R.id.tv_cancle)
    void onClickCancle() {
        finish();
    }

    /**
     * Closes the screen, unless CommonUtils.isFastClick reports a repeated click.
     */
    public void onClickView(View view) {
        if (CommonUtils.isFastClick()) {
            return;
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.logDebug("---->onActivityResult requestCode: " + requestCode + "   resultCode: " + resultCode);
        // Cancelled results are ignored, except 126,
        // where permissions are checked again, and the camera, whose empty row is deleted.
        if (resultCode == RESULT_CANCELED) {
            if (requestCode == 126) {
                checkPermissions();
            } else if (requestCode == requestCamera && photoUri != null) {
                getContentResolver().delete(photoUri, null, null);
                photoUri = null;
            }
        } else if (requestCode == requestCamera) {
            // A camera given EXTRA_OUTPUT may return no uri in data, so photoUri, where it was
            // told to write, is used instead.
            Uri uri = null;
            if (data != null && data.getData() != null) {
                uri = data.getData();
            }

            if (uri == null) {
                if (photoUri != null) {
                    uri = photoUri;
                }
            }
            // With cropping, the uri goes to cropImage; without it, the file path from UriUtils is
            // returned at once.
            if (isCrop) {
                cropImage(uri);
            } else {
                returnPath(UriUtils.getPathFromUri(this, uri));
            }
        } else if (requestCode == requestAlbum) {       // 相册
            // Same resolution as the camera branch: the picked uri first, photoUri only when data
            // has none.
            Uri uri = null;
            if (data != null && data.getData() != null) {
                uri = data.getData();
            }

            if (uri == null) {
                if (photoUri != null) {
                    uri = photoUri;
                }
            }
            if (isCrop) {
                cropImage(uri);
            } else {
                returnPath(UriUtils.getPathFromUri(this, uri));
            }
        } else if (requestCode == requestCrop) {
            // With return-data set, the cropped bitmap arrives in the "data" extra. It is written
            // to AVATAR_DIR plus the login jid plus ".png", replacing any earlier file there, and
            // that path is returned once the file holds data.
            if (data != null) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    Bitmap bitmap = extras.getParcelable("data");
                    // The avatar directory is created if needed, since saveBitmap only creates the
                    // file itself.
                    File dir = new File(AppConstants.AVATAR_DIR);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    saveBitmap(AppConstants.AVATAR_DIR + getLoginJid() + ".png", bitmap);

                    // A failed save deletes the file, and length is 0 for a missing file, so on
                    // failure nothing is returned and the screen stays open.
                    if (new File(AppConstants.AVATAR_DIR + getLoginJid() + ".png").length() > 0) {
                        returnPath(AppConstants.AVATAR_DIR + getLoginJid() + ".png");
                    }
                }
            }
        }
    }

    private void cropImage(Uri path) {
        // Looks for activities that handle this crop action. With none, the uncropped path is
        // returned; with exactly one, it is started directly; with more than one, only a toast is
        // shown and the screen stays open.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setType("image/*");
        List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, 0);
        int size = list.size();
        if (size == 0) {
            // 调不了裁剪程序，直接用原始路径
            String cropImagePath = UriUtils.getPathFromUri(this, path);
            returnPath(cropImagePath);
        } else if (size == 1) {
            intent.setData(path);
            //outputX outputY 是裁剪图片宽高
            intent.putExtra("outputX", 300);
            intent.putExtra("outputY", 300);
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("scale", true);
            intent.putExtra("return-data", true);
            // Copy of the crop intent aimed at the one resolved activity through an explicit
            // component.
            Intent i = new Intent(intent);
            ResolveInfo res = list.get(0);
            i.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            startActivityForResult(i, requestCrop);
        } else {
            showToast("crop more.......");
        }
    }

    /**
     * Always uses result code 130 rather than RESULT_OK, so callers must check for 130 before
     * reading the "path" extra.
     */
    void returnPath(String cropImagePath) {
        Intent data = new Intent();
        data.putExtra("path", cropImagePath);
        this.setResult(130, data);

        finish();
    }

    /**
     * Writes bm as PNG to url, creating the file if needed. Exceptions are printed, not thrown,
     * the file is deleted on failure, and the stream is closed whenever it was opened.
     */
    public void saveBitmap(String url, Bitmap bm) {
        File f = new File(url);
        FileOutputStream fos = null;
        try
        {
            // createNewFile leaves an existing file in place, but opening the FileOutputStream
            // truncates it, so an earlier avatar is replaced.
            f.createNewFile();
            fos = new FileOutputStream(f);
            // PNG is lossless, so the quality value 100 has no effect; a false return is turned
            // into an exception so the catch below deletes the partial file.
            if (!bm.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                throw new IOException("compress failed");
            }
            fos.flush();
        }
        catch (Exception e)
        {
            // A null bm also ends up here, since compress on null throws, and the file is then
            // deleted.
            e.printStackTrace();
            f.delete();
        }
        finally
        {
            if (null != fos)
            {
                try
                {
                    fos.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }
}
