/*
 * Shows one referred friend's name, join date, account balance and dbBalance. start puts the four
 * strings into the intent under the same keys initData reads back, so a key changed on one side
 * only leaves that value null. onCreate binds the views before initData so that the TextViews
 * exist when they are filled. The date is rendered through CommonUtils.formatDate with the pattern
 * "yyyy-MM-dd", and a missing account balance is shown as "0".
 */
package com.xp.im.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.utils.CommonUtils;

/**
 * 推荐来的好友
 */

public class RecommendFriendActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_name)
    TextView mTvName;   // 好友名
    @BindView(R.id.tv_time)
    TextView mTvTime;   // 时间
    @BindView(R.id.tv_accountBalance)
    TextView mTvAccountBalance; // 账户余额
    @BindView(R.id.tv_dbBalance)
    TextView mTvDbBalance;  // 电币余额

    private String recommendName;
    private String creationDate;
    private String accountBalance;
    private String dbBalance;

    /**
     * Every value is passed as a String, including the balances, and is shown without any parsing.
     */
    public static void start(Context context, String recommendName, String creationDate, String accountBalance, String dbBalance) {
        Intent intent = new Intent(context, RecommendFriendActivity.class);
        intent.putExtra("recommendName", recommendName);
        intent.putExtra("creationDate", creationDate);
        intent.putExtra("accountBalance", accountBalance);
        intent.putExtra("dbBalance", dbBalance);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_recommend);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        setToolBar(toolbar, "我的推荐");
        recommendName = getIntent().getStringExtra("recommendName");
        creationDate = getIntent().getStringExtra("creationDate");
        accountBalance = getIntent().getStringExtra("accountBalance");
        dbBalance = getIntent().getStringExtra("dbBalance");
        mTvName.setText(recommendName);
        // creationDate goes to CommonUtils.formatDate unchanged, together with the "yyyy-MM-dd"
        // pattern used for display.
        mTvTime.setText(CommonUtils.formatDate("yyyy-MM-dd", creationDate));
        // Only the account balance has a fallback; the name and dbBalance go to setText exactly as
        // they were read, null included.
        if (accountBalance == null) {
            mTvAccountBalance.setText("0");
        } else {
            mTvAccountBalance.setText(accountBalance);
        }
        mTvDbBalance.setText(dbBalance);
    }
}
