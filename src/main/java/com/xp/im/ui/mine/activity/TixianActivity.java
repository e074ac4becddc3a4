/*
 * Runs the screen where a user withdraws money from the balance passed in through start(). Each
 * time the screen resumes, it posts a signed request for the user's payout accounts. A chosen
 * account arrives later as an event, which fills the account row and sets bankId and type. The
 * withdraw button checks that an account is shown, fills in the fee line and reveals a six-box
 * password pad. submitWithdraw then passes account, amount and password to the presenter, and
 * showMessage saves the method used and closes the screen.
 */
package com.xp.im.ui.mine.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.xp.im.AppConstants;
import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.http.apiMethods.MineApiMethods;
import com.xp.im.model.bean.TixianTypeBean;
import com.xp.im.model.event.EventCommon;
import com.xp.im.ui.chat.widget.VirtualKeyboardView;
import com.xp.im.ui.mine.presenter.AccountContract;
import com.xp.im.ui.mine.presenter.MinePresenter;
import com.xp.im.utils.AccountHelper;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.GlideImageLoader;
import com.xp.im.utils.LogUtils;
import com.xp.im.utils.SharedPrefUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Acts as the presenter's view, so the presenter reports a successful withdrawal back through
 * showMessage.
 */
public class TixianActivity extends BaseActivity implements AccountContract.SetPhoneView {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_amount)
    EditText mEtAmount;
    @BindView(R.id.btn_tixian)
    Button mBtnTixian;
    @BindView(R.id.tv_yue)
    TextView mTvYue;
    @BindView(R.id.iv_bank_logo)
    ImageView mIvBankLogo;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_msg)
    TextView mTvMsg;
    @BindView(R.id.ll_select)
    RelativeLayout mLlSelect;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.tv_rmb)
    TextView mTvRmb;
    @BindView(R.id.tv_all)
    TextView mTvAll;
    @BindView(R.id.tv_pass1)
    TextView mTvPass1;
    @BindView(R.id.tv_pass2)
    TextView mTvPass2;
    @BindView(R.id.tv_pass3)
    TextView mTvPass3;
    @BindView(R.id.tv_pass4)
    TextView mTvPass4;
    @BindView(R.id.tv_pass5)
    TextView mTvPass5;
    @BindView(R.id.tv_pass6)
    TextView mTvPass6;
    @BindView(R.id.virtualKeyboardView)
    VirtualKeyboardView mVirtualKeyboardView;
    @BindView(R.id.ll_input_passwd)
    LinearLayout mLlInputPasswd;
    /**
     * Starts as the "money" extra string. submitWithdraw later overwrites it with the entered
     * amount.
     */
    private String balance;
    private MinePresenter presenter;
    @BindView(R.id.tv_service_charge)
    TextView mTvServiceCharge;
    @BindView(R.id.et_num)
    EditText mEtNum;
    /**
     * passwordViews holds tv_pass1 to tv_pass6 in that order, so index i is the i-th password box.
     */
    List<String> digitBuffer = new ArrayList<>();
    List<TextView> passwordViews = new ArrayList<>();

    private String accountName;
    private String account;
    /**
     * Multiplied by the entered amount in onClickTixian. At 0.00 the fee shown is "0.00" for any
     * amount that parses.
     */
    double serviceRate = 0.00;//手续费率

    /**
     * The money string is passed unchanged and is only read back as text, so any format the caller
     * uses is what the balance line shows.
     */
    public static void start(Context context, String money) {
        Intent intent = new Intent(context, TixianActivity.class);
        intent.putExtra("money", money);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixian);
        ButterKnife.bind(this);
        initViews();

    }

    private void initViews() {
        setToolBar(toolbar, "提现");

        //获取余额
        balance = getIntent().getStringExtra("money");
        // A missing or empty extra is shown as "0.00", but balance itself stays empty, so
        // onClickAll will refuse.
        mTvYue.setText(String.format("可用余额 %s 元", TextUtils.isEmpty(balance) ? "0.00" : balance));

        mEtAmount.addTextChangedListener(amountWatcher);
        presenter = new MinePresenter(this, this);
        // The editable account field stays hidden until a type "3" account is shown.
        mEtNum.setVisibility(View.GONE);
        //输入密码
        mLlInputPasswd.setVisibility(View.GONE);
        // Both lists are cleared before filling, so passwordViews always ends with exactly six
        // boxes.
        digitBuffer.clear();
        passwordViews.clear();
        //输入密码
        passwordViews.add(mTvPass1);
        passwordViews.add(mTvPass2);
        passwordViews.add(mTvPass3);
        passwordViews.add(mTvPass4);
        passwordViews.add(mTvPass5);
        passwordViews.add(mTvPass6);
        setupKeyboard();
    }


    /**
     * Both are set by showBankType, sent by submitWithdraw and saved by showMessage. They stay
     * null until an account event arrives.
     */
    String bankId;
    String type;

    /**
     * 展示类型
     *
     * @param tixianTypeBean
     */
    private void showBankType(TixianTypeBean tixianTypeBean) {

        // A null bean or an empty type leaves the account row and all fields as they were.
        if (tixianTypeBean != null) {
            if (!TextUtils.isEmpty(tixianTypeBean.getType())) {
                try {

                    // Type "1" loads its logo from the bean's URL. Types "2" and "3" use bundled
                    // icons instead.
                    if ("1".equals(tixianTypeBean.getType())) {
                        //银行
                        GlideImageLoader.load(Glide.with(this), tixianTypeBean.getUrl(), mIvBankLogo);
                        mTvName.setText(tixianTypeBean.getTitle());
                        mTvMsg.setText(tixianTypeBean.getAccount());
                        bankId = tixianTypeBean.getBankId();
                        mEtNum.setVisibility(View.GONE);
                    } else if ("2".equals(tixianTypeBean.getType())) {
                        mIvBankLogo.setImageResource(R.mipmap.icon_login_alipay);
                        mTvName.setText(tixianTypeBean.getTitle());
                        mTvMsg.setText(tixianTypeBean.getAccount());
                        bankId = tixianTypeBean.getBankId();
                        mEtNum.setVisibility(View.GONE);
                    } else if ("3".equals(tixianTypeBean.getType())) {
                        mIvBankLogo.setImageResource(R.mipmap.icon_login_weixin);
                        mTvName.setText(tixianTypeBean.getTitle());
                        mTvMsg.setText("微信号：");
                        mEtNum.setText(tixianTypeBean.getAccount());
                        mEtNum.setSelection(tixianTypeBean.getAccount().length());
                        // Only this branch sets account. Types "1" and "2" leave whatever value
                        // was there before.
                        account = tixianTypeBean.getAccount();
                        mEtNum.setVisibility(View.VISIBLE);
                    }
                    // Any non-empty type is stored, including values other than 1 to 3, which
                    // change nothing on screen.
                    type = tixianTypeBean.getType();


                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the account list every time the screen returns to the front, for example after
        // coming back from MyBankActivity.
        loadBankCards();
    }

    public void loadBankCards() {
        String pubKey = AccountHelper.getInstance(mContext).getPubKey();
        String baseUrl = AppConstants.WEB_BASE_URL + "red-restful/bankcard/all/v1";
        String userId = CommonUtils.getUserId();
        String userName = getLoginAccount();
        String token = getToken();


        // The body is {"data":{"user","url","token"}} sent as UTF-8 JSON.
        JSONObject params = new JSONObject();
        params.put("user", userName);
        params.put("url", baseUrl);
        params.put("token", token);

        JSONObject params1 = new JSONObject();
        params1.put("data", params);
        String sendData = params1.toJSONString();
        // The signature is a digest of the method, URL, user id, body length, digest of the public
        // key and digest of user id plus token. Any change to the params changes the length, and
        // with it the signature.
        String signData = "POST" + baseUrl + userId + sendData.length() + CommonUtils.digest(pubKey) + CommonUtils.digest(userId + token);
        signData = CommonUtils.digest(signData);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), sendData);
        // The reply is handled by a BankInfoSubscriber that holds this activity.
        MineApiMethods.getInstance(userId, signData).getMyBanks(body, this, new BankInfoSubscriber(this));
    }

    @Override
    public void onMessageReceive(EventCommon myEvent) {
        // Event 164 shows the bean it carries. Event 167 opens the password-error dialog only when
        // isFront is set, so an instance in the background stays quiet.
        if (myEvent.getType() == 164) {
            showBankType(myEvent.getTixianTypebean());
        } else if (myEvent.getType() == 167 && isFront) {
            showPasswordError();
        }
    }

    @OnClick(R.id.ll_select)
    void onClickSelect() {
        if (CommonUtils.isFastClick()) {
            return;
        }
        // The chosen account comes back through onMessageReceive, and onResume reloads the list.
        MyBankActivity.start(mContext, "type_tixian");
    }

    @OnClick(R.id.tv_all)
    void onClickAll() {
        if (CommonUtils.isFastClick()) {
            return;
        }
        if (TextUtils.isEmpty(balance)) {
            showToast("余额不足");
            return;
        }
        // Only the whole-number part is used. The fraction after the first dot is dropped.
        String integer = balance;
        if (balance.contains(".")) {
            String[] split = balance.split("\\.");
            integer = split[0];
        }
        // A whole part with one digit, as in "8.50", is refused as too little.
        if (integer.length() < 2) {
            showToast("余额不足");
            return;
        }
        // Drops the last digit and appends "0", rounding down to a multiple of ten. For example,
        // "1234.56" gives "1234" and then "1230".
        mEtAmount.setText(integer.substring(0, integer.length() - 1) + "0");
    }

    @OnClick(R.id.btn_tixian)
    void onClickTixian() {
        if (CommonUtils.isFastClick()) {
            return;
        }

        // An account counts as chosen only when both the name and message texts are non-empty.
        if (!TextUtils.isEmpty(mTvName.getText().toString()) && !TextUtils.isEmpty(mTvMsg.getText().toString())) {


            try {
                final DecimalFormat df = new DecimalFormat("0.00");

                String money = mEtAmount.getText().toString().trim();
                // For example, "100" times 0.00 is 0.0, which formats as "0.00". Empty or
                // non-numeric text throws NumberFormatException, which hides the fee line below.
                String s = String.format("本次提现金额为%s元，手续费为%s元", money, df.format(Double.parseDouble(String.valueOf(Double.parseDouble(money) * serviceRate))));
                mTvServiceCharge.setText(s);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.logError("TixianActivity onClickTixian 设置手续费率出错： " + e);
                mTvServiceCharge.setVisibility(View.GONE);
            }

            // The password pad opens even when the fee line could not be filled.
            mLlInputPasswd.setVisibility(View.VISIBLE);

        } else {
            showToast("请选择提现方式");
            return;
        }

    }

    /**
     * The keyboard's back area gets an EmptyClickListener and its key grid a
     * PasswordKeypadListener. Both listeners hold this activity.
     */
    private void setupKeyboard() {
        mVirtualKeyboardView.setupKeys();
        mVirtualKeyboardView.getLayoutBack().setOnClickListener(new EmptyClickListener(this));
        mVirtualKeyboardView.getGridView().setOnItemClickListener(new PasswordKeypadListener(this));
    }

    /**
     * The amount is read from the field at submit time, not when the pad opened. bankId, type and
     * account are whatever the last account event left.
     */
    final void submitWithdraw(String paypasswd) {
        balance = mEtAmount.getText().toString().trim();
        presenter.withdraw(bankId, balance, type, account, paypasswd);
    }

    /**
     * The message text is ignored. The type and bankId are saved under keys prefixed with the
     * login account, so each account keeps its own last-used method.
     */
    @Override
    public void showMessage(String message) {
        showToast("申请成功");
        SharedPrefUtils.putString(mContext, getLoginAccount() + "tixian_type", type);
        SharedPrefUtils.putString(mContext, getLoginAccount() + "tixian_bankId", bankId);

        finish();
    }

    private void showPasswordError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // The positive button has no listener, so tapping it only dismisses the dialog and the pad
        // stays open for another try.
        AlertDialog alerter = builder.setMessage(R.string.paypasswd_error_title)
                .setPositiveButton(R.string.paypasswd_error_again, null)
                .setNegativeButton(R.string.paypasswd_error_forget, new ResetPaypasswdDialogListener(this))
                .create();
        alerter.show();
    }

    final void showNoMethodDialog() {
        // The dialog cannot be cancelled, so the user must pick adding a method or the cancel
        // button.
        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setMessage("未设置提现方式，是否去添加？")
                .setCancelable(false)
                .setPositiveButton("添加", new MyBankDialogListener(this))
                .setNegativeButton(R.string.cancel, new FinishTixianDialogListener(this)).create();
        dialog.show();
        // getButton returns a button only after show(), so the colour is set afterwards.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#666666"));
    }

    TextWatcher amountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
