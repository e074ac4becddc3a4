/*
 * Lets the user top up a balance through payment channels shown as a server-driven list:
 * showPaymentList fills RechargePaymentAdapter and preselects the first entry. The confirm button
 * checks the amount against the selected entry's limit and a minimum of 2. Type "9" opens a bottom
 * dialog for card details, and any other type calls submitRecharge. The presenter answers through
 * onPayDataReady, which launches Alipay on a worker thread, opens RechargeOrderActivity, or parses
 * an order number and QR URL from JSON, and through onWxPayData, which sends a WeChat PayReq.
 * orderId blocks new submissions while an order is pending.
 */
package com.xp.im.ui.mine.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.model.bean.OrderDetailBean;
import com.xp.im.model.bean.RechargePaymentBean;
import com.xp.im.model.bean.WXPayBean;
import com.xp.im.model.event.EventCommon;
import com.xp.im.ui.mine.adapter.RechargePaymentAdapter;
import com.xp.im.ui.mine.presenter.AccountContract;
import com.xp.im.ui.mine.presenter.MinePresenter;
import com.xp.im.utils.LogUtils;
import com.xp.im.utils.widget.ClearEditText;
import com.xp.im.utils.widget.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 新版本的充值界面
 *
 */
public class RechargeActivityNew extends BaseActivity implements View.OnClickListener, AccountContract.OrderDetailView, AccountContract.RechargeView {

    private static final int FLAG_ONE = 1;
    private static final int FLAG_TWO = 2;

    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.cb_1)
    CheckBox mCb1;
    @BindView(R.id.cb_2)
    CheckBox mCb2;
    @BindView(R.id.cb_3)
    CheckBox mCb3;
    @BindView(R.id.cb_4)
    CheckBox mCb4;
    @BindView(R.id.cb_5)
    CheckBox mCb5;
    @BindView(R.id.cb_6)
    CheckBox mCb6;
    @BindView(R.id.btn_ensure)
    Button mBtnEnsure;

    @BindView(R.id.rl_order)
    RelativeLayout rlOrder;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_recharge_money)
    TextView tvMoney;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.list_view)
    ListViewForScrollView mListView;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;

    private MinePresenter presenter = null;
    private String orderId = "0";
    /**
     * Both start from the first payment entry in showPaymentList; selectedPayId must be non-empty
     * for onClickEnsure to submit.
     */
    String agentId;
    String selectedPayId;
    /**
     * Type of the entry chosen at the last confirm; the non-agent branch of onPayDataReady passes
     * it to launchWithQr.
     */
    private String payType;
    /**
     * Card-details dialog; kept so that onPayDataReady can dismiss it once the QR order data
     * arrives, after which it is reset to null.
     */
    private Dialog payDialog = null;

    /**
     * Backing list of the adapter, refilled in place whenever a new payment list arrives.
     */
    private List<RechargePaymentBean> paymentList = new ArrayList<>();
    /**
     * Null until a non-empty payment list arrives; while it is null, onClickEnsure shows the
     * pending-order dialog instead of submitting.
     */
    private RechargePaymentAdapter paymentAdapter = null;


    public static void start3(Context mContext) {
        Intent intent = new Intent(mContext, RechargeActivityNew.class);
        mContext.startActivity(intent);
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new RechargeNewPayResultHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_new);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        setToolBar(toolbar, "充值");
        presenter = new MinePresenter(this, this, this);
        presenter.loadPayment();
        etMoney.setInputType(InputType.TYPE_CLASS_PHONE);
        etMoney.addTextChangedListener(new RechargeNewMoneyTextWatcher(RechargeActivityNew.this));

        // The pending order is not requested here; onResume, which always follows onCreate, loads
        // it.
        rlOrder.setOnClickListener(this);

    }

    @Override
    public void showOrderDetail(OrderDetailBean orderDetailBean) {
        // States "0" and "1" show the card and store the order's id; any other state, or a null
        // bean, leaves the card and orderId unchanged.
        if (orderDetailBean != null && ("0".equals(orderDetailBean.getState())
                || "1".equals(orderDetailBean.getState()))) {
            // Scrolls to the bottom of the scroll view before the card is shown.
            mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
            rlOrder.setVisibility(View.VISIBLE);
            tvMoney.setText("充值金额：" + orderDetailBean.getMoney());
            orderId = orderDetailBean.getId();
            if ("0".equals(orderDetailBean.getState())) {
                tvState.setText("未处理");
            } else {
                tvState.setText("充值失败");
            }
        }
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void showPaymentList(List<RechargePaymentBean> payList) {
        // A null or empty list leaves the adapter unset, which keeps onClickEnsure from
        // submitting.
        if (payList != null && !payList.isEmpty()) {
            paymentList.clear();
            paymentList.addAll(payList);

            // The first entry is the default selection and supplies agentId for every channel.
            agentId = paymentList.get(0).getAgentid();
            selectedPayId = paymentList.get(0).getId();
            paymentAdapter = new RechargePaymentAdapter(mContext, R.layout.item_recharge, paymentList);
            mListView.setAdapter(paymentAdapter);
            paymentAdapter.setOnPaymentSelectListener(new PaymentItemClickListener(RechargeActivityNew.this));
        }
    }

    @OnClick({R.id.cb_1, R.id.cb_2, R.id.cb_3, R.id.cb_4, R.id.cb_5, R.id.cb_6})
    void onClickCB(View view) {
        uncheckAllCb();
        CheckBox cb = (CheckBox) view;
        cb.setChecked(true);
        etMoney.setText(cb.getText().toString().trim());
    }

    /**
     * 重置全部复选框状态
     */
    final void uncheckAllCb() {
        mCb1.setChecked(false);
        mCb2.setChecked(false);
        mCb3.setChecked(false);
        mCb4.setChecked(false);
        mCb5.setChecked(false);
        mCb6.setChecked(false);
    }

    @OnClick(R.id.btn_ensure)
    void onClickEnsure() {
        if (orderId == "0" && paymentAdapter != null) {
            String moneyStr = etMoney.getText().toString().trim();
            if (TextUtils.isEmpty(moneyStr)) {
                showToast("充值金额不能空");
            } else if (TextUtils.isEmpty(selectedPayId)) {
                showToast("请选择支付方式");
            } else {
                try {
                    double money = Double.parseDouble(moneyStr);
                    // The limit and the type come from the adapter's selected entry, not from
                    // selectedPayId. Example: limit 3000 and amount 5000 is rejected; limit 0 and
                    // amount 1.5 fails the minimum; limit 0 and amount 50 passes. A null selected
                    // entry or non-numeric text ends in the catch.
                    int limit = paymentAdapter.getSelectedPayment().getLimit1();
                    payType = paymentAdapter.getSelectedPayment().getType();  //用于标识类型
                    if (limit > 0 && money > limit) {
                        showToastLong("充值金额不能超过" + limit + "元");
                        return;
                    } else if (money < 2) {
                        showToastLong("充值金额必须大于2元");
                        return;
                    }
                    //类型为9时需先填写银行卡信息
                    if ("9".equals(paymentAdapter.getSelectedPayment().getType())) {
                        // The amount goes to the dialog, and submission continues from its button
                        // rather than from here.
                        showBankDialog(moneyStr);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("请检查充值金额和支付方式");
                    return;
                }

                // The direct WeChat route is used only when agentId is "1" and the adapter's
                // WeChat id is selected.
                if ("1".equals(agentId) && !TextUtils.isEmpty(selectedPayId) && selectedPayId.equals(paymentAdapter.getWechatId())) {
                    //使用微信支付（直接调用微信支付接口）
                    presenter.submitRecharge(getLoginAccount(), moneyStr, selectedPayId, agentId, true);
                } else {
                    //使用普通的形式进行充值
                    presenter.submitRecharge(getLoginAccount(), moneyStr, selectedPayId, agentId, false);
                }
            }
        } else {
            // Reached both while an order is pending and before the payment list has loaded; the
            // scroll brings the order area into view.
            mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
            new AlertDialog.Builder(mContext)
                    .setTitle("提示")
                    .setMessage("有未处理订单，请等待订单处理完毕后再充值！")
                    .setPositiveButton("确定", null)
                    .create().show();
        }
    }

    @Override
    public void onPayDataReady(String data) {
        if ("1".equals(agentId)) {
            if (!TextUtils.isEmpty(selectedPayId)) {
                // Relies on paymentAdapter being set, which holds once a submit has got through
                // onClickEnsure.
                if (selectedPayId.equals(paymentAdapter.getAlipayId())) {
                    launchAlipay(data);
                } else {
                    RechargeOrderActivity.launch(mContext, data, agentId);
                }
            }
        } else {
            try {
                // Expects a JSON object whose ORDERNO and ORCODEURL values go to the QR order
                // screen, together with agentId and the type saved at confirm. A parse failure is
                // logged and shown as a toast, and the dialog then stays open.
                JSONObject jsonObject = JSON.parseObject(data);
                RechargeOrderActivity.launchWithQr(mContext, jsonObject.getString("ORDERNO")
                        , jsonObject.getString("ORCODEURL"), agentId, payType);
                //关闭dialog
                if (payDialog != null && payDialog.isShowing()) {
                    payDialog.dismiss();
                    payDialog = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.logError("RechargeActivityNew rechargePayDone 解析json出错："
                        + e.toString());
                showToastLong("解析出错：" + e.toString());
            }
        }
    }

    @Override
    public void onWxPayData(WXPayBean wxPayBean) {
        launchWxPay(wxPayBean);
    }

    /**
     * 调起支付宝支付接口
     */
    private void launchAlipay(String logData) {
        LogUtils.logDebug("支付宝充值签名：" + logData);
        Runnable payRunnable = new RechargeNewPayRunnable(this, logData);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 调起微信支付接口
     */
    private void launchWxPay(WXPayBean wxPayBean) {
        try {
            IWXAPI wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
            wxApi.registerApp("YOUR_WX_APP_ID");

            PayReq payReq = new PayReq();
            payReq.appId = "YOUR_WX_APP_ID";
            payReq.partnerId = wxPayBean.getPartnerid();
            payReq.prepayId = wxPayBean.getPrepayid();
            payReq.packageValue = wxPayBean.getPackageX();
            payReq.nonceStr = wxPayBean.getNoncestr();
            payReq.timeStamp = wxPayBean.getTimestamp();
            payReq.sign = wxPayBean.getSign();

            wxApi.sendReq(payReq);

            // Reloads the pending order after the request is handed to WeChat; an exception
            // anywhere in building or sending the request is logged and shown as a toast.
            presenter.loadOrderDetail(orderId, getLoginAccount());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logError("RechargeActivity 微信支付出错：" + e.toString());
            showToastLong("支付失败：" + e.toString());
        }
    }

    @Override
    public void onClick(View view) {
        RechargeOrderActivity.launch(mContext, orderId, agentId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (RechargeOrderActivity.deleted == 1) {
            // The deleted flag is reset once it has been used, so a later resume does not clear a
            // newer order.
            RechargeOrderActivity.deleted = 0;
            orderId = "0";
            rlOrder.setVisibility(View.GONE);
        }
        presenter.loadOrderDetail(orderId, getLoginAccount());
    }

    private void showBankDialog(String money) {
        payDialog = new Dialog(mContext, R.style.Theme_Light_Dialog);
        // The dialog is anchored to the bottom at full width and wrap-content height, with the
        // decor padding set to zero so it spans the screen from edge to edge.
        View view = LayoutInflater.from(mContext).inflate(R.layout.bottom_show_info_input, null);

        //代表着当前窗口
        Window window = payDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogStyle); //设置窗口弹出动画
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        payDialog.setContentView(view);
        payDialog.show();

        ClearEditText etCard, etName, etIdNumber, etPhone;
        Button btnSubmit;
        etCard = (ClearEditText) view.findViewById(R.id.et_card_num);
        etName = (ClearEditText) view.findViewById(R.id.et_name);
        etIdNumber = (ClearEditText) view.findViewById(R.id.et_id_num);
        etPhone = (ClearEditText) view.findViewById(R.id.et_phone);
        btnSubmit = (Button) view.findViewById(R.id.btn_ensure);

        // The submit listener receives the four input fields and the amount that has already
        // passed validation.
        btnSubmit.setOnClickListener(new RechargeNewSubmitClickListener(RechargeActivityNew.this
                , etCard, etName, etIdNumber, etPhone, money));
    }

    /**
     * Checks the four fields in order and shows a toast only for the first empty one; only when
     * all are filled does it call rechargeByCard with the current selectedPayId and agentId.
     * Whitespace is not trimmed here.
     */
    final void submitBankPay(String money, String cardNo, String name, String idNumber, String phone) {
        if (TextUtils.isEmpty(cardNo)) {
            showToast("银行卡号不能为空");
        } else if (TextUtils.isEmpty(name)) {
            showToast("持卡人姓名不能为空");
        } else if (TextUtils.isEmpty(idNumber)) {
            showToast("身份证号不能为空");
        } else if (TextUtils.isEmpty(phone)) {
            showToast("银行预留手机号不能为空");
        } else {
            presenter.rechargeByCard(getLoginAccount(), money, selectedPayId, agentId, cardNo, name, idNumber, phone);
        }
    }

    @Override
    public void onMessageReceive(EventCommon event) {
        super.onMessageReceive(event);

        // An event of type 181 closes this screen.
        if (event.getType() == 181) {
            finish();
        }
    }
}
