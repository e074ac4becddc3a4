/*
 * Sends a game red packet of a fixed amount to a group once the pay password is entered. init
 * reads gid, groupId and roomId, fills three default amounts and asks the presenter for room info;
 * showThunderList then replaces the amounts with the three singleKey values of the odds entry.
 * Tapping the money row lists the amounts through MoneyChoiceListener. Send opens a
 * PasswordPopupWindow, and onPasswordFinished calls submitEight. showSent posts event 182, closes
 * the popup and finishes. Event 167, when this screen is in front, offers retry or pay password
 * reset.
 */
package com.xp.im.ui.chat.game;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.xp.im.AppConstants;
import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.model.bean.SendThunderManyBean;
import com.xp.im.model.bean.ThunderManyBean;
import com.xp.im.model.event.EventCommon;
import com.xp.im.ui.chat.presenter.ChatContract;
import com.xp.im.ui.chat.presenter.ChatPresenter;
import com.xp.im.ui.chat.widget.PasswordInputListener;
import com.xp.im.ui.chat.widget.PasswordPopupWindow;
import com.xp.im.utils.CommonUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class SendRedCaiActivity extends BaseActivity implements ChatContract.ThunderSendView, PasswordInputListener {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.et_count)
    EditText mEtCount;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.ll_money)
    LinearLayout mLlMoney;
    @BindView(R.id.tv_sum)
    TextView mTvSum;
    @BindView(R.id.btn_send)
    Button mBtnSend;
    @BindView(R.id.layoutContent)
    LinearLayout mLayoutContent;


    private String roomId;
    private String gid;
    private String groupId;
    PasswordPopupWindow redEnvelopeDialog = null;

    private ChatPresenter presenter = null;

    /**
     * Always three options: the defaults set in init until showThunderList overwrites them. The
     * dialog is built from this array on each tap, so new values show on the next open.
     */
    String[] moneyOptions = new String[3];

    public static void start(Context context, String gid, String groupId, String roomId) {
        Intent intent = new Intent(context, SendRedCaiActivity.class);
        intent.putExtra("gid", gid);
        intent.putExtra("groupId", groupId);
        intent.putExtra("roomId", roomId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_cai);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mIvBack.setOnClickListener(new SendRedCaiCloseListener(this));

        gid = getIntent().getStringExtra("gid");
        groupId = getIntent().getStringExtra("groupId");
        roomId = getIntent().getStringExtra("roomId");

        presenter = new ChatPresenter(this, this);

        moneyOptions[0] = "99";
        moneyOptions[1] = "199";
        moneyOptions[2] = "299";

        presenter.fetchInfo(roomId, this);
    }

    @OnClick(R.id.ll_money)
    void onClickSelectMoney() {
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }

        AlertDialog alertDialog = new AlertDialog.Builder(mContext, R.style.CustomDialog_show_divider).setItems(moneyOptions, new MoneyChoiceListener(this)).create();
        alertDialog.show();
    }

    @OnClick(R.id.btn_send)
    void onClickSend() {
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }

        // Sending needs text in mTvSum, while the popup and the submitted amount both use
        // mTvMoney.
        if (TextUtils.isEmpty(mTvSum.getText().toString())) {
            showToast("发包金额不能为空!");
            return;
        }
        redEnvelopeDialog = new PasswordPopupWindow(this, mTvMoney.getText().toString().trim(), getString(R.string.red_enve_dialog_title), this);
        redEnvelopeDialog.showAtLocation((android.view.View) findViewById(R.id.layoutContent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onPasswordFinished(final String pwd) {
        // OPTION_5 marks the kind of packet; the empty strings fill parameters this screen does
        // not use.
        presenter.submitEight(getLoginAccount(), groupId, mTvMoney.getText().toString(), "", pwd, AppConstants.OPTION_5, "", "", SendRedCaiActivity.this);
    }

    @Override
    public void showSent(SendThunderManyBean bean) {
        String money = mTvMoney.getText().toString().trim();
        // The event carries the amount text together with the red id and result returned by the
        // server.
        EventBus.getDefault().post(new EventCommon(182, money, bean.getRedId(), bean.getResult()));
        if (redEnvelopeDialog != null) {
            redEnvelopeDialog.dismiss();
            redEnvelopeDialog = null;
        }
        finish();
    }

    /**
     * The odds value must be a JSON array with at least three objects, since indexes 0 to 2 are
     * read with no length check; if the list holds several odds entries, the last one wins.
     */
    @Override
    public void showThunderList(List<ThunderManyBean> list) {
        for (ThunderManyBean bean : list) {
            if ("odds".equals(bean.getKey())) {
                JSONArray array = JSON.parseArray(bean.getValue());
                for (int i = 0; i < 3; i++) {
                    moneyOptions[i] = array.getJSONObject(i).getString("singleKey");
                }
            }
        }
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


    /**
     * The dialog cannot be cancelled, so the user must either retry through
     * SendRedCaiConfirmListener or reset the pay password.
     */
    private void showPayPasswordError() {
        AlertDialog alertDialog = new AlertDialog.Builder(mContext)
                .setMessage(R.string.paypasswd_error_title)
                .setPositiveButton(R.string.paypasswd_error_again, new SendRedCaiConfirmListener(this))
                .setNegativeButton(R.string.paypasswd_error_forget, new ResetPayPasswordCaiListener(this))
                .setCancelable(false)
                .create();
        alertDialog.show();
    }
}
