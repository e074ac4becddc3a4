/*
 * Wallet screen that shows the balance and sends taps on six rows to the recharge, transfer,
 * withdraw and record screens. onCreate inflates the layout, binds the views and gives the toolbar
 * a back listener and a menu listener. Each time the screen resumes, loadBalance asks the API for
 * the balance using the stored account and token. A refresh task is also queued on handler to run
 * 1300 ms later. onPause drops every pending task on that handler, so no refresh runs while the
 * screen is paused.
 */
package com.xp.im.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.http.apiMethods.MainApiMethods;
import com.xp.im.ui.main.activity.TransferSelectActivity;
import com.xp.im.utils.AccountHelper;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.LogUtils;

public class MyWalletActivity extends BaseActivity {

    /**
     * Created with the activity on the main thread, so the tasks posted here run on the main
     * thread.
     */
    private Handler handler = new Handler();
    String mBalance;//余额

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_yue)
    TextView mTvYue;

    public static void launch(Context context) {
        Intent intent = new Intent(context, MyWalletActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet_new);
        // Binding must come after setContentView, so the views exist, and before initToolbar,
        // which uses toolbar.
        ButterKnife.bind(this);
        initToolbar();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Menu items come from menu_yue_record; their clicks reach the listener set in
        // initToolbar.
        getMenuInflater().inflate(R.menu.menu_yue_record, menu);
        return super.onCreateOptionsMenu(menu);
    }

    private void initToolbar() {
        // The title is set before setSupportActionBar, which takes the action bar title from the
        // toolbar.
        toolbar.setTitle("我的钱包");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_arrow_back_left_white);
        toolbar.setNavigationOnClickListener(new MyWalletBackClickListener(this));
        toolbar.setOnMenuItemClickListener(new MyWalletMenuItemClickListener(this));
    }


    @OnClick({R.id.ll_recharge, R.id.ll_transfer, R.id.ll_tixian, R.id.tv_pay_record, R.id.tv_transfer_record,
            R.id.tv_withdraw})
    void onClick(View view) {
        // A tap that CommonUtils reports as too soon after the last one is dropped, so a quick
        // double tap cannot open a screen twice.
        if (CommonUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.ll_recharge:// 充钱
                RechargeActivityNew.start3(mContext);
                break;
            case R.id.ll_transfer:// 转账
                TransferSelectActivity.start(mContext);
                break;
            case R.id.ll_tixian:// 提现
                // Passes mBalance as it is at tap time; it stays null until something assigns it.
                TixianActivity.start(mContext, mBalance);
                break;
            case R.id.tv_pay_record:// 充值记录
                RechargeRecordActivity.start(mContext);
                break;
            case R.id.tv_transfer_record:// 转账记录
                TransferRecordActivity.start(mContext);
                break;

            case R.id.tv_withdraw:// 提现记录
                TiXianRecordActivity.start(mContext);
                break;
            // Reached only if a view id in the OnClick list has no matching case here.
            default:
                LogUtils.logError("MyWalletActivity 点击事件出错。。。。。。。。");
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        loadBalance();
        // The delay of 200 + 1100 gives 1300 ms before the refresh runnable runs; that runnable
        // holds this activity.
        handler.postDelayed(new MyWalletRefreshRunnable(this), 200 + 1100);
    }

    @Override
    protected void onPause() {
        // A null token removes every pending callback and message, including the queued refresh,
        // and this happens before super.onPause.
        handler.removeCallbacksAndMessages(null);
        super.onPause();
    }


    /**
     * Reads the account and token from AccountHelper on each call and hands the reply to a
     * listener that holds this activity.
     */
    final void loadBalance() {
        MainApiMethods.getInstance("")
                .getBalance(
                        AccountHelper.getInstance(mContext).getAccount(),
                        AccountHelper.getInstance(mContext).getToken(),
                        new MyWalletBalanceResponseListener(this));
    }

}
