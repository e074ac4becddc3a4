/*
 * Lets a user enter a total amount and a thunder number for a group red-envelope game, then pays
 * for it behind a password prompt. start packs the group id, allowed amount range, packet count
 * and group number into the Intent, and initData reads them back, fills the labels, parses the
 * range and requests the group detail. Pressing send checks the displayed sum against the parsed
 * range and opens a PasswordPopupWindow. The password is passed to ChatPresenter.submitSeven with
 * AppConstants.OPTION_6, and an error reported through showErrorMessage is posted on the EventBus
 * before the screen closes.
 */
package com.xp.im.ui.chat.game;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xp.im.AppConstants;
import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.http.apiMethods.GroupApiMethods;
import com.xp.im.model.event.EventCommon;
import com.xp.im.ui.chat.presenter.ChatContract;
import com.xp.im.ui.chat.presenter.ChatPresenter;
import com.xp.im.ui.chat.widget.PasswordInputListener;
import com.xp.im.ui.chat.widget.PasswordPopupWindow;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

public class SendRedHuNanActivity extends BaseActivity implements ChatContract.ErrorView,
    PasswordInputListener {

  @BindView(R.id.et_count) EditText mEtCount;
  @BindView(R.id.et_total_amount) EditText mEtTotalAmount;
  @BindView(R.id.tv_red_fanwei) TextView mTvRedFanwei;
  @BindView(R.id.et_thunder_num) EditText mEtThunderNum;
  @BindView(R.id.tv_sum) TextView mTvSum;
  @BindView(R.id.btn_send) Button mBtnSend;
  @BindView(R.id.tv_red_muli) TextView mTvRedMuli;
  private String gid;
  String redPackAmount;
  String redPackTotal;
  String gameMulti;
  /**
   * Bounds for the send check, parsed in initViews from a range string such as "20-200", or 20 and
   * 100 when parsing fails.
   */
  double maxAmount;
  private double minAmount;
  private String groupNum;
  /**
   * Created in initViews; onPasswordFinished depends on it, and onCreate runs initViews before any
   * password can be entered.
   */
  private ChatPresenter presenter = null;
  PasswordPopupWindow payDialog = null;

  public static void start(Context context, String gid, String redPackAmount,
      String redPackTotal, String groupNum) {
    Intent intent = new Intent(context, SendRedHuNanActivity.class);
    intent.putExtra("gid", gid);
    intent.putExtra("redPackAmount", redPackAmount);
    // The key is spelled "redPackTotle" here and in initData; both must change together, or
    // redPackTotal reads back as null.
    intent.putExtra("redPackTotle", redPackTotal);
    intent.putExtra("groupNum", groupNum);
    context.startActivity(intent);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_send_red_hunan_thunder);
    ButterKnife.bind(this);
    initData();
  }

  private void initData() {
    gid = getIntent().getStringExtra("gid");
    redPackAmount = getIntent().getStringExtra("redPackAmount");
    redPackTotal = getIntent().getStringExtra("redPackTotle");
    groupNum = getIntent().getStringExtra("groupNum");
    initViews();
    // Requests the group detail for the converted group id and the current login jid;
    // GroupDetailCallback2 receives the result and holds this activity.
    GroupApiMethods.getInstance()
        .getGroupDetail(CommonUtils.toGroupId(gid), getLoginJid(), new GroupDetailCallback2(
            this));
    // Gives the amount field a phone-style keypad.
    mEtTotalAmount.setInputType(InputType.TYPE_CLASS_PHONE);
  }

  @OnClick(R.id.iv_back) void onClickBack() {
    if (CommonUtils.isFastClick()) {
      return;
    }
    finish();
  }

  @OnClick(R.id.btn_send) void onClickBtnSend() {
    if (CommonUtils.isFastClick()) {
      return;
    }
    // The range check uses the sum shown in mTvSum, not the raw text of mEtTotalAmount.
    double amount = Double.parseDouble(mTvSum.getText().toString());
    // Example with range "20-100": a sum of 150 fails, so the toast shows the range, the amount
    // field is cleared and the sum resets to "0.00"; a sum of 50 passes and opens the password
    // popup showing "50".
    if (amount < minAmount || amount > maxAmount) {
      showToast(String.format("金额范围为:%s元", redPackAmount));
      mEtTotalAmount.setText("");
      mTvSum.setText("0.00");
    } else {
      payDialog =
          new PasswordPopupWindow(this, mTvSum.getText().toString().trim(), getString(R.string.red_enve_dialog_title),
              this);
      // The popup is anchored through the layoutContent view at the bottom center of the window.
      payDialog.showAtLocation((android.view.View) findViewById(R.id.layoutContent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
  }

  @Override public void onPasswordFinished(String password) {
    // Sends the login account, group number, raw amount and thunder texts, the password and the
    // OPTION_6 game option; the presenter reports failures back through showErrorMessage on this
    // activity.
    presenter.submitSeven(getLoginAccount(), groupNum, mEtTotalAmount.getText().toString(),
        mEtThunderNum.getText().toString(), password, AppConstants.OPTION_6, "", this);
  }

  @Override public void showErrorMessage(String error) {
    /* 游戏红包-湖南扫雷 */
    String content =
        mEtTotalAmount.getText().toString().trim() + " - " + mEtThunderNum.getText()
            .toString()
            .trim();
    EventBus.getDefault().post(new EventCommon(137, content, error));
    if (payDialog != null) {
      payDialog.dismiss();
    }
    finish();
  }

  @Override public void onMessageReceive(EventCommon eventCommon) {
    // Acts only while isFront is set, so an event of type 167 that arrives while this screen is
    // not in front shows nothing.
    if (eventCommon.getType() == 167 && isFront) {
      showPasswordErrorDialog();
    }
  }

  /********************
   * Other-Methods
   ******************************/
  final void initViews() {
    // The packet count from the Intent is shown after formatting by CommonUtils.formatCount.
    mEtCount.setText(CommonUtils.formatCount(redPackTotal));

    mTvRedFanwei.setText(String.format("红包发布范围:%s元", redPackAmount));
    mTvRedMuli.setText(String.format("游戏倍数：%s倍", gameMulti));

    try {
      // Splits a range such as "20-200" into 20.0 and 200.0; a null range, a missing second part
      // or a non-numeric part lands in the catch, which overwrites both bounds with 20 to 100.
      minAmount = Double.valueOf(redPackAmount.split("-")[0]);
      maxAmount = Double.valueOf(redPackAmount.split("-")[1]);
    } catch (Exception e) {
      e.printStackTrace();
      LogUtils.logError("SendRedThunderActivity initView 获取金额范围出错："+e);
      minAmount = 20.00;
      maxAmount = 100.00;
    }

    /* 设置监听 */
    mEtTotalAmount.addTextChangedListener(amountWatcher);
    // Both watchers are instance fields initialized when the activity is constructed, so they
    // already exist here even though they are declared further down.
    mEtThunderNum.addTextChangedListener(thunderWatcher);

    presenter = new ChatPresenter(this, this);
    /* 设置输入框焦点 */
    mEtTotalAmount.requestFocus();
  }

  final void updateSendButton() {
    // Enabled only when both the amount and the thunder number are non-empty; the range itself is
    // checked later, in onClickBtnSend.
    mBtnSend.setEnabled(!TextUtils.isEmpty(mEtTotalAmount.getText().toString())
        && !TextUtils.isEmpty(mEtThunderNum.getText().toString()));
  }

  TextWatcher amountWatcher = new SendRedHuNanAmountWatcher(this);
  TextWatcher thunderWatcher = new ThunderTextWatcher(this);

  /**
   * 支付密码错误弹窗提示
   */
  private void showPasswordErrorDialog() {
    // Not cancelable, so the user must press one of the two buttons: the again button goes to
    // SendRedHuNanConfirmDialogListener and the forget button to SendRedHuNanResetPayPwdListener.
    new AlertDialog.Builder(mContext).setMessage(R.string.paypasswd_error_title)
        .setPositiveButton(R.string.paypasswd_error_again,
            new SendRedHuNanConfirmDialogListener(this))
        .setNegativeButton(R.string.paypasswd_error_forget,
            new SendRedHuNanResetPayPwdListener(this))
        .setCancelable(false)
        .create()
        .show();
  }
}
