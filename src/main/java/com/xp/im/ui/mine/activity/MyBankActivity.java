/*
 * Lists the user's bank cards with footer rows for adding an Alipay account or a bank card, and in
 * TIXIAN mode lets a picked entry be returned as a TixianTypeBean. Cards are fetched through
 * MinePresenter on each resume and arrive in showBankInfo, which refills the shared bankCards
 * list. Selection events of type 165 or 193 carry an index into that list; in TIXIAN mode the
 * activity posts a type-164 event with that card's details and finishes.
 */
package com.xp.im.ui.mine.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.http.apiMethods.ChatApiMethods;
import com.xp.im.model.bean.BankInfoBean;
import com.xp.im.model.bean.TixianTypeBean;
import com.xp.im.model.event.EventCommon;
import com.xp.im.ui.mine.adapter.BankCardAdapter;
import com.xp.im.ui.mine.presenter.AccountContract;
import com.xp.im.ui.mine.presenter.MinePresenter;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.widget.ListViewForScrollView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MyBankActivity extends BaseActivity implements AccountContract.BankInfoView {

    /**
     * Value of the "type" extra that turns on picking in onMessageReceive; any other or missing
     * value leaves the screen as a plain list.
     */
    public static final String TYPE_TIXIAN = "type_tixian";
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.list_view)
    ListViewForScrollView mListView;
    @BindView(R.id.tv_select_wx)
    TextView mTvSelectWx;
    @BindView(R.id.tv_add_wx)
    TextView mTvAddWx;
    @BindView(R.id.tv_select_alipay)
    TextView mTvSelectAlipay;
    @BindView(R.id.tv_add_alipay)
    TextView mTvAddAlipay;
    @BindView(R.id.ll_select)
    LinearLayout mLlSelect;
    private MinePresenter presenter;
    private BankCardAdapter adapter;
    private String alipayAccount, wxAccount;
    private String type, realName = "";
    /**
     * Backing list for the adapter; the indexes carried by incoming selection events point into
     * it, so it must stay in step with what the list shows.
     */
    List<BankInfoBean.OfbankcardsBean> bankCards = new ArrayList<>();

    public static void start(Context context, String type) {
        Intent intent = new Intent(context, MyBankActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bank);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        setToolBar(mToolbar, "我的银行卡");
        type = getIntent().getStringExtra("type");
        // The selection row is hidden; the Alipay and bank card footers added below are the entry
        // points for adding accounts.
        mLlSelect.setVisibility(View.GONE);
        View addAlipay = LayoutInflater.from(mContext).inflate(R.layout.item_my_alipay_footer, null);
        addAlipay.setOnClickListener(new MyBankAddCardClickListener(this));
        View addBank = LayoutInflater.from(mContext).inflate(R.layout.item_my_bank_footer, null);
        addBank.setOnClickListener(new MyBankAddBankClickListener(this));
        mListView.addFooterView(addAlipay);
        mListView.addFooterView(addBank);
        // The adapter is given the same bankCards list that showBankInfo later clears and
        // refills.
        adapter = new BankCardAdapter(this, R.layout.item_my_bank, bankCards);
        mListView.setAdapter(adapter);
        presenter = new MinePresenter(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume rather than only in onCreate means the cards are fetched again each
        // time the activity returns to the foreground.
        if (presenter != null) {
            presenter.loadMyBanks();
        }
    }

    @Override
    public void showBankInfo(BankInfoBean bankInfo) {
        // A null result leaves the current cards on screen; otherwise the list is replaced, not
        // appended, so repeated resumes don't duplicate cards.
        if (bankInfo != null) {
            bankCards.clear();
            bankCards.addAll(bankInfo.getOfbankcards());
            adapter.updateData(bankCards);
        }
    }

    @OnClick(R.id.tv_add_alipay)
    void onClickAddAlipay() {
        // Rapid repeated taps are dropped before any network request is made.
        if (CommonUtils.isFastClick()) return;
        ChatApiMethods.getInstance().checkHavePayPasswd(getLoginAccount(), getToken(),
                this, new MyBankCheckAlipayResponseListener(this));
    }


    /**
     * Asks the user to set a payment password; the positive button hands off to
     * MyBankSetPasswdListener and the negative button only dismisses the dialog.
     */
    final void showSetPasswordDialog() {
        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setMessage("还未设置支付密码，是否去设置？")
                .setPositiveButton("去设置", new MyBankSetPasswdListener(this))
                .setNegativeButton(R.string.cancel, null)
                .create();
        dialog.show();
        // The dialog's buttons exist only after show(), so the cancel text is recolored
        // afterwards.
        dialog.getButton(Dialog.BUTTON_NEGATIVE)
                .setTextColor(Color.parseColor("#666666"));
    }

    @Override
    public void onMessageReceive(EventCommon eventCommon) {

        // Both event types act only in TIXIAN mode and only for an index inside bankCards: with
        // three cards, index 2 is used, while index 3 or -1 is ignored and the screen stays open.
        if (eventCommon.getType() == 165) {//银行卡
            if (!TextUtils.isEmpty(type) && TYPE_TIXIAN.equals(type)) {
                //提现
                if (bankCards != null && eventCommon.getIndex() >= 0
                        && eventCommon.getIndex() < bankCards.size()) {
                    TixianTypeBean tixianTypeBean = new TixianTypeBean();
                    // This branch sends type "1" with a fixed title, whereas the 193 branch sends
                    // type "2" with the card's bank name and realName.
                    tixianTypeBean.setType("1");
                    tixianTypeBean.setTitle("银行卡");
                    tixianTypeBean.setAccount(bankCards.get(eventCommon.getIndex()).getShowName());
                    tixianTypeBean.setUrl(bankCards.get(eventCommon.getIndex()).getPic());
                    tixianTypeBean.setBankId(String.valueOf(bankCards.get(eventCommon.getIndex()).getId()));
                    EventBus.getDefault().post(new EventCommon(164, tixianTypeBean));
                    finish();
                }
            }

        } else if (eventCommon.getType() == 193) {
            if (!TextUtils.isEmpty(type) && TYPE_TIXIAN.equals(type)
                    && bankCards != null && eventCommon.getIndex() >= 0
                    && eventCommon.getIndex() < bankCards.size()) {
                TixianTypeBean tixianTypeBean = new TixianTypeBean();
                tixianTypeBean.setType("2");
                tixianTypeBean.setTitle(bankCards.get(eventCommon.getIndex()).getBankName());
                tixianTypeBean.setAccount(bankCards.get(eventCommon.getIndex()).getShowName());
                tixianTypeBean.setRealname(realName);
                tixianTypeBean.setUrl(bankCards.get(eventCommon.getIndex()).getPic());
                tixianTypeBean.setBankId(String.valueOf(bankCards.get(eventCommon.getIndex()).getId()));
                EventBus.getDefault().post(new EventCommon(164, tixianTypeBean));
                finish();
            }
        }
    }
}
