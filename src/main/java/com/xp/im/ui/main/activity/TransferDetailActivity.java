/*
 * Shows one transfer, found by the transfer number passed in the intent, and lets the receiving
 * side claim it. initView asks the presenter for the detail. showTransferDetail formats the
 * amount, builds the counterpart jid and shows one of two layouts according to tradeStatus. The
 * claim button calls presenter.grabTransferMoney, and the showError callback reloads the detail
 * and saves and sends a '已收钱' transfer message. money and toJid are set only in
 * showTransferDetail, so showError depends on a detail having loaded first.
 */
package com.xp.im.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xp.im.AppConstants;
import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.model.bean.TransferDetailNewBean;
import com.xp.im.model.db.ChatRecordDb;
import com.xp.im.model.db.FriendDb;
import com.xp.im.ui.main.MainActivity;
import com.xp.im.ui.main.presenter.MainContract;
import com.xp.im.ui.main.presenter.MainPresenterImpl;
import com.xp.im.ui.mine.activity.MyWalletActivity;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.LogUtils;
import com.xp.im.xmpp.XmppManager;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;

/**
 * Implements MainContract.TransferDetailView so the presenter can deliver the detail and the claim
 * result here.
 */
public class TransferDetailActivity extends BaseActivity implements MainContract.TransferDetailView {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.ll_have_grap)
    LinearLayout llHaveGrap;
    @BindView(R.id.ll_not_grap)
    LinearLayout llNotGrap;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_tra_time)
    TextView mTvTraTime;
    @BindView(R.id.tv_receive_time)
    TextView mTvReceiveTime;
    @BindView(R.id.tv_msg)
    TextView mTvMsg;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.tv_wallet)
    TextView mTvWallet;
    @BindView(R.id.btn_grap_money)
    Button btnGrapMoney;
    /**
     * Transfer number from the intent; used to load, claim and tag the receipt message.
     */
    private String traNum;
    private MainPresenterImpl presenter = null;
    private String money;
    /**
     * Counterpart jid built from the bean's username and the IM host.
     */
    private String toJid;
    @BindView(R.id.iv_not_grap)
    ImageView mIvNotGrap;
    @BindView(R.id.tv_money_not)
    TextView tvMoneyNot;
    @BindView(R.id.tv_tra_time_not)
    TextView tvTraTimeNot;
    @BindView(R.id.tv_not_tips)
    TextView tvNotTips;
    @BindView(R.id.tv_not_tips_bottom)
    TextView tvNotTipsBottom;

    public static void start(Context context, String traNum) {
        Intent intent = new Intent(context, TransferDetailActivity.class);
        intent.putExtra("traNum", traNum);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_detail);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setToolBar(mToolbar, R.string.tra_detail_title);

        traNum = getIntent().getStringExtra("traNum");
        presenter = new MainPresenterImpl(this, this);

        // Loads at once; the result arrives in showTransferDetail.
        presenter.loadTransferDetail(traNum);
    }

    @Override
    public void showTransferDetail(TransferDetailNewBean bean) {
        // Both layouts are hidden first, so a reload cannot leave the wrong one showing and an
        // unknown status shows neither.
        llHaveGrap.setVisibility(View.GONE);
        llNotGrap.setVisibility(View.GONE);

        try {
            DecimalFormat df = new DecimalFormat("0.00");
            // The value goes through String.valueOf and back, e.g. 5 gives '5.00' and 12.5 gives
            // '12.50'; if parsing fails the raw text is kept and the error logged.
            double amount = Double.parseDouble(String.valueOf(bean.getMoney()));
            money = df.format(amount);
        } catch (Exception e) {
            e.printStackTrace();
            money = String.valueOf(bean.getMoney());
            LogUtils.logError("TransferDetailActivity getDetailDone 获取金额错误：" + e);
        }
        // e.g. username 'bob' becomes 'bob@' followed by AppConstants.IM_HOST.
        toJid = bean.getUsername() + "@" + AppConstants.IM_HOST;
        // 转账状态，"PROCESS"待接收/"SUCCESS"已接收/"OVERDUE"已过期
        if ("PROCESS".equals(bean.getTradeStatus())) {
            llNotGrap.setVisibility(View.VISIBLE);
            bindProcessingState(bean);
        } else if ("SUCCESS".equals(bean.getTradeStatus())) {
            llHaveGrap.setVisibility(View.VISIBLE);
            bindSuccessState(bean);
        } else if ("OVERDUE".equals(bean.getTradeStatus())) {
            llNotGrap.setVisibility(View.VISIBLE);
            bindOverdueState(bean);
        } else {
            // For any other status both layouts stay hidden and a toast shows the raw value.
            showToast("状态码错误：" + bean.getTradeStatus());
        }
    }

    /**
     * 绑定转账状态为“待接收”时的界面显示
     */
    private void bindProcessingState(TransferDetailNewBean bean) {
        tvMoneyNot.setText(String.format(getString(R.string.tra_detail_tra_money), money));
        tvTraTimeNot.setText(String.format(getString(R.string.tra_detail_tra_time), CommonUtils.formatDate("yyyy-MM-dd HH:mm", bean.getCreateDate())));


        // When getTransferNo() equals the login account, the claim button and the
        // returned-to-sender hint are shown; otherwise the button is hidden.
        if (!TextUtils.isEmpty(bean.getTransferNo()) && bean.getTransferNo().equals(getLoginAccount())) {
            tvNotTips.setText("待收钱");
            btnGrapMoney.setVisibility(View.VISIBLE);
            tvNotTipsBottom.setText("1天内未确认，将退还给对方");
        } else {
            tvNotTips.setText("待收钱");
            btnGrapMoney.setVisibility(View.GONE);
            tvNotTipsBottom.setText("1天内朋友未确认，将退还给你");

            if (!TextUtils.isEmpty(getLoginJid()) && !TextUtils.isEmpty(bean.getTransferNo())) {
                // Looks up the friend whose account equals getTransferNo() under this login; the
                // first row's name replaces the generic tip, and with no row the tip stays '待收钱'.
                List<FriendDb> friendDbList = DataSupport.where("loginJid = ? and account = ?", getLoginJid(), bean.getTransferNo()).find(FriendDb.class);
                if (friendDbList != null && friendDbList.size() > 0) {
                    tvNotTips.setText("待" + friendDbList.get(0).getName() + "收钱");
                }
            }
        }
    }

    /**
     * 绑定转账状态为“已接收”时的界面显示
     */
    private void bindSuccessState(TransferDetailNewBean bean) {
        mTvMoney.setText(String.format(getString(R.string.tra_detail_tra_money), money));
        mTvTraTime.setText(String.format(getString(R.string.tra_detail_tra_time), CommonUtils.formatDate("yyyy-MM-dd HH:mm", bean.getCreateDate())));
        mTvReceiveTime.setText(String.format(getString(R.string.tra_detail_receive_time), CommonUtils.formatDate("yyyy-MM-dd HH:mm", bean.getModifyDate())));
        // The same test as the pending state; on a match the wallet link is shown.
        if (!TextUtils.isEmpty(bean.getTransferNo()) && bean.getTransferNo().equals(getLoginAccount())) {
            mTvMsg.setText("已收钱");
            mTvSave.setText("已存入你的");
            mTvWallet.setVisibility(View.VISIBLE);
        } else {
            mTvSave.setText("已存入对方零钱中");
            mTvWallet.setVisibility(View.GONE);
            // With both values present but no matching friend row, mTvMsg is not set and keeps its
            // earlier text; '对方已收钱' is used only when the login jid or getTransferNo() is empty.
            if (!TextUtils.isEmpty(getLoginJid()) && !TextUtils.isEmpty(bean.getTransferNo())) {
                List<FriendDb> friendDbList = DataSupport.where("loginJid = ? and account = ?", getLoginJid(), bean.getTransferNo()).find(FriendDb.class);
                if (friendDbList != null && friendDbList.size() > 0) {
                    mTvMsg.setText(friendDbList.get(0).getName() + "已收钱");
                }
            } else {
                mTvMsg.setText("对方已收钱");
            }
        }
    }

    /**
     * 绑定转账状态为“已过期”时的界面显示
     */
    private void bindOverdueState(TransferDetailNewBean bean) {
        tvMoneyNot.setText(String.format(getString(R.string.tra_detail_tra_money), money));
        tvTraTimeNot.setText(String.format(getString(R.string.tra_detail_tra_time), CommonUtils.formatDate("yyyy-MM-dd HH:mm", bean.getCreateDate())));

        // The overdue state reuses the pending layout but swaps the icon and always hides the
        // claim button.
        mIvNotGrap.setImageResource(R.mipmap.icon_transfer_out_time);
        tvNotTips.setText("已过期");
        btnGrapMoney.setVisibility(View.GONE);
        tvNotTipsBottom.setText("已退回");
    }

    @OnClick(R.id.btn_grap_money)
    void onClickBtnGrapMoney() {
        if (!CommonUtils.isFastClick()) {
            // isFastClick stops a double tap from sending two claim requests for the same number.
            presenter.grabTransferMoney(traNum);
        }
    }

    @OnClick(R.id.tv_wallet)
    void onClickWallet() {
        if (!CommonUtils.isFastClick()) {
            MyWalletActivity.launch(mContext);
        }
    }

    /**
     * 成功领取转账时
     */
    @Override
    public void showError(String status) {
        // 刷新转账状态
        presenter.loadTransferDetail(traNum);

        // 发送一条“已收钱”的消息
        ChatRecordDb chatRecord = new ChatRecordDb();
        // Uses toJid and money from the last showTransferDetail, so both are still null if no
        // detail has loaded.
        chatRecord.setLoginJid(getLoginJid());
        chatRecord.setToJid(toJid);
        chatRecord.setMsg("[转账]");
        chatRecord.setType(0);
        chatRecord.setChatType(8);
        chatRecord.setTraMsg("已收钱");
        chatRecord.setTraMoney(money);
        // Tagged with traNum, so the message refers to the same transfer that was just claimed.
        chatRecord.setTraNum(traNum);
        chatRecord.setIsTraToOther("1");
        chatRecord.setTime(System.currentTimeMillis());
        chatRecord.setMsgId(CommonUtils.generateMsgId());
        chatRecord.save();
        // Sends '已收钱' with the payload 'tra/<number>/<money>', e.g. 'tra/T1/5.00', reusing the
        // saved record's msg id.
        MainActivity.xxService.getSmackable().sendNotification(toJid, "已收钱", "tra/" + traNum + "/" + money, chatRecord.getMsgId());
        EventBus.getDefault().post(chatRecord);
        XmppManager.getInstance().saveChatItem(TransferDetailActivity.this, chatRecord, toJid, "chat");
    }
}
