/*
 * Screen for sending a red envelope in a one-to-one or a group chat, chosen by the chatType extra.
 * initData shows the matching input section and, for groups, looks up the local group record to
 * fetch group info, which comes back through showWarning. A send tap validates input in
 * checkInput, which also fills the request fields, then opens a password popup. onPasswordFinished
 * signs those fields with the digested password and submits them, so checkInput must run first.
 * Success comes back through showInfo, which posts the result and closes the screen, and event 167
 * brings up the wrong-password dialog.
 */
package com.xp.im.ui.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.model.db.GroupChatsDb;
import com.xp.im.model.event.EventCommon;
import com.xp.im.ui.chat.presenter.ChatContract;
import com.xp.im.ui.chat.presenter.ChatPresenter;
import com.xp.im.ui.chat.widget.PasswordInputListener;
import com.xp.im.ui.chat.widget.PasswordPopupWindow;
import com.xp.im.utils.AccountHelper;
import com.xp.im.utils.CommonUtils;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;

public class SendRedEnvelopeActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, ChatContract.ToastView, PasswordInputListener {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.et_amount)
    EditText mEtAmount;
    @BindView(R.id.ll_single)
    LinearLayout mLlSingle;
    @BindView(R.id.ll_group)
    LinearLayout mLlGroup;
    @BindView(R.id.et_quantity)
    EditText mEtQuantity;
    @BindView(R.id.tv_group_num)
    TextView mTvGroupNum;
    @BindView(R.id.et_total_amount)
    EditText mEtTotalAmount;
    @BindView(R.id.tv_group_total)
    TextView mTvGroupTotal;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.cb_change)
    CheckBox mCbChange;
    @BindView(R.id.et_leave_message)
    EditText mEtLeaveMessage;
    @BindView(R.id.tv_sum)
    TextView mTvSum;
    @BindView(R.id.btn_send)
    Button mBtnSend;
    @BindView(R.id.tv_pin)
    TextView mTvPin;

    String chatType;// groupchat, chat
    private String gid;// 群聊时是JID
//    sign = digest(account + amount + packetType + changeFlag + quantity + payType + digest(支付密码))
//    packetType: 0 单聊；1 群红包；
//    单聊时changeFlag=0，quantity=1；群聊时根据选择的不同的changeFlag传值

    private String account;
    private String userId;
    /**
     * Set only for one-to-one chats, from gid; it stays null for groups.
     */
    private String receiver;
    /**
     * Taken from the sum text view, not straight from either amount input.
     */
    private String amount;
    private String packetType;
    private String changeFlag;// 0:均分，1:拼手气
    /**
     * Kept as text: "1" for one-to-one, the typed count for groups.
     */
    private String quantity;
    private String payType;// 支付类型
    private String message;// 红包留言
    private String sign;
    private String groupId;// 群组id，单聊时不传

    private ChatContract.Presenter presenter;

    /**
     * Both extras are read in initData; a chatType other than "chat" or "groupchat" leaves both
     * sections as laid out and shows an error toast.
     */
    public static void start(Context context, String chatType, String gid) {
        Intent starter = new Intent(context, SendRedEnvelopeActivity.class);
        starter.putExtra("chatType", chatType);
        starter.putExtra("gid", gid);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_red_envelope);
        // Binding must come before initData, which uses the bound views.
        ButterKnife.bind(this);

        initData();
    }

    private void initData() {
        chatType = getIntent().getStringExtra("chatType");
        gid = getIntent().getStringExtra("gid");

        presenter = new ChatPresenter(this, this);
        if ("chat".equals(chatType)) {
            mLlSingle.setVisibility(View.VISIBLE);
            mLlGroup.setVisibility(View.GONE);
            // amountWatcher is a field initializer, so it already exists when onCreate runs even
            // though it is declared at the end of the class.
            mEtAmount.addTextChangedListener(amountWatcher);
        } else if ("groupchat".equals(chatType)) {
            mLlSingle.setVisibility(View.GONE);
            mLlGroup.setVisibility(View.VISIBLE);
            mCbChange.setOnCheckedChangeListener(this);
            mEtTotalAmount.addTextChangedListener(amountWatcher);
            // 加载群组信息
            if (!TextUtils.isEmpty(gid)) {
                // Matches on both the login JID and the group JID, and uses the first match's
                // groupId; with no match, no group info is fetched.
                List<GroupChatsDb> groups = DataSupport.where("loginJid = ? and jid = ?", getLoginJid(), gid).find(GroupChatsDb.class);
                if (groups != null && groups.size() > 0) {
                    GroupChatsDb group = groups.get(0);
                    groupId = String.valueOf(group.getGroupId());
                    presenter.fetchInfo(groupId);
                }
            }
        } else {
            showToast("获取聊天类型错误：" + chatType);
        }

        mIvBack.setOnClickListener(new FinishClickListener(this));

        // The phone input class accepts characters such as '-', which is why onClickSend checks
        // the sign of the sum.
        mEtAmount.setInputType(InputType.TYPE_CLASS_PHONE);
        mEtTotalAmount.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    /**
     * Switching modes converts the amount field between per-packet and total: checking multiplies
     * by the count and unchecking divides, so 3 packets of 2.50 become 7.50, and unchecking 10
     * with count 3 gives 3.33.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        DecimalFormat df = new DecimalFormat("0.00");
        String quantityStr = mEtQuantity.getText().toString();
        String totalStr = mEtTotalAmount.getText().toString().trim();
        int quantity = 0;
        // Stays null unless the total parses; a null total skips the rewrite below.
        Double total = null;
        try {
            if (!TextUtils.isEmpty(quantityStr)) {
                quantity = Integer.parseInt(quantityStr);
            }
            if (!TextUtils.isEmpty(totalStr)) {
                total = Double.parseDouble(totalStr);
            }
        } catch (NumberFormatException e) {
            // A quantity or an amount that does not parse leaves the amount as typed.
        }

        if (isChecked) {
            // 拼手气
            mTvGroupTotal.setText(R.string.red_enve_total);
            mTvPin.setVisibility(View.VISIBLE);
            mTvHint.setText(R.string.red_enve_pin_hint);
            mCbChange.setText(R.string.red_enve_pin_change);
            // Needs a positive count; an empty or zero count leaves the field as typed.
            if (quantity > 0 && total != null) {
                mEtTotalAmount.setText("" + df.format(total * quantity));
            }
        } else {
            // single
            mTvGroupTotal.setText(R.string.red_enve_friend_single);
            mTvPin.setVisibility(View.GONE);
            mTvHint.setText(R.string.red_enve_single_hint);
            mCbChange.setText(R.string.red_enve_single_change);
            if (quantity > 0 && total != null) {
                mEtTotalAmount.setText("" + df.format(total / quantity));
            }
        }
    }

    /**
     * Kept so showInfo can dismiss it; null until the first send reaches the password step.
     */
    PasswordPopupWindow passwordDialog = null;

    // checkInput已经将input赋值了
    @OnClick(R.id.btn_send)
    void onClickSend() {
        if (CommonUtils.isFastClick()) return;
        boolean isInputOK = checkInput();
        if (!isInputOK) return;
        // checkInput has already refused an empty sum, so there is a first character to read. A
        // leading '-' clears both amount inputs and resets the sum.
        if ("-".equals(mTvSum.getText().toString().charAt(0) + "")) {
            showToast("输入的金额不能为负");
            mEtAmount.setText("");
            mEtTotalAmount.setText("");
            mTvSum.setText("0.00");
            return;
        }
        closeSoftKeyBoard();
        // This activity is passed in as the PasswordInputListener that receives the entered
        // password.
        passwordDialog = new PasswordPopupWindow(this, mTvSum.getText().toString().trim(), getString(R.string.red_enve_dialog_title), this);
        passwordDialog.showAtLocation((View) findViewById(R.id.layoutContent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    // 用户输入支付密码后使用
    @Override
    public void onPasswordFinished(String password) {
        // Worked example: account a, sum 5.00, packetType 0, changeFlag 0, quantity 1 give
        // "a5.0001BALANCE" followed by the password digest, and that whole string is digested
        // again into sign.
        password = CommonUtils.digest(password);
        String str = account + amount + packetType + changeFlag + quantity + payType + password;
        sign = CommonUtils.digest(str);
        // All values are as the last checkInput left them, and receiver stays null for groups.
        presenter.submitEleven(account, getToken(), sign, receiver, groupId, amount, packetType, changeFlag, quantity, payType,
                message);
    }

    // 获取群信息后使用
    @Override
    public void showWarning(String warning) {
        // Empty text leaves the member-count label as it is; otherwise the text fills the format
        // string.
        if (!TextUtils.isEmpty(warning)) {
            mTvGroupNum.setText(String.format(getString(R.string.red_enve_group_total_num), warning));
        }
    }

    // 发送红包后使用
    @Override
    public void showInfo(String info) {
        // The event carries the leave message and the presenter's info string, and the popup is
        // dismissed so it is not left showing after finish.
        EventCommon event = new EventCommon(137, message, info);
        EventBus.getDefault().post(event);
        if (passwordDialog != null) {
            passwordDialog.dismiss();
        }
        finish();
    }

    /**
     * Assigns every request field that onPasswordFinished reads, including on paths that then
     * return false.
     */
    private boolean checkInput() {
        account = getLoginAccount();
        userId = AccountHelper.getInstance(mContext).getAccount();
        amount = mTvSum.getText().toString().trim();
        changeFlag = mCbChange.isChecked() ? "1" : "0";
        payType = "BALANCE";
        message = mEtLeaveMessage.getText().toString().trim();

        if (TextUtils.isEmpty(amount)) {
            showToast("金额不能为空");
            return false;
        }

        // Only a sum that parses to zero is refused here, such as "0.00"; a sum that does not
        // parse is logged and checking continues.
        try {
            double amnt = Double.parseDouble(amount);
            if (amnt == 0) {
                showToast("金额不能为0");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if ("chat".equals(chatType)) {
            // 单聊
            receiver = CommonUtils.jidToReceiver(gid);
            packetType = "0";

            // One-to-one always sends a single packet and forces changeFlag to 0, overriding the
            // checkbox value read above.
            quantity = "1";
            changeFlag = "0";
        } else if ("groupchat".equals(chatType)) {
            // 群聊
            List<GroupChatsDb> groups = DataSupport.where("loginJid = ? and jid = ?", getLoginJid(), gid).find(GroupChatsDb.class);
            // The group lookup is repeated at send time; with no match, groupId keeps any value
            // set in initData.
            if (groups != null && groups.size() > 0) {
                GroupChatsDb group = groups.get(0);
                groupId = String.valueOf(group.getGroupId());
            }
            packetType = "1";// 1:群红包
            quantity = mEtQuantity.getText().toString().trim();
            if (TextUtils.isEmpty(quantity)) {
                showToast("红包个数不能为空");
                return false;
            }
        } else {
            showToast("获取聊天类型错误：" + chatType);
            return false;
        }
        // An empty message falls back to the hint string, so the request and the success event
        // carry that text.
        if (TextUtils.isEmpty(message)) {
            message = getString(R.string.red_enve_leave_message_hint);
        }
        return true;
    }

    // 支付密码错误时弹出提示
    @Override
    public void onMessageReceive(EventCommon event) {
        // Only event 167 is handled, and only while isFront is true.
        switch (event.getType()) {
            case 167:
                if (!isFront) return;
                showPasswordError();
                break;
        }
    }

    private void showPasswordError() {
        AlertDialog.Builder builder2 = new AlertDialog.Builder(mContext);
        builder2.setMessage(R.string.paypasswd_error_title)
                .setPositiveButton(R.string.paypasswd_error_again, new RedEnvelopeDialogDismissListener(this))
                .setNegativeButton(R.string.paypasswd_error_forget, new ResetPayPasswordListener(this))
                .create().show();
    }

    // 金额输入监听
    TextWatcher amountWatcher = new RedEnvelopeAmountWatcher(this);
}
