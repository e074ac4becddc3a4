/*
 * Shows a group's QR code. initData reads the group id from the intent and loads the current
 * login's stored record for that group, showing its avatar and name. It then asks the presenter
 * for a share URL. Any non-empty message passed to showError is treated as that URL's base;
 * showError builds the full link from it, the saved recommend code and the group jid, and encodes
 * it into qrCodeBitmap. The save button writes that bitmap under AppConstants.SD_ROOT_DIR. The
 * scan button opens the capture screen, and a successful scan's text is posted on EventBus.
 */
package com.xp.im.ui.group;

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

import com.xp.im.AppConstants;
import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.model.db.GroupChatsDb;
import com.xp.im.model.event.EventCommon;
import com.xp.im.ui.main.presenter.MainContract;
import com.xp.im.ui.main.presenter.MainPresenterImpl;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.GlideImageLoader;
import com.xp.im.utils.SharedPrefUtils;
import com.zxing.MipcaActivityCapture;
import com.zxing.QrCodeEncoder;

import java.io.File;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 群二维码, MVP 模式
 */
public class GroupQRCodeActivity extends BaseActivity implements MainContract.ErrorView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.iv_group_img)
    ImageView mIvGroupImg;
    @BindView(R.id.tv_group_name)
    TextView mTvGroupName;
    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;

    /**
     * groupId comes from the "gid" extra and is the jid in the LitePal query; number is read from
     * "num" and stored.
     */
    private String groupId, number;
    /**
     * Set only when the local query finds a row; otherwise the activity finishes, so later methods
     * that read it can expect it to be non-null.
     */
    private GroupChatsDb groupChat;
    /**
     * Stays null until showError receives non-empty text, and onClickSave does nothing while it is
     * null.
     */
    private Bitmap qrCodeBitmap;
    private MainPresenterImpl presenter;
    /**
     * Holds the last non-empty message given to showError, used as the prefix of the encoded link.
     */
    private String qrUrlBase = "";

    /**
     * 跳转到该页面
     */
    public static void start(Context mContext, String groupId, String number) {
        // The extra keys "gid" and "num" must match the keys initData reads back.
        Intent intent = new Intent(mContext, GroupQRCodeActivity.class);
        intent.putExtra("gid", groupId);
        intent.putExtra("num", number);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_qr_code);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        mToolbar.setTitle(R.string.group_qr_title);
        mToolbar.setNavigationIcon(R.mipmap.ic_arrow_back_left_white);
        mToolbar.setNavigationOnClickListener(new GroupQRCodeBackListener(this));

        groupId = getIntent().getStringExtra("gid");
        number = getIntent().getStringExtra("num");
        // Passed as both context and error view, which is how showError gets called back with the
        // share URL.
        presenter = new MainPresenterImpl(this, this);

        // A missing or empty id toasts and finishes; the return keeps the local query from running
        // with it.
        if (TextUtils.isEmpty(groupId)) {
            showToast("id不能为空");
            finish();
            return;
        }

        // 必须有本地持久化数据
        List<GroupChatsDb> list = DataSupport.where("loginJid = ? and jid = ?", getLoginJid(), groupId).find(GroupChatsDb.class);
        // Only the first row matching login jid and group jid is used. With no row the activity
        // toasts and finishes, so requestData runs only with groupChat set.
        if (list != null && list.size() > 0) {
            groupChat = list.get(0);
            GlideImageLoader.loadGroupAvatar(com.bumptech.glide.Glide.with(this), groupChat.getIconPath(), mIvGroupImg);
            mTvGroupName.setText(groupChat.getName());

            // 请求网络数据
            requestData();
        } else {
            showToast("本地没有此群数据。。。。");
            finish();
        }
    }

    private void requestData() {
        presenter.loadShareUrl(false);
    }

    @OnClick(R.id.btn_save)
    void onClickSave() {
        if (qrCodeBitmap == null) {
            return;
        }
        // Creates the save directory first so that saveBitmap has somewhere to write.
        File file = new File(AppConstants.SD_ROOT_DIR);
        if (!file.exists()) {
            file.mkdirs();
        }
        // The path is root dir plus raw group name plus a string resource suffix. Saving again for
        // the same group uses the same path.
        CommonUtils.saveBitmap(AppConstants.SD_ROOT_DIR + groupChat.getName() + getString(R.string.group_qr_name), qrCodeBitmap);
        showToastLong(String.format(getString(R.string.group_qr_btn_save_toast), AppConstants.SD_ROOT_DIR));
    }

    @OnClick(R.id.btn_swap)
    void onClickSwap() {
        // Repeated taps within CommonUtils' fast-click window are ignored, so only one scanner
        // opens.
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, MipcaActivityCapture.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 134 must match the case in onActivityResult or the scan result is dropped.
        startActivityForResult(intent, 134);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 134:
                if (resultCode == RESULT_OK) {
                    // Reads the scanned text from the "result" extra of the returned intent.
                    String string = data.getExtras().getString("result");
                    // The scan text is sent as an EventCommon of type 130 for whichever subscriber
                    // handles that type; this screen does not act on it.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new EventCommon(130, string));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showError(String msg) {
        // Empty messages are ignored, so a QR already on screen stays in place.
        if (!TextUtils.isEmpty(msg)) {
            qrUrlBase = msg;
            // 获取配置参数的推荐码
            String code = SharedPrefUtils.getStringWithDefault(mContext, getLoginAccount() + "reco_code", "");
            // qrUrlBase is kept outside the format pattern, so any % in it is kept as is.
            // Example: base B, code "AB", formatted jid J gives "B?code=AB&id=/r/J". An
            // empty code gives "B?code=&id=/r/J".
            qrCodeBitmap = QrCodeEncoder.createQrCode(qrUrlBase + String.format("?code=%s&id=/r/%s", code, CommonUtils.formatJid(groupChat.getJid())), 400);
            // The encoder is called with size argument 400, and the new bitmap replaces whatever
            // the view showed before.
            mIvQrCode.setImageBitmap(qrCodeBitmap);
        }
    }

}
