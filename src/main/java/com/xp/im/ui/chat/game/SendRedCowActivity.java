/*
 * Sends a group game red packet set by a count, a stake amount (台面) and a choice between 翻倍 and
 * 不翻倍, once the pay password is entered. init reads the extras, asks GroupApiMethods for the
 * member total through GroupTotalCallback, attaches the count and stake watchers, and makes the
 * total field use phone input. updateSendButton enables sending once all three inputs are present,
 * and onClickSend checks the count range before opening the password popup. onPasswordFinished
 * calls submitSeven, and showPasswordError posts event 137 and closes. One alertDialog field is
 * shared by the double choice dialog and the pay password error dialog.
 */
package com.xp.im.ui.chat.game;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import org.greenrobot.eventbus.EventBus;

public class SendRedCowActivity extends BaseActivity implements ChatContract.PasswordView, PasswordInputListener {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.et_count)
    EditText mEtCount;
    @BindView(R.id.tv_red_count)
    TextView mTvRedCount;
    @BindView(R.id.et_tai)
    EditText mEtTai;
    @BindView(R.id.tv_double)
    TextView mTvDouble;
    @BindView(R.id.ll_double)
    LinearLayout mLlDouble;
    @BindView(R.id.et_total_amount)
    EditText mEtTotalAmount;
    @BindView(R.id.tv_sum)
    TextView mTvSum;
    @BindView(R.id.btn_send)
    Button mBtnSend;
    @BindView(R.id.layoutContent)
    LinearLayout mLayoutContent;
    @BindView(R.id.tv_red_fanwei)
    TextView mTvRedFanwei;

    private String chatType;
    private String gid;
    private String groupId;
    PasswordPopupWindow redEnvelopeDialog = null;
    private ChatPresenter presenter;

    /**
     * Nothing in this class assigns these fields, so they stay 0 until a listener in this package
     * writes them; with maxCount at 0, a count of 5 fails the first check in onClickSend and shows
     * the range 2-0.
     */
    int redCount;
    int maxCount;
    String doubleType;

    /**
     * Each dialog dismisses and drops the old one before replacing it, and onDestroy dismisses
     * whichever is left so no window outlives the activity.
     */
    private AlertDialog alertDialog = null;

    public static void start(Context context, String chatType, String gid, String groupId) {
        Intent intent = new Intent(context, SendRedCowActivity.class);
        intent.putExtra("chatType", chatType);
        intent.putExtra("gid", gid);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_red_cow_new);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mIvBack.setOnClickListener(new SendRedCowCloseListener(this));
        chatType = getIntent().getStringExtra("chatType");
        gid = getIntent().getStringExtra("gid");
        groupId = getIntent().getStringExtra("groupId");

        //获取群成员人数
        GroupApiMethods.getInstance().getGroupTotalNum(groupId, new GroupTotalCallback(this));

        mEtCount.addTextChangedListener(countWatcher);
        mEtTai.addTextChangedListener(taiWatcher);
        mEtTotalAmount.setInputType(InputType.TYPE_CLASS_PHONE);
        presenter = new ChatPresenter(this, this);
    }

    @OnClick(R.id.ll_double)
    void onClickDouble() {
        if (alertDialog != null) {
            if (alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
            alertDialog = null;
        }

        // The same array goes to DoubleChoiceListener, so the tapped index can be mapped back to
        // its label.
        String[] items = {"翻倍", "不翻倍"};
        alertDialog = new AlertDialog.Builder(mContext, R.style.CustomDialog_show_divider).setItems(items, new DoubleChoiceListener(this, items)).create();
        alertDialog.show();
    }


    TextWatcher countWatcher = new RedCountWatcher(this);


    TextWatcher taiWatcher = new TaiWatcher(this);

    /**
     * Checks only that the three inputs are present; onClickSend enforces the count range.
     */
    final void updateSendButton() {
        boolean clickable = !TextUtils.isEmpty(mEtCount.getText().toString())
                && !TextUtils.isEmpty(doubleType)
                && !TextUtils.isEmpty(mEtTai.getText().toString());
        mBtnSend.setEnabled(clickable);
    }

    @OnClick(R.id.btn_send)
    void onClickSend() {
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }

        // The checks run in order: count above maxCount, count of 1 or less, empty stake, no
        // double choice. With redCount 1 and maxCount 20, the count is cleared and the toast and
        // red hint read 红包个数范围为2-20个.
        try {
            if (redCount > maxCount) {
                mEtCount.setText("");
                showToast("红包个数范围为2-" + maxCount + "个");
                mEtCount.setHint("红包个数范围为2-" + maxCount + "个");
                mEtCount.setHintTextColor(Color.RED);
                return;
            } else if (redCount <= 1) {
                mEtCount.setText("");
                showToast("红包个数范围为2-" + maxCount + "个");
                mEtCount.setHint("红包个数范围为2-" + maxCount + "个");
                mEtCount.setHintTextColor(Color.RED);
                return;
            } else if (TextUtils.isEmpty(mEtTai.getText().toString())) {
                showToast("台面金额不能为空！");
                return;
            } else if (TextUtils.isEmpty(doubleType)) {
                showToast("请选择是否翻倍");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The popup shows mTvSum, while the submitted stake comes from mEtTai in
        // onPasswordFinished.
        redEnvelopeDialog = new PasswordPopupWindow(this, mTvSum.getText().toString().trim(), getString(R.string.red_enve_dialog_title), this);
        redEnvelopeDialog.showAtLocation((android.view.View) findViewById(R.id.layoutContent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onPasswordFinished(final String pwd) {
        // OPTION_2 marks the kind of packet. The stake, doubleType and count are sent as raw text,
        // and the count is the field text rather than redCount.
        presenter.submitSeven(getLoginAccount(), groupId, mEtTai.getText().toString(), doubleType, pwd, AppConstants.OPTION_2, mEtCount.getText().toString(), SendRedCowActivity.this);
    }

    @Override
    public void showPasswordError(String password) {
        String scoreInfo = mEtTai.getText().toString().trim();
        // The event text gets a 翻倍 suffix only when doubleType is "2"; for example a stake of 10
        // becomes "10 - 翻倍".
        scoreInfo = "2".equals(doubleType) ? scoreInfo + " - 翻倍" : scoreInfo;
        EventBus.getDefault().post(new EventCommon(137, scoreInfo, password));
        // The popup is dismissed before finish so it does not outlive the activity.
        if (redEnvelopeDialog != null) {
            redEnvelopeDialog.dismiss();
            redEnvelopeDialog = null;
        }
        finish();
    }

    @Override
    public void onMessageReceive(EventCommon obj) {
        // isFront keeps a background instance from showing the error dialog when event 167
        // arrives.
        if (obj.getType() == 167) {
            if (isFront) {
                showPayPasswordError();
            }
        }
    }

    private void showPayPasswordError() {
        if (alertDialog != null) {
            if (alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
            alertDialog = null;
        }

        alertDialog = new AlertDialog.Builder(mContext)
                .setMessage(R.string.paypasswd_error_title)
                .setPositiveButton(R.string.paypasswd_error_again, new SendRedCowConfirmListener(this))
                .setNegativeButton(R.string.paypasswd_error_forget, new ResetPayPasswordCowListener(this))
                .setCancelable(false)
                .create();
        alertDialog.show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // A dialog still showing at destroy would outlive its window, so it is dismissed here.
        if (alertDialog != null) {
            if (alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
            alertDialog = null;
        }
    }
}
