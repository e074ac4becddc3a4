/*
 * Shows one recharge order fetched by id and lets the user refresh it, mark it paid, delete it, or
 * save its payment QR code to storage. The intent extras give the order id and an initial QR
 * payload. The presenter's loadOrderDetail reply arrives in showOrderDetail, which fills the text
 * views, replaces the QR payload with the order's agent id, redraws the code and picks the bank or
 * QR panel and the payment tip from the order type. Saving the QR image goes through the storage
 * permission check, either directly or via the EasyPermissions callbacks with request code 127.
 */
package com.xp.im.ui.mine.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.xp.im.AppConstants;
import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.model.bean.OrderDetailBean;
import com.xp.im.ui.mine.presenter.AccountContract;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.LogUtils;
import com.xp.im.utils.DialogBuilder;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class RechargeOrderActivity extends BaseActivity implements View.OnClickListener, AccountContract.WithdrawView, AccountContract.OrderDetailView, EasyPermissions.PermissionCallbacks {

    /**
     * Set to 1 after a successful delete so other screens can tell the order is gone. It is static;
     * the screen that reads it puts it back to 0.
     */
    public static int deleted = 0;// 是否删除了订单

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_accountname)
    TextView tvAccountname;
    @BindView(R.id.tv_accountnickname)
    TextView tvAccountnickname;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_realmoney)
    TextView tvRealmoney;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_orderId)
    TextView tvOrderId;
    @BindView(R.id.btn_del)
    Button btnDel;
    @BindView(R.id.btn_done)
    Button mBtnDone;
    @BindView(R.id.tv_recharge_tip)
    TextView mTvRechargeTip;
    @BindView(R.id.ll_bank)
    LinearLayout mLlBank;
    @BindView(R.id.tv_shoukuan)
    TextView mTvShoukuan;
    @BindView(R.id.tv_kaihu)
    TextView mTvKaihu;
    @BindView(R.id.tv_sk_bank_num)
    TextView mTvSkBankNum;
    @BindView(R.id.ll_wx_alipay)
    LinearLayout mLlWxAlipay;
    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;


    /**
     * Created in initView with this activity passed for all three arguments; every order action on
     * this screen goes through it.
     */
    com.xp.im.ui.mine.presenter.MinePresenter presenter;

    String orderId;
    /**
     * QR payload drawn in mIvQrCode: first the qrUrl extra, which is null when the screen was
     * started via launch, then the agent id of each loaded order.
     */
    private String qrUrl;
    /**
     * Set from the whichType extra, then overwritten with the order type by showOrderDetail for
     * orders whose type is not 1.
     */
    private String whichType;
    private String rechargeType;
    /**
     * Payment app name used in the tip and the save dialog; set only for orders of type 2, 3, 5, 6
     * or 7, and kept unchanged for any other type.
     */
    private String payWayName = "";

    /**
     * Starts the screen without qrUrl or whichType extras, so both read back as null in initView.
     */
    public static void launch(Context context, String orderId, String type) {
        Intent i = new Intent(context, RechargeOrderActivity.class);
        i.putExtra("orderId", orderId);
        i.putExtra("type", type);
        context.startActivity(i);
    }

    /**
     * Starts the screen with a QR payload so a code can be drawn before the order detail arrives.
     */
    public static void launchWithQr(Context context, String orderId, String url, String type, String whichType) {
        Intent i = new Intent(context, RechargeOrderActivity.class);
        i.putExtra("orderId", orderId);
        i.putExtra("qrUrl", url);
        i.putExtra("type", type);
        i.putExtra("whichType", whichType);
        context.startActivity(i);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);

        ButterKnife.bind(this);

        // Clears the save guard before any view setup, so the first tap on the QR panel always
        // writes a file.
        saved = false;
        initView();
    }

    private void initView() {
        toolbar.setTitle("订单");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_arrow_back_left_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The refresh item from R.menu.menu_order_refresh reloads the same order; the reply again
        // lands in showOrderDetail.
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.menu_refresh:
                        presenter.loadOrderDetail(orderId, getLoginAccount());
                        return true;
                    default:
                        return false;
                }
            }
        });

        // The extras must be read before the presenter is used, because loadOrderDetail below
        // needs orderId.
        orderId = getIntent().getStringExtra("orderId");
        qrUrl = getIntent().getStringExtra("qrUrl");
        rechargeType = getIntent().getStringExtra("type");
        whichType = getIntent().getStringExtra("whichType");

        presenter = new com.xp.im.ui.mine.presenter.MinePresenter(this, this, this);
        // The result comes back through showOrderDetail; meanwhile the code from the qrUrl extra
        // is drawn below.
        presenter.loadOrderDetail(orderId, getLoginAccount());

        // Only the delete button is routed to onClick; btn_done and the QR panel are wired through
        // ButterKnife annotations instead.
        btnDel.setOnClickListener(this);

        showQrCode();
    }

    private void showQrCode() {
        LogUtils.logDebug("RechargeOrderActivity 二维码图片：" + qrUrl);
        // Encodes qrUrl into a bitmap with a size argument of 500 and shows it; called at start-up
        // and again after every detail load.
        Bitmap bitmap = com.zxing.QrCodeEncoder.createQrCode(qrUrl, 500);
        mIvQrCode.setImageBitmap(bitmap);
    }

    @Override
    public void showOrderDetail(OrderDetailBean bean) {
        tvOrderId.setText(orderId);
        // State codes: "0" unprocessed, "1" recharge failed, "2" processed; any other value leaves
        // the previous state text in place.
        if ("0".equals(bean.getState())) {
            tvState.setText("未处理");
        } else if ("1".equals(bean.getState())) {
            tvState.setText("充值失败");
        } else if ("2".equals(bean.getState())) {
            tvState.setText("已处理");
            showToast("充值成功");
            // finish() does not return from this method, so the remaining fields are still filled
            // in on the closing screen.
            finish();
        }
        tvAccountname.setText(bean.getAccountname());
        tvAccountnickname.setText(bean.getAccountnickname());
        tvMoney.setText(bean.getMoney());
        tvRealmoney.setText(bean.getRealmoney());
        // The agent id becomes the new QR payload, replacing whatever the launch extra supplied.
        qrUrl = bean.getAgentid();
        showQrCode();

        // Type "1" shows only the bank account panel; every other type hides it and shows the QR
        // panel only when the agent id is non-empty.
        if ("1".equals(bean.getType())) {// 1:银行卡  2:二维码
            mLlWxAlipay.setVisibility(View.GONE);
            mLlBank.setVisibility(View.VISIBLE);

            mTvShoukuan.setText(bean.getAccountnickname());
            mTvSkBankNum.setText(bean.getBankcard());
            mTvKaihu.setText(bean.getBankofdeposit());
        } else {
            if (!TextUtils.isEmpty(bean.getAgentid())) {
                mLlWxAlipay.setVisibility(View.VISIBLE);
                mLlBank.setVisibility(View.GONE);
            } else {
                mLlWxAlipay.setVisibility(View.GONE);
                mLlBank.setVisibility(View.GONE);
            }

            whichType = bean.getType();
            // Type 5 or 3 gives a one-step scan tip; type 2 or 6 sets one app name and type 7
            // another, and both of those use a two-step tip that also describes saving the image;
            // any other type keeps the previous payWayName.
            if ("5".equals(whichType) || "3".equals(whichType)) {
                payWayName = "微信";
                mTvRechargeTip.setText("充值方式：使用微信扫描该二维码进行付款。");
            } else {
                if ("2".equals(whichType) || "6".equals(whichType)) {
                    payWayName = "支付宝";
                } else if ("7".equals(whichType)) {
                    payWayName = "QQ";
                }
                mTvRechargeTip.setText(String.format("充值方式：\n1.使用%s扫描该二维码进行付款；\n" +
                        "2.点击图片将该二维码图片保存在手机相册，然后在%s扫一扫界面选择该二维码图片进行付款。", payWayName, payWayName));
            }
        }
    }

    @Override
    public void onSuccess() {
        showToast("支付完成");
    }

    @Override
    public void onDeleteSuccess() {
        showToast("删除订单成功");
        deleted = 1;//标记该项已删除
        finish();
    }

    @Override
    public void onClick(View v) {
        // CommonUtils.isFastDoubleClick filters rapid repeat taps, so a burst of taps opens only
        // one delete dialog.
        if (!CommonUtils.isFastDoubleClick()) {
            showDeleteDialog();
        }
    }

    //点击已付款
    @OnClick(R.id.btn_done)
    void onClickDone() {
        if (!CommonUtils.isFastDoubleClick()) {
            // Marks the order as paid through the presenter, guarded against rapid repeat taps
            // like delete.
            presenter.markRechargeDone(orderId);
        }
    }

    //---------------------------------以下是保存支付二维码图片到相册相关操作---------------------------------

    private boolean saved;//防止多次保存图片

    @OnClick(R.id.ll_wx_alipay)
    void onClickWxAlipaySave() {
        if (!CommonUtils.isFastDoubleClick()) {
            checkStoragePermission();
        }
    }

    /**
     * Returning true consumes the long press, so Android does not also fire the click handler
     * above; this path has no fast-double-click guard.
     */
    @OnLongClick(R.id.ll_wx_alipay)
    boolean onClickWxAlipay() {
        checkStoragePermission();
        return true;//已处理，不再触发点击
    }

    private void saveQrImage() {
        // After one successful save, later taps only repeat the confirmation and do not write
        // another file.
        if (saved) {
            showToast("已保存!");
            showSaveSuccessDialog();
            return;
        }
        try {
            //1.先创建文件夹
            File fileDir = new File(AppConstants.SD_ROOT_DIR);
            // Creates the whole directory chain on first use so the file below has somewhere to
            // go.
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
            //2.再保存文件
            String picName;
            // The drawing cache captures what the ImageView currently shows, which is the code
            // from the most recent showQrCode call.
            mIvQrCode.setDrawingCacheEnabled(true);
            Bitmap bitmap = mIvQrCode.getDrawingCache();

            // The file name is SD_ROOT_DIR followed by the current time in milliseconds and
            // ".jpg".
            picName = AppConstants.SD_ROOT_DIR + System.currentTimeMillis() + ".jpg";
            CommonUtils.saveBitmap(picName, bitmap);

            showToastLong("保存成功，可在相册中查看!");
            showSaveSuccessDialog();

            mIvQrCode.setDrawingCacheEnabled(false);
            // Set only after saveBitmap returns without throwing, so a failed save can be retried.
            saved = true;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure is reported with the exception text, and saved stays false.
            showToast("保存二维码图片失败：" + e);
        }
    }

    private void showSaveSuccessDialog() {
        // The message uses payWayName, so it names the app set by the last order type shown.
        new AlertDialog.Builder(mContext)
                .setTitle("保存成功")
                .setMessage("二维码图片已保存在手机相册中，请使用" + payWayName + "扫描该二维码进行充值！")
                .setNegativeButton("确定", null)
                .create().show();
    }

    private void showDeleteDialog() {
        AlertDialog dialog = new AlertDialog.Builder(mContext).setMessage("是否删除此订单？")
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletion is requested only after the user confirms in this dialog.
                        presenter.deleteOrder(orderId);
                    }
                }).setNegativeButton(R.string.cancel, null)
                .create();
        dialog.show();
        // The button is fetched after show() because AlertDialog sets up its buttons only when
        // shown; before that getButton returns null.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#666666"));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Provides the menu_refresh item that the toolbar listener in initView handles.
        getMenuInflater().inflate(R.menu.menu_order_refresh, menu);
        return super.onCreateOptionsMenu(menu);
    }

    //-------------------------------------------------------------------------------------------


    //    ---------------------------------以下是权限管理相关------------------------------------

    /**
     * 检查读写存储卡的权限
     *
     * @return true-有权限,false-需要重新申请
     */
    private boolean checkStoragePermission() {
        LogUtils.logDebug("---->ChatActivity 权限检测  读取文件。。。。");
        boolean isOk = false;
        //检查文件读写权限
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // When both read and write storage permissions are already held the image is saved at
        // once; otherwise they are requested with code 127 and saving resumes in
        // onPermissionsGranted.
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            saveQrImage();
            isOk = true;
        } else {
            // Ask for it.
            EasyPermissions
                    .requestPermissions(this, "请求读写文件权限", 127, perms);
        }
        // True only when the save ran directly in this call.
        return isOk;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Hands the system result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions
                .onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only code 127, the one used in checkStoragePermission, leads to a save.
        if (requestCode == 127) {
            saveQrImage();
        }
    }

    //权限被拒绝
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        LogUtils.logError("--------->权限被禁:" + requestCode + ":" + perms.size());
        String tip = "文件读写权限被禁用，无法保存付款二维码图片，请点击设置按钮更改权限(设置->权限管理)。";
        // For code 127 the literal tip is replaced by a string resource, so the literal is shown
        // only for other request codes.
        if (requestCode == 127) {
            tip = getString(R.string.rationale_ask_again_chat_file);
        }

        // The settings dialog, with request code 126, appears only when a permission was
        // permanently denied; after a plain denial nothing is shown and the next tap asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(RechargeOrderActivity.this, perms)) {
            DialogBuilder builder = new DialogBuilder(RechargeOrderActivity.this, tip)
                    .setTitle(getString(R.string.request_permission_title)).setPositiveButton(getString(R.string.setting))
                    .setNegativeButton(getString(R.string.cancel), null)
                    .setCancelable(false).setRequestCode(126);
            builder.build().show();
        }
    }


}
