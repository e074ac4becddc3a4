/*
 * Lets the user send money to one contact, whose jid, nickname and avatar arrive as intent extras
 * from start. onCreate binds the views, reads the extras, creates the presenter and asks the
 * server whether the account has a pay password. A tap on the transfer button parses the amount
 * and hands it to presenter.checkTransfer. The view callback showTransferError formats that amount
 * into the shared amount field and opens the password popup, whose result returns through
 * onPasswordFinished to presenter.transferMoney. showTransfer or showTransferDone then saves a
 * transfer chat record, notifies the payee over XMPP and closes the screen.
 */
package com.xp.im.ui.main.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.http.apiMethods.ChatApiMethods;
import com.xp.im.model.bean.TransferBean;
import com.xp.im.model.db.ChatRecordDb;
import com.xp.im.model.event.EventCommon;
import com.xp.im.ui.chat.widget.PasswordInputListener;
import com.xp.im.ui.chat.widget.PasswordPopupWindow;
import com.xp.im.ui.chat.widget.VirtualKeyboardView;
import com.xp.im.ui.main.MainActivity;
import com.xp.im.ui.main.presenter.MainContract;
import com.xp.im.ui.main.presenter.MainPresenterImpl;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.GlideImageLoader;
import com.xp.im.utils.LogUtils;
import com.xp.im.xmpp.XmppManager;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements PasswordInputListener so the popup can hand back the typed password, and
 * MainContract.TransferView so the presenter can report results here.
 */
public class TransferActivity extends BaseActivity implements PasswordInputListener, MainContract.TransferView {

    /**
     * Created in showTransferError and dismissed in onPasswordFinished; it stays null until a
     * popup has been shown, hence the null check there.
     */
    PasswordPopupWindow payPasswordPopup = null;
    private MainPresenterImpl presenter = null;
    @BindView(R.id.et_input)
    EditText mEtInput;
    @BindView(R.id.virtualKeyboardView)
    VirtualKeyboardView mVirtualKeyboardView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.tv_message)
    TextView mTvMessage;
    @BindView(R.id.tv_add_msg)
    TextView mTvAddMsg;
    @BindView(R.id.btn_transfer)
    Button mBtnTransfer;
    /**
     * Filled from the intent extras in initView; payeeJid is the chat target and, once encrypted,
     * the transfer target.
     */
    private String payeeJid;
    private String nickname;
    private String avatar;
    String remark = "";
    /**
     * Set only in showTransferError, then passed to transferMoney and written into the chat record
     * and notification payload; empty until the first popup.
     */
    private String amount = "";

    /**
     * The extra keys here must match the ones initView reads back; a missing extra comes back as
     * null.
     */
    public static void start(Context context, String jid, String nickname, String avatar) {
        Intent intent = new Intent(context, TransferActivity.class);
        intent.putExtra("jid", jid);
        intent.putExtra("nickname", nickname);
        intent.putExtra("avatar", avatar);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer);
        ButterKnife.bind(this);
        initView();
        presenter = new MainPresenterImpl(this, this);
        // Passes the login account and token; the answer goes to TransferResponseCallback, which
        // holds this activity, not to the presenter.
        ChatApiMethods.getInstance().checkHavePayPasswd(getLoginAccount(), getToken(), null, new TransferResponseCallback(this));
    }

    private void initView() {
        setToolBar(mToolbar, R.string.transfer_title);
        payeeJid = getIntent().getStringExtra("jid");
        nickname = getIntent().getStringExtra("nickname");
        avatar = getIntent().getStringExtra("avatar");
        mTvNickname.setText(CommonUtils.formatNickname(nickname));
        // 加载头像
        GlideImageLoader.loadAvatar(Glide.with(this), avatar, mIvAvatar);

        mEtInput.setOnClickListener(new TransferShowKeyboardClickListener(TransferActivity.this));

        mVirtualKeyboardView.getLayoutBack().setOnClickListener(new TransferHideKeyboardClickListener(TransferActivity.this));
        mEtInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        mEtInput.setOnTouchListener(new TransferInputTouchListener(TransferActivity.this));
        mEtInput.addTextChangedListener(new TransferAmountTextWatcher(TransferActivity.this));
        // The note label starts hidden; its text is what the success callbacks send as the note,
        // so an empty label means the default texts are used.
        mTvMessage.setVisibility(View.GONE);
        mVirtualKeyboardView.getGridView().setOnItemClickListener(new TransferKeypadItemClickListener(TransferActivity.this));
    }

    @OnClick(R.id.tv_add_msg)
    void onClickAddMsg() {
        // isFastClick keeps a double tap from opening two note dialogs.
        if (!CommonUtils.isFastClick()) {
            mVirtualKeyboardView.setVisibility(View.GONE);
            Dialog dialog = new Dialog(mContext, R.style.CustomDialog);
            dialog.setContentView(R.layout.dialog_transfer_add_msg);
            dialog.show();
            // Looked up after setContentView, since the dialog's views exist only once its layout
            // is set; an existing note is copied in with the cursor at its end, e.g. 'rent' puts
            // it at 4.
            EditText et_msg = (EditText) dialog.findViewById(R.id.et_msg);
            String dialogMsg = mTvMessage.getText().toString().trim();
            if (!TextUtils.isEmpty(dialogMsg)) {
                et_msg.setText(dialogMsg);
                et_msg.setSelection(dialogMsg.length());
            }
            dialog.findViewById(R.id.tv_cancle).setOnClickListener(new DismissDialogClickListener(TransferActivity.this, dialog));
            dialog.findViewById(R.id.tv_ensure).setOnClickListener(new TransferInputConfirmClickListener(TransferActivity.this, et_msg, dialog));
            showSoftKeyboard(et_msg);
        }
    }

    @OnClick(R.id.btn_transfer)
    void onClickTransfer() {
        // The minus check runs on the untrimmed text before parsing; a negative amount clears the
        // field and stops here.
        if (mEtInput.getText().toString().startsWith("-")) {
            showToast("输入的金额不能为负");
            mEtInput.setText("");
        } else {
            try {
                // Parsing and re-stringifying normalises the value, e.g. '12.5' sends '12.5' and
                // '8' sends '8.0'; empty or non-numeric text throws, which is logged and shown as
                // the amount tip toast.
                double money = Double.parseDouble(mEtInput.getText().toString().trim());
                presenter.checkTransfer(String.valueOf(money));
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.logError("TransferActivity 转账：" + e);
                showToast(R.string.transfer_jine_tips);
            }
        }
    }

    @Override
    public void showTransferError(String message) {
        try {
            // message is treated as the amount and formatted to two decimals, e.g. '12.5' becomes
            // '12.50'; text that does not parse is kept as is.
            DecimalFormat df = new DecimalFormat("0.00");
            double amount = Double.parseDouble(message);
            this.amount = df.format(amount);
        } catch (Exception e) {
            e.printStackTrace();
            this.amount = message;
        }

        // 显示支付密码对话框
        payPasswordPopup = new PasswordPopupWindow(this, amount, String.format(getString(R.string.transfer_title_tip), nickname), this);
        payPasswordPopup.showAtLocation((View) findViewById(R.id.layoutContent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onPasswordFinished(String pass) {
        if (payPasswordPopup != null) {
            // Dismissed before the request, so the popup is gone whether or not the call throws.
            payPasswordPopup.dismiss();
        }
        try {
            // Sends the formatted amount, the encrypted payee jid and the typed password; any
            // exception is printed and shown in a long toast, and the screen stays open.
            presenter.transferMoney(amount, CommonUtils.encryptJid(payeeJid), pass);
        } catch (Exception e) {
            e.printStackTrace();
            showToastLong("密码加密出错：" + e);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_transfer_record, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // When isFastClick trips, the item falls through to the superclass instead of opening the
        // record screen again.
        if (item.getItemId() == R.id.transfer_record && !CommonUtils.isFastClick()) {
            com.xp.im.ui.mine.activity.TransferRecordActivity.start(mContext);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back first closes the custom keypad; only a press with the keypad hidden leaves the
        // screen.
        if (mVirtualKeyboardView.getVisibility() == View.VISIBLE) {
            mVirtualKeyboardView.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    /**
     * Success path that gets a TransferBean. With no note, both sides get the default texts. With
     * a note, the note is also the payee's message body.
     */
    @Override
    public void showTransfer(TransferBean bean) {
        showToast(R.string.transfer_title_success);

        // 发送转账成功消息
        String content = mTvMessage.getText().toString();
        // otherContent goes to the payee in the notification, while content is stored locally as
        // traMsg.
        String otherContent = content;
        if (TextUtils.isEmpty(content)) {
            content = String.format(getString(R.string.transfer_msg), nickname);
            otherContent = getString(R.string.transfer_msg_for_other);
        }
        XmppManager.getInstance().saveFirstChatRecord(getLoginJid(), payeeJid);
        ChatRecordDb chatRecord = new ChatRecordDb();
        chatRecord.setLoginJid(getLoginJid());
        chatRecord.setToJid(payeeJid);
        chatRecord.setMsg("[转账]");
        chatRecord.setType(0);
        // msg '[转账]', type 0, chat type 8 and isTraToOther '1' are the same values
        // TransferDetailActivity writes for its receipt message.
        chatRecord.setChatType(8);
        chatRecord.setTraMsg(content);
        // amount is the string formatted in showTransferError, e.g. '12.50'.
        chatRecord.setTraMoney(amount);
        chatRecord.setTraNum(bean.getTransferNo());
        chatRecord.setIsTraToOther("1");
        chatRecord.setTime(System.currentTimeMillis());
        chatRecord.setMsgId(CommonUtils.generateMsgId());
        chatRecord.save();
        // The payload joins number and amount with slashes, e.g. T1 and 12.50 give 'tra/T1/12.50';
        // the saved record's msg id is reused so message and row share it. MainActivity.xxService
        // is static and must be set before this line runs.
        MainActivity.xxService.getSmackable().sendNotification(payeeJid, otherContent, "tra/" + bean.getTransferNo() + "/" + amount, chatRecord.getMsgId());
        // The saved record is posted on the default EventBus, then passed to saveChatItem with
        // type 'chat'.
        EventBus.getDefault().post(chatRecord);
        XmppManager.getInstance().saveChatItem(TransferActivity.this, chatRecord, payeeJid, "chat");

        finish();
    }

    /**
     * Same recording steps as showTransfer, but driven by the number only. As there, a note, when
     * present, is also the payee's message body.
     */
    @Override
    public void showTransferDone(String transferNo) {
        showToast(R.string.transfer_title_success);

        // 发送转账成功消息
        String content = mTvMessage.getText().toString();
        String otherContent = content;
        if (TextUtils.isEmpty(content)) {
            content = String.format(getString(R.string.transfer_msg), nickname);
            otherContent = getString(R.string.transfer_msg_for_other);
        }
        XmppManager.getInstance().saveFirstChatRecord(getLoginJid(), payeeJid);
        ChatRecordDb chatRecord = new ChatRecordDb();
        chatRecord.setLoginJid(getLoginJid());
        chatRecord.setToJid(payeeJid);
        chatRecord.setMsg("[转账]");
        chatRecord.setType(0);
        chatRecord.setChatType(8);
        chatRecord.setTraMsg(content);
        chatRecord.setTraMoney(amount);
        // The only difference from showTransfer is that the number comes from the argument rather
        // than a TransferBean, so any change to the record fields belongs in both methods.
        chatRecord.setTraNum(transferNo);
        chatRecord.setIsTraToOther("1");
        chatRecord.setTime(System.currentTimeMillis());
        chatRecord.setMsgId(CommonUtils.generateMsgId());
        chatRecord.save();
        MainActivity.xxService.getSmackable().sendNotification(payeeJid, otherContent, "tra/" + transferNo + "/" + amount, chatRecord.getMsgId());
        EventBus.getDefault().post(chatRecord);
        XmppManager.getInstance().saveChatItem(TransferActivity.this, chatRecord, payeeJid, "chat");

        finish();
    }

    @Override
    public void onMessageReceive(EventCommon bean) {
        // Only event type 167 is handled, and only while isFront is set, so an instance in the
        // background shows no dialog.
        if (bean.getType() == 167 && isFront) {
            // 提示支付密码错误，是否继续交易
            showPayPasswdError();
        }
    }

    private void showPayPasswdError() {
        new AlertDialog.Builder(mContext)
                .setMessage(R.string.paypasswd_error_title)
                .setPositiveButton(R.string.paypasswd_error_again, new TransferConfirmDialogClickListener(TransferActivity.this))
                .setNegativeButton(R.string.paypasswd_error_forget, new TransferResetPasswdClickListener(TransferActivity.this))
                .create()
                .show();
    }

    /**
     * 提示还未设置支付密码，询问是否去设置
     */
    final void showSetPayPasswdDialog() {
        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setMessage("还未设置支付密码，是否去设置？")
                .setPositiveButton("去设置", new TransferSetPasswdDialogClickListener(TransferActivity.this))
                .setNegativeButton(R.string.cancel, new TransferFinishDialogClickListener(TransferActivity.this))
                .create();
        // Not cancelable, so back or an outside tap cannot close it; the user must pick one of the
        // two buttons.
        dialog.setCancelable(false);
        dialog.show();
        // The colour is applied after show(), because AlertDialog creates its buttons when shown
        // and getButton returns null before that.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#666666"));
    }
}
