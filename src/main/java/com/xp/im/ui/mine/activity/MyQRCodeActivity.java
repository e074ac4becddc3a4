/*
 * Shows a QR code for the logged-in user, or for text passed in through startWithTitle, with the
 * user's avatar and nickname, and offers saving the image and scanning another code. The
 * presenter's loadShareUrl result arrives through the ErrorView callback showError as a base
 * address, and only then are the views filled and qrBitmap created. Saving depends on that bitmap,
 * and a scan started with request code 134 comes back in onActivityResult, which posts the scanned
 * text as a type-130 event.
 */
package com.xp.im.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.xp.im.AppConstants;
import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.model.event.EventCommon;
import com.xp.im.ui.main.presenter.MainContract;
import com.xp.im.ui.main.presenter.MainPresenterImpl;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.GlideImageLoader;
import com.xp.im.utils.SharedPrefUtils;
import com.zxing.MipcaActivityCapture;
import com.zxing.QrCodeEncoder;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

public class MyQRCodeActivity extends BaseActivity implements MainContract.ErrorView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.iv_group_img)
    ImageView mIvAvatar;
    @BindView(R.id.tv_group_name)
    TextView mTvNickName;
    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;

    /**
     * 0 when the extra is absent, which makes the toolbar fall back to the default QR code title.
     */
    private int titleResId;
    /**
     * Null unless given through startWithTitle; showError builds it from the share address only
     * while it is still empty.
     */
    private String qrMsg;
    private Bitmap qrBitmap;
    private MainPresenterImpl presenter;
    private String baseUrl = "";

    public static void start(Context context) {
        Intent intent = new Intent(context, MyQRCodeActivity.class);
        context.startActivity(intent);
    }

    public static void startWithTitle(Context context, int titleResId, String qrMsg) {
        Intent intent = new Intent(context, MyQRCodeActivity.class);
        intent.putExtra("titleResId", titleResId);
        intent.putExtra("qrMsg", qrMsg);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_qr_code);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        titleResId = getIntent().getIntExtra("titleResId", 0);
        qrMsg = getIntent().getStringExtra("qrMsg");
        presenter = new MainPresenterImpl(MyQRCodeActivity.this, this);
        presenter.loadShareUrl(false);
        setToolBar(mToolbar, titleResId > 0 ? titleResId : R.string.my_qr_code_title);
    }

    @OnClick(R.id.btn_save)
    void onClickSave() {
        // Nothing is saved before showError has produced the bitmap.
        if (qrBitmap == null) return;
        File systemDir = new File(AppConstants.SD_ROOT_DIR);
        if (!systemDir.exists()) {//如果文件夹不存在
            systemDir.mkdirs();//创建文件夹
        }
        // The file name is the root directory, the nickname shown on screen and a fixed suffix
        // string, so saving again under the same nickname targets the same path.
        CommonUtils.saveBitmap(AppConstants.SD_ROOT_DIR + mTvNickName.getText().toString() + getString(R.string.group_qr_name), qrBitmap);

        showToastLong(String.format(getString(R.string.group_qr_btn_save_toast), AppConstants.SD_ROOT_DIR));
    }

    @OnClick(R.id.btn_swap)
    void onClickSwap() {
        if (CommonUtils.isFastClick()) return;
        Intent openCameraIntent = new Intent();
        openCameraIntent.setClass(MyQRCodeActivity.this, MipcaActivityCapture.class);
        // The scanner is started for a result under request code 134, which onActivityResult
        // matches.
        openCameraIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(openCameraIntent, 134);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 134:
                // Cancelled or failed scans post nothing; a successful one passes the "result"
                // extra as the type-130 event payload.
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    String url = bundle.getString("result");
                    EventBus.getDefault().post(new EventCommon(130, url));
                }
                break;
        }
    }

    @Override
    public void showError(String baseUrl) {
        // An empty address leaves the screen without avatar, nickname or QR code, and Save stays a
        // no-op.
        if (!TextUtils.isEmpty(baseUrl)) {
            // Example: with reco code A1 stored under the account plus "reco_code" and account u9,
            // an empty qrMsg becomes the base address followed by "?code=A1&id=/p/u9"; once set,
            // later calls keep that same text.
            this.baseUrl = baseUrl;
            // 从缓存中取出推荐码
            String recoCode = SharedPrefUtils.getStringWithDefault(mContext, getLoginAccount() + "reco_code", "");
            // 组建二维码地址
            qrMsg = TextUtils.isEmpty(qrMsg) ?
                    this.baseUrl + String.format("?code=%s&id=/p/%s", recoCode, getLoginAccount()) : qrMsg;
            // 加载头像
            GlideImageLoader.loadAvatar(Glide.with(MyQRCodeActivity.this), getLoginAvatar(), mIvAvatar);
            // 设置昵称
            mTvNickName.setText(getLoginNickName());
            // 显示二维码
            qrBitmap = QrCodeEncoder.createQrCode(qrMsg, 400);
            mIvQrCode.setImageBitmap(qrBitmap);
        }
    }
}
