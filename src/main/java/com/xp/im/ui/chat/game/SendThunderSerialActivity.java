/*
 * Screen for sending a serial-thunder packet. The user picks a count, types an amount per packet
 * and a tail, and picks a format; a delayed watcher computes sum = count × amount. On send, the
 * sum is checked against the "min-max" range from the intent, and then against the forbidden
 * number and amount range loaded from the server. If both pass, a password popup opens; entering
 * the password submits through the presenter. Success posts event 182 and closes the screen. The
 * watchers keep the send button enabled only while the amount, tail and format are complete.
 */
package com.xp.im.ui.chat.game;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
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
import com.xp.im.http.NetCallback;
import com.xp.im.http.apiMethods.ChatApiMethods;
import com.xp.im.model.bean.GameThunderManySetting;
import com.xp.im.model.bean.GameTipsBean;
import com.xp.im.model.bean.SendThunderManyBean;
import com.xp.im.model.bean.ThunderManyBean;
import com.xp.im.model.event.EventCommon;
import com.xp.im.ui.chat.adapter.GameTipsAdapter;
import com.xp.im.ui.chat.adapter.ThunderStringAdapter;
import com.xp.im.ui.chat.presenter.ChatContract;
import com.xp.im.ui.chat.presenter.ChatPresenter;
import com.xp.im.ui.chat.widget.PasswordInputListener;
import com.xp.im.ui.chat.widget.PasswordPopupWindow;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.LogUtils;
import com.xp.im.utils.widget.NoScrollGridView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 一号多雷发包
 */
public class SendThunderSerialActivity extends BaseActivity implements ChatContract.ThunderSendResultView,
        PasswordInputListener {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.et_count)//显示 雷数量
            TextView mEtCount;
    @BindView(R.id.et_total_amount)//总金额
            EditText mEtTotalAmount;
    @BindView(R.id.tv_red_fanwei)//红包范围
            TextView mTvRedFanwei;
    @BindView(R.id.et_forbid_num)
    EditText mEtForbidNum;//禁雷数字
    @BindView(R.id.grid_thunder_num)//雷数
            NoScrollGridView mGridThunderNum;
    @BindView(R.id.tv_group_num)//群发包数量
            TextView mTvGroupNum;
    @BindView(R.id.tv_sum)//发包金额总计
            TextView mTvSum;
    @BindView(R.id.btn_send)//发送按钮
            Button mBtnSend;
    @BindView(R.id.layoutContent)
    LinearLayout mLayoutContent;
    @BindView(R.id.et_many_thunder)//尾数
            EditText mEtManyThunder;
    @BindView(R.id.grid_shuoming)
    NoScrollGridView mGridShuoming;
    @BindView(R.id.ll_select_count)
    LinearLayout mLlSelectCount;
    @BindView(R.id.tv_thunder_num)//显示雷数
            TextView mTvThunderNum;
    @BindView(R.id.ll_thunder_num)//发包格式
            LinearLayout mLlThunderNum;
    @BindView(R.id.ll_thunder_forbid)//禁雷区间布局
            LinearLayout mLlThunderForbid;
    private String roomId;//查询配置用房间id
    private String groupId;//群id
    /**
     * Passed as the groupNum argument of submitEight. It is not the local groupNum in
     * totalAmountWatcher, which holds the chosen count.
     */
    private String groupNum;
    private String redPackAmount;//红包 金额区间 多少-多少
    private double minAmount;//最小发包金额
    double maxAmount;//最大发包金额
    /**
     * Backing list for the tail-digit grid, with one entry per digit position padded with "" up to
     * thunderLength. The adapter is built over this same list.
     */
    private List<String> thunderNumbers = new ArrayList<>();
    /**
     * These bound the count dialog: 5 and 6 give exactly two options, "5" and "6".
     * onClickThunderNum also falls back to minCount when no count is chosen.
     */
    private int minCount = 5;
    private int maxCount = 6;
    private ThunderStringAdapter thunderNumAdapter;
    int thunderLength;//设置发包时，尾号长度
    private List<GameTipsBean> tipsList = new ArrayList<>();
    private GameTipsAdapter tipsAdapter;
    private ChatPresenter presenter = null;
    /**
     * Kept so showSendSuccess can dismiss the popup after a successful send.
     */
    PasswordPopupWindow sendDialog = null;
    /**
     * -1 means "not configured". All three stay -1 until the settings request succeeds and parses,
     * and while any is -1 the forbidden check in onClickSend is skipped.
     */
    int forbidAmountMin = -1, forbidAmountMax = -1, forbidNum = -1;
    /**
     * Runs the 300 ms delayed updates of both the amount watcher and the tail watcher.
     */
    private Handler handler = new Handler();

    /**
     * 打开连环雷发包界面
     *
     * @param context      上下文
     * @param roomID       查询连环雷配置所用房间id
     * @param gid          群id
     * @param redpackAmout 允许的红包金额区间，格式 多少-多少
     * @param groupNum     提交发包时使用的 groupNum
     */
    public static void start(Context context, String roomID, String gid, String redpackAmout,
                             String groupNum) {
        // The extra keys here must match the ones initView reads.
        Intent intent = new Intent(context, SendThunderSerialActivity.class);
        intent.putExtra("roomID", roomID);
        intent.putExtra("gid", gid);
        intent.putExtra("redPackAmount", redpackAmout);
        intent.putExtra("groupNum", groupNum);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_thunder_serial);
        // Binding must come before initView, which reads the bound views and attaches watchers to
        // them.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        // A missing extra gives null. A null redPackAmount makes the split below throw, so the
        // 20–50 fallback is used.
        roomId = getIntent().getStringExtra("roomID");
        groupId = getIntent().getStringExtra("gid");
        redPackAmount = getIntent().getStringExtra("redPackAmount");
        groupNum = getIntent().getStringExtra("groupNum");
        LogUtils.logDebug("SendThunderSerialActivity redpackAmount: " + redPackAmount);

        //金额提示描述
        mTvRedFanwei.setText(String.format("红包发布范围:%s元", redPackAmount));
        try {
            // With "10-100", index 0 gives 10.0 and index 1 gives 100.0. A string with no "-"
            // throws on index 1, and the catch replaces both bounds.
            minAmount = Double.valueOf(redPackAmount.split("-")[0]);
            maxAmount = Double.valueOf(redPackAmount.split("-")[1]);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logError("SendThunderSerialActivity initView 获取金额范围出错：" + e);
            // This fallback range applies only to the send check; the range label above still
            // shows the raw extra.
            minAmount = 20;
            maxAmount = 50;
        }

        //初始化默认尾号位数
        this.thunderLength = 1;
        // The grid starts with one empty cell, matching the one-character limit put on the tail
        // field below.
        initThunderNumbers(this.thunderLength);
        // Watchers are attached only after the grid adapter exists, because their callbacks call
        // fillThunderNumbers, which uses that adapter.
        mEtTotalAmount.addTextChangedListener(totalAmountWatcher);
        mEtManyThunder.addTextChangedListener(manyThunderWatcher);
        mTvThunderNum.addTextChangedListener(thunderNumWatcher);
        //设置尾号限制位数
        mEtManyThunder.setFilters(new InputFilter[]{new InputFilter.LengthFilter(this.thunderLength)});
        mEtTotalAmount.setInputType(InputType.TYPE_CLASS_PHONE);
        presenter = new ChatPresenter(this, this);
        mEtTotalAmount.setInputType(InputType.TYPE_CLASS_PHONE);
        //gird_说明 部分初始化
        tipsAdapter = new GameTipsAdapter(mContext, R.layout.item_game_tips, tipsList);
        mGridShuoming.setAdapter(tipsAdapter);


        //查询连环雷配置信息
        ChatApiMethods.getInstance9090().getGameThunderManySetting(roomId, null, new NetCallback<List<ThunderManyBean>>(this) {
            @Override
            public void onSuccess(List<ThunderManyBean> beans) {
                // from merges the list of beans into one settings object, which is read below.
                GameThunderManySetting result = GameThunderManySetting.from(beans);
                try {
                    // A forbidden number that is missing or not an integer is left at -1, which
                    // turns the check off.
                    forbidNum = Integer.valueOf(result.getForbidNum());
                } catch (Exception e) {
                    LogUtils.logError("SendThunderSerialActivity onSuccess 禁雷尾数转换出错" + e);
                    forbidNum = -1;
                }

                try {
                    forbidAmountMin = Integer.valueOf(result.getForbidAmountMin());
                    forbidAmountMax = Integer.valueOf(result.getForbidAmountMax());
                } catch (Exception e) {
                    forbidAmountMax = -1;
                    forbidAmountMin = -1;
                    forbidNum = -1;
                    LogUtils.logError("禁雷区间转换出错：" + e.getLocalizedMessage());
                }

                //不存在禁雷区间，设为不可见
                if (forbidAmountMin < 0 || forbidAmountMax < 0 || forbidNum < 0) {
                    mLlThunderForbid.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable error) {
                LogUtils.logError("SendThunderSerialActivity onError 获取连环雷配置失败" + error.getLocalizedMessage());
                // A failed request leaves the -1 defaults in place, so sending goes ahead with no
                // forbidden check.
                mLlThunderForbid.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Resets the grid to count empty cells and builds a new adapter over the shared list. The grid
     * is display only: tapping a cell just shows a hint to type in the tail field.
     */
    void initThunderNumbers(int count) {
        thunderNumbers.clear();
        for (int i = 0; i < count; i++) {
            thunderNumbers.add("");
        }
        thunderNumAdapter = new ThunderStringAdapter(mContext, R.layout.item_thunder_many, thunderNumbers);
        mGridThunderNum.setAdapter(thunderNumAdapter);
        mGridThunderNum.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                showToast("您可以在尾号栏输入尾号，尝试一下！");
            }
        });
    }

    //根据输入的尾号逐位填充格子，不足尾号位数时补空
    final void fillThunderNumbers(String value) {
        if (TextUtils.isEmpty(value)) {
            this.thunderNumbers.clear();
            for (int i = 0; i < this.thunderLength; i++) {
                this.thunderNumbers.add("");
            }
            this.thunderNumAdapter.updateData(this.thunderNumbers);
        } else {
            // Input longer than thunderLength is ignored, not cut short, and the grid keeps its
            // previous contents.
            if (value.length() <= this.thunderLength) {
                this.thunderNumbers.clear();
                for (int i = 0; i < value.length(); i++) {
                    this.thunderNumbers.add(value.substring(i, i + 1));
                }

                while (this.thunderNumbers.size() < this.thunderLength) {
                    this.thunderNumbers.add("");
                }
                this.thunderNumAdapter.updateData(this.thunderNumbers);
            }
        }
    }

    @OnClick(R.id.ll_select_count)
    void onClickSelectCount() {
        // Options run from minCount to maxCount inclusive: 6 - 5 + 1 = 2 entries, "5" and "6".
        String[] data = new String[(maxCount - minCount) + 1];
        for (int i = 0; i < data.length; i++) {
            data[i] = String.valueOf(minCount + i);
        }
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Picking a count does not recompute the sum, because no watcher is attached to
                // mEtCount. The sum only changes when the amount text changes.
                mEtCount.setText(data[which]);
                dialog.dismiss();
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.CustomDialog_show_divider);
        AlertDialog dialog = builder.setItems(data, listener).create();
        dialog.show();
    }

    /**
     * 点击发包格式，弹出提示
     */
    @OnClick(R.id.ll_thunder_num)
    void onClickThunderNum() {
        // Uses the chosen count, or minCount when none is chosen or the text does not parse.
        int count = minCount;
        String mCount = mEtCount.getText().toString().trim();
        if (!TextUtils.isEmpty(mCount)) {
            try {
                count = Integer.parseInt(mCount);
            } catch (Exception e) {
                e.printStackTrace();
                count = minCount;
            }
        }
        // There is one option per possible hit count. Count 5 gives "单雷", "2中2", "3中3", "4中4",
        // "5中5"; the first entry starts as "1中1" and is relabelled below.
        final String[] data = new String[count];
        for (int i = 0; i < data.length; i++) {
            data[i] = (i + 1) + "中" + (i + 1);
        }
        data[0] = "单雷";

        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Setting this text fires thunderNumWatcher, which checks the send button again.
                mTvThunderNum.setText(data[which]);
                dialog.dismiss();
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.CustomDialog_show_divider);
        AlertDialog dialog = builder.setItems(data, listener).create();
        dialog.show();
    }

    @OnClick(R.id.iv_back)
    void onClickBack() {
        // The tap has to pass both the binding's debouncing listener and this isFastClick check
        // before the screen closes.
        if (!CommonUtils.isFastClick()) {
            finish();
        }
    }

    /**
     * Send is enabled only when the amount, the tail and the format are all filled in and the tail
     * has exactly thunderLength characters. The range and forbidden checks wait until send is
     * clicked.
     */
    final void updateSendButton() {
        boolean empty = TextUtils.isEmpty(this.mEtTotalAmount.getText().toString())
                || TextUtils.isEmpty(this.mEtManyThunder.getText().toString())
                || TextUtils.isEmpty(this.mTvThunderNum.getText().toString())
                || mEtManyThunder.getText().toString().length() != this.thunderLength;
        this.mBtnSend.setEnabled(!empty);
    }

    @OnClick(R.id.btn_send)
    void onClickSend() {
        if (!CommonUtils.isFastClick()) {
            // Reads the computed sum, not the typed amount. Its text is either String.valueOf of a
            // double, such as "62.5", or "0.00".
            double amount = Double.parseDouble(mTvSum.getText().toString());
            // For example, with range 20-50 a sum of 60.0 is refused: the amount is cleared, which
            // also makes the watcher reset the sum.
            if (amount < minAmount || amount > maxAmount) {
                showToast(String.format("金额范围为:%s元", redPackAmount));
                mEtTotalAmount.setText("");
                mTvSum.setText("0.00");
                return;
            }
            //多包雷炸检测
            fillThunderNumbers(mEtManyThunder.getText().toString().trim());
            try {
                // The check runs only when all three settings are set and the sum lies inside the
                // forbidden range, bounds included. With range 10-30 and forbidden number 7, a sum
                // of 20.0 with tail "7" is blocked.
                if (forbidNum > -1 && forbidAmountMin > -1 && forbidAmountMax > -1
                        && amount >= forbidAmountMin && amount <= forbidAmountMax
                        && this.thunderNumbers != null
                        && this.thunderNumbers.size() > 0) {
                    // thunderNumbers is refilled from the current tail just before this check.
                    for (String num : thunderNumbers) {
                        // A cell that does not parse as an integer throws into the catch below,
                        // which logs the error and carries on to the password step.
                        if (forbidNum == Integer.parseInt(num)) {
                            showToast("雷数被禁，请更换！");
                            return;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.logError("SendThunderSerialActivity onClickSend 判断禁雷区间出错：" + e);
            }

            // The popup gets the sum text and this activity as its PasswordInputListener, so
            // entering the password leads to onPasswordFinished.
            sendDialog = new PasswordPopupWindow(this, mTvSum.getText().toString()
                    .trim(), getString(R.string.red_enve_dialog_title), this);
            sendDialog.showAtLocation((View) findViewById(R.id.layoutContent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * Watches the tail field: it refills the grid after 300 ms and checks the send button at once.
     */
    TextWatcher manyThunderWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            handler.removeCallbacks(null);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Reads the field when the task runs, not the s passed in, so it uses the
                    // latest text.
                    fillThunderNumbers(mEtManyThunder.getText().toString().trim());
                }
            }, 300);
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateSendButton();
        }
    };

    /**
     * Only its afterTextChanged does work: it checks the send button again whenever the format
     * text changes.
     */
    TextWatcher thunderNumWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateSendButton();
        }
    };

    /**
     * Watches the amount field. After 300 ms it recomputes the sum from the count and the amount;
     * right away it cleans up invalid input and checks the send button again.
     */
    TextWatcher totalAmountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            handler.removeCallbacks(null);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A sum needs a chosen count; without one, the sum text is left as it is.
                    String count = mEtCount.getText().toString().trim();
                    if (TextUtils.isEmpty(count)) {
                        return;
                    }
                    // This local groupNum hides the field of the same name and holds the chosen
                    // count, not the groupNum used for submitting.
                    String groupNum = count;
                    String amount = mEtTotalAmount.getText().toString().trim();
                    double number = 0;
                    if (!TextUtils.isEmpty(amount)) {
                        try {
                            number = Double.parseDouble(amount);
                        } catch (Exception e) {
                            e.printStackTrace();
                            number = 0;
                        }
                    }
                    // The sum is count × amount. For example, count 5 and amount 12.5 give "62.5",
                    // and an amount that does not parse counts as 0 and gives "0.0".
                    double sum = Long.parseLong(groupNum) * number;
                    mTvSum.setText(String.valueOf(sum));
                }
            }, 300);
        }


        @Override
        public void afterTextChanged(Editable editable) {
            String countNum = mEtCount.getText().toString().trim();
            // An amount typed before a count is chosen is refused. Clearing the field runs this
            // watcher again with empty text, which sets the sum to "0.00".
            if (TextUtils.isEmpty(countNum) && editable.length() > 0) {
                showToast("请选择雷数量");
                mEtTotalAmount.setText("");
                return;
            }
            String totalAmount = editable.toString();
            if (TextUtils.isEmpty(totalAmount)) {
                mTvSum.setText("0.00");
                return;
            }
            try {
                // Whole numbers parse here. A negative value is replaced by "0", the cursor moves
                // to the end, and the replacement runs this watcher again.
                int amount = Integer.parseInt(totalAmount);
                if (amount < 0) {
                    mEtTotalAmount.setText("0");
                    Editable etable = mEtTotalAmount.getText();
                    Selection.setSelection(etable, etable.length());
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.logError("SendThunderSerialActivity initView 获取单额错误：" + e);
                // Text starting with "." or that is no decimal number is cleared; "12." and "12.5"
                // are kept.
                if (totalAmount.indexOf(".") == 0) {
                    mEtTotalAmount.setText("");
                } else if (!totalAmount.matches("\\d+\\.\\d*")) {
                    mEtTotalAmount.setText("");
                }
                // After any rewrite the cursor is moved to the end, so typing continues after the
                // text.
                Editable et = mEtTotalAmount.getText();
                Selection.setSelection(et, et.length());
            }
            // Reached after the parse attempt, including after a clear in the catch. The early
            // returns above skip this call, but their setText calls run this watcher again.
            updateSendButton();
        }
    };

    @Override
    public void onPasswordFinished(String password) {
        // Submits the sum, the tail, the password, AppConstants.OPTION_3, thunderLength as text
        // and the chosen count. This activity is passed as the view that receives the result.
        presenter.submitEight(getLoginAccount(), groupNum, mTvSum.getText().toString()
                        .trim(), mEtManyThunder.getText().toString().trim(), password,
                AppConstants.OPTION_3, String.valueOf(thunderLength), mEtCount.getText().toString().trim(), this);
    }

    @Override
    public void showSendSuccess(SendThunderManyBean bean) {
        // The label has the form "<amount> - <tail>", for example "12.5 - 7".
        String ran = mEtTotalAmount.getText().toString().trim() + " - " + mEtManyThunder.getText().toString().trim();
        // Event type 182 carries that label along with the redId and result from the response, for
        // subscribers on the EventBus.
        EventBus.getDefault().post(new EventCommon(182,
                ran, bean.getRedId(), bean.getResult()));
        if (sendDialog != null) {
            sendDialog.dismiss();
            sendDialog = null;
        }
        // The popup is dismissed before finishing, and sendDialog is cleared so it is not reused.
        finish();
    }

    @Override
    public void showSendError(String msg) {

    }

    @Override
    public void onMessageReceive(EventCommon event) {
        // Event type 167 shows the pay-password error dialog, but only while the inherited isFront
        // flag says this screen is in front.
        if (event.getType() == 167 && isFront) {
            showPayPasswordError();
        }
    }

    private void showPayPasswordError() {
        // Both buttons only close the dialog. setCancelable(false) blocks the back key and outside
        // touches, so one of the buttons must be tapped.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        AlertDialog alertDialog = builder.setMessage(R.string.paypasswd_error_title)
                .setPositiveButton(R.string.paypasswd_error_again, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }).setNegativeButton(R.string.paypasswd_error_forget, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setCancelable(false)
                .create();
        alertDialog.show();
    }

}
