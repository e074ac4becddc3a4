/*
 * Shows the details of one transaction, built entirely from five string extras that launch puts
 * into the intent. initView copies the extras into fields and fills the text views. The sign of
 * the amount chooses the amount colour and the income or expense label. The balance is reformatted
 * to two decimal places, with a fallback for empty text and for text that does not parse.
 */
package com.xp.im.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.utils.LogUtils;

import java.text.DecimalFormat;

public class PackRecordDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;

    /**
     * Copies of the intent extras; they are read once in initView and not updated afterwards.
     */
    private String mAmountStr;
    private String mNameStr;
    private String mRemarkStr;
    private String mTimeStr;
    private String mBalanceStr;

    /**
     * All five values travel as string extras under the keys that initView reads back.
     */
    public static void launch(Context context, String amount, String name,
                              String remark, String time, String balance) {
        Intent intent = new Intent(context, PackRecordDetailActivity.class);
        intent.putExtra("amount", amount);
        intent.putExtra("name", name);
        intent.putExtra("remark", remark);
        intent.putExtra("time", time);
        intent.putExtra("balance", balance);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pack_record_detail);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setToolBar(toolbar, "交易详情");
        mAmountStr = getIntent().getStringExtra("amount");
        mNameStr = getIntent().getStringExtra("name");
        mRemarkStr = getIntent().getStringExtra("remark");
        mTimeStr = getIntent().getStringExtra("time");
        mBalanceStr = getIntent().getStringExtra("balance");

        mTvAmount.setText(mAmountStr);
        mTvName.setText(mNameStr);
        mTvStatus.setText(mRemarkStr);
        mTvTime.setText(mTimeStr);
        // Only a leading "+" counts as income: "+5.00" gets colour #417e28 and the label 收入, while
        // "-5.00" or "5.00" get #333333 and 支出.
        if(mAmountStr.startsWith("+")){
            mTvAmount.setTextColor(Color.parseColor("#417e28"));
            mTvType.setText("收入");
        }else{
            mTvAmount.setTextColor(Color.parseColor("#333333"));
            mTvType.setText("支出");
        }

        // A null or empty balance shows "0.00" without any parsing.
        if (TextUtils.isEmpty(mBalanceStr)) {
            mTvBalance.setText("0.00");
        } else {
            try {
                // The format pads or cuts to two decimals, for example "12.5" becomes "12.50" and
                // "3" becomes "3.00".
                DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
                String p = decimalFormat.format(Double.parseDouble(mBalanceStr));//format 返回的是字符串
                mTvBalance.setText(String.valueOf(p));
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.logError("PackRecordDetailActivity 格式化余额出错：" + e);
                // Text that does not parse is shown without its last character, so "abc" is shown
                // as "ab".
                mTvBalance.setText(mBalanceStr.substring(0, mBalanceStr.length() - 1));
            }
        }

    }
}
