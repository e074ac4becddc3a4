/*
 * Lets the user top up an account balance: on creation it asks the presenter for the available
 * payment channels and for any pending order, and the presenter answers through showPaymentList
 * and showOrderDetail. Tapping a channel row or a preset amount updates selectedPayId and the
 * amount field. The confirm button then checks the amount against the chosen channel's limit
 * before it calls submitRecharge. The presenter calls back onPayDataReady or onWxPayData, which
 * start the Alipay runnable on a worker thread, send a WeChat PayReq, or open
 * RechargeOrderActivity; orderId gates new submissions and is reloaded on every resume.
 */
package com.xp.im.ui.mine.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.model.bean.OrderDetailBean;
import com.xp.im.model.bean.RechargePaymentBean;
import com.xp.im.model.bean.WXPayBean;
import com.xp.im.model.event.EventCommon;
import com.xp.im.ui.mine.presenter.AccountContract;
import com.xp.im.ui.mine.presenter.MinePresenter;
import com.xp.im.utils.LogUtils;

import java.util.List;

/**
 * 充值界面
 *
 */
public class RechargeActivity extends BaseActivity implements View.OnClickListener, AccountContract.OrderDetailView, AccountContract.RechargeView {

    private static final int FLAG_ONE = 1;
    private static final int FLAG_TWO = 2;

    @BindView(R.id.ll_bank)
    LinearLayout llBank;
    @BindView(R.id.iv_bank)
    ImageView ivBank;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.ll_weixin)
    LinearLayout llWeixin;
    @BindView(R.id.iv_wx)
    ImageView ivWx;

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

    @BindView(R.id.rl_order)
    RelativeLayout rlOrder;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_recharge_money)
    TextView tvMoney;
    @BindView(R.id.tv_state)
    TextView tvState;

    /**
     * Created in initView during onCreate, so it exists before onResume and every presenter
     * callback use it.
     */
    private MinePresenter presenter = null;
    /**
     * Id of the pending order shown in the card; "0" means none, which is the state onClickEnsure
     * needs before it submits a new recharge.
     */
    private String orderId = "0";
    /**
     * Id of the channel whose tick is visible; set by the default choice in showPaymentList and by
     * onClickItem, and compared with the three channel ids below to pick both the limit and the
     * payment route.
     */
    private String selectedPayId;
    private String bankPayId;
    private String alipayPayId;
    private String weixinPayId;
    private String agentId;
    /**
     * Per-channel maximum amount taken from getLimit1; a value of 0 or less turns the check in
     * onClickEnsure off.
     */
    private int bankLimit;
    private int alipayLimit;
    private int weixinLimit;

    public static void start2(Context mContext) {
        Intent intent = new Intent(mContext, RechargeActivity.class);
        mContext.startActivity(intent);
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new RechargePayResultHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        setToolBar(toolbar, "充值");
        // The activity is passed as the context and as both views the presenter reports to.
        presenter = new MinePresenter(this, this, this);
        presenter.loadPayment();
        // The phone input type brings up a numeric keypad for the amount.
        etMoney.setInputType(InputType.TYPE_CLASS_PHONE);
        etMoney.addTextChangedListener(new RechargeMoneyTextWatcher(RechargeActivity.this));

        rlOrder.setOnClickListener(this);

        // Loads the pending order at once; onResume requests it again, so the order is fetched
        // twice when the screen first opens.
        presenter.loadOrderDetail(orderId, getLoginAccount());
    }

    @Override
    public void showOrderDetail(OrderDetailBean orderDetailBean) {
        // Only state "0" (unprocessed) and "1" (failed) show the order card; other states hide
        // the card and reset orderId to "0".
        if (orderDetailBean != null && ("0".equals(orderDetailBean.getState())
                || "1".equals(orderDetailBean.getState()))) {
            rlOrder.setVisibility(View.VISIBLE);
            tvMoney.setText("充值金额：" + orderDetailBean.getMoney());
            orderId = orderDetailBean.getId();
            if ("0".equals(orderDetailBean.getState())) {
                tvState.setText("未处理");
            } else {
                tvState.setText("充值失败");
            }
        } else if (orderDetailBean != null) {
            // A non-null order in any other state clears the card; a null bean leaves the card and
            // orderId as they were.
            orderId = "0";
            rlOrder.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void showPaymentList(List<RechargePaymentBean> payList) {
        // A later entry of the same type overwrites the id and limit of an earlier one, and
        // agentId ends up taken from the last entry in the list, whatever its type.
        for (RechargePaymentBean paymentBean : payList) {
            if ("1".equals(paymentBean.getType())) {
                //银行卡
                llBank.setVisibility(View.VISIBLE);
                bankPayId = paymentBean.getId();
                bankLimit = paymentBean.getLimit1();
            } else if ("2".equals(paymentBean.getType())) {
                //支付宝
                llAlipay.setVisibility(View.VISIBLE);
                alipayPayId = paymentBean.getId();
                alipayLimit = paymentBean.getLimit1();
            } else if ("3".equals(paymentBean.getType())) {
                //微信
                llWeixin.setVisibility(View.VISIBLE);
                weixinPayId = paymentBean.getId();
                weixinLimit = paymentBean.getLimit1();
            }
            agentId = paymentBean.getAgentid();
        }

        //默认选中第一个可见
        if (llBank.getVisibility() == View.VISIBLE) {
            // The order is fixed: bank before Alipay before WeChat, so if only types "2" and "3"
            // arrive, Alipay gets the tick. If no type matched, selectedPayId stays null and
            // onClickEnsure asks the user to choose.
            ivBank.setVisibility(View.VISIBLE);
            selectedPayId = bankPayId;
        } else if (llAlipay.getVisibility() == View.VISIBLE) {
            ivAlipay.setVisibility(View.VISIBLE);
            selectedPayId = alipayPayId;
        } else if (llWeixin.getVisibility() == View.VISIBLE) {
            ivWx.setVisibility(View.VISIBLE);
            selectedPayId = weixinPayId;
        }
    }

    @OnClick({R.id.cb_1, R.id.cb_2, R.id.cb_3, R.id.cb_4, R.id.cb_5, R.id.cb_6})
    void onClickCB(View view) {
        // The six check boxes work as one single-choice group of preset amounts: clear all, tick
        // the tapped one, and copy its label into the amount field, e.g. a box labelled "100" puts
        // "100" into etMoney.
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

    @OnClick({R.id.ll_bank, R.id.ll_alipay, R.id.ll_weixin})
    void onClickItem(View view) {
        // Hides all three ticks first so that exactly one is visible after the switch.
        ivAlipay.setVisibility(View.GONE);
        ivBank.setVisibility(View.GONE);
        ivWx.setVisibility(View.GONE);
        switch (view.getId()) {
            case R.id.ll_bank:
                ivBank.setVisibility(View.VISIBLE);
                selectedPayId = bankPayId;
                break;
            case R.id.ll_alipay:
                ivAlipay.setVisibility(View.VISIBLE);
                selectedPayId = alipayPayId;
                break;
            case R.id.ll_weixin:
                ivWx.setVisibility(View.VISIBLE);
                selectedPayId = weixinPayId;
                break;
            default:
                LogUtils.logError("RechargeActivity onClickItem 选择支付方式出错....");
                break;
        }
    }

    @OnClick(R.id.btn_ensure)
    void onClickEnsure() {
        // Submits only while no pending order is recorded; otherwise the else branch shows the
        // wait dialog.
        if (orderId == "0") {
            String moneyStr = etMoney.getText().toString().trim();
            if (TextUtils.isEmpty(moneyStr)) {
                showToast("充值金额不能空");
            } else if (TextUtils.isEmpty(selectedPayId)) {
                showToast("请选择支付方式");
            } else {
                try {
                    // Non-numeric text makes parseDouble throw, and the catch turns that into a
                    // format toast. Example: bank chosen with bankLimit 5000 and amount 6000 is
                    // rejected; with bankLimit 0 any amount passes.
                    double money = Double.parseDouble(moneyStr);
                    if (selectedPayId.equals(bankPayId)) {
                        if (bankLimit > 0 && money > bankLimit) {
                            showToastLong("充值金额不能超过" + bankLimit + "元");
                            return;
                        }
                    } else if (selectedPayId.equals(alipayPayId)) {
                        if (alipayLimit > 0 && money > alipayLimit) {
                            showToastLong("充值金额不能超过" + alipayLimit + "元");
                            return;
                        }
                    } else if (selectedPayId.equals(weixinPayId)) {
                        if (weixinLimit > 0 && money > weixinLimit) {
                            showToastLong("充值金额不能超过" + weixinLimit + "元");
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("充值金额格式不正确");
                    return;
                }

                // The last argument asks for the direct WeChat route only when agentId is "1" and
                // the WeChat channel is selected; every other case takes the ordinary route.
                if ("1".equals(agentId) && !TextUtils.isEmpty(selectedPayId) && selectedPayId.equals(weixinPayId)) {
                    //使用微信支付（直接调用微信支付接口）
                    presenter.submitRecharge(getLoginAccount(), moneyStr, selectedPayId, agentId, true);
                } else {
                    //使用普通的形式进行充值
                    presenter.submitRecharge(getLoginAccount(), moneyStr, selectedPayId, agentId, false);
                }
            }
        } else {
            new AlertDialog.Builder(mContext)
                    .setTitle("提示")
                    .setMessage("有未处理订单，请等待订单处理完毕后再充值！")
                    .setPositiveButton("确定", null)
                    .create().show();
        }
    }

    @Override
    public void onPayDataReady(String data) {
        // With agentId "1", the Alipay channel hands data to the Alipay runnable, any other
        // channel opens the order screen, and an empty selectedPayId does nothing; other agents
        // always open the order screen with data.
        if ("1".equals(agentId)) {
            if (!TextUtils.isEmpty(selectedPayId)) {
                if (selectedPayId.equals(alipayPayId)) {
                    launchAlipay(data);
                } else {
                    RechargeOrderActivity.launch(mContext, data, agentId);
                }
            }
        } else {
            RechargeOrderActivity.launch(mContext, data, agentId);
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
        // The payment runs on a new thread so the call does not block the UI thread.
        Runnable payRunnable = new RechargePayRunnable(this, logData);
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

            // Each field is copied one to one from the WXPayBean sent by the server.
            PayReq payReq = new PayReq();
            payReq.appId = "YOUR_WX_APP_ID";
            payReq.partnerId = wxPayBean.getPartnerid();
            payReq.prepayId = wxPayBean.getPrepayid();
            payReq.packageValue = wxPayBean.getPackageX();
            payReq.nonceStr = wxPayBean.getNoncestr();
            payReq.timeStamp = wxPayBean.getTimestamp();
            payReq.sign = wxPayBean.getSign();

            wxApi.sendReq(payReq);

            // After the request is handed to WeChat, the pending order is reloaded so the card
            // shows the new order.
            presenter.loadOrderDetail(orderId, getLoginAccount());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logError("RechargeActivity 微信支付出错：" + e.toString());
            showToastLong("支付失败：" + e.toString());
        }
    }

    @Override
    public void onClick(View view) {
        // Tapping the order card opens the detail screen for the current orderId.
        RechargeOrderActivity.launch(mContext, orderId, agentId);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A static flag on RechargeOrderActivity marks the order as deleted; here it is read but
        // not reset.
        if (RechargeOrderActivity.deleted == 1) {
            orderId = "0";
            rlOrder.setVisibility(View.GONE);
        }
        presenter.loadOrderDetail(orderId, getLoginAccount());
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
