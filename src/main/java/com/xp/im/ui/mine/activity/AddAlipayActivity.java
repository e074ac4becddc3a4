/*
 * Collects a real name and an Alipay account on a form and asks MinePresenter to bind them. Both
 * inputs share one text watcher built with this activity. The Next button sends the realName and
 * alipayAccount fields to presenter.bindAlipay2. The presenter reports back through onSuccess,
 * which shows a toast and closes the screen.
 */
package com.xp.im.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.model.event.EventCommon;
import com.xp.im.ui.mine.presenter.AccountContract;
import com.xp.im.ui.mine.presenter.MinePresenter;
import com.xp.im.utils.CommonUtils;

public class AddAlipayActivity extends BaseActivity implements AccountContract.ChangePasswordView {

    /**
     * Package-private, and read by onClickNext exactly as they are at the moment of the click;
     * they are null if never assigned.
     */
    String realName,alipayAccount;
    private MinePresenter presenter;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.et_real_name)
    EditText mEtPeople;
    @BindView(R.id.et_alipay_account)
    EditText mEtBankNum;
    @BindView(R.id.btn_next)
    Button mBtnNext;

    public static void start(Context context) {
        Intent intent = new Intent(context, AddAlipayActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_alipay);
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {
        setToolBar(mToolbar, "添加支付宝账号");

        mEtBankNum.addTextChangedListener(textWatcher);
        mEtPeople.addTextChangedListener(textWatcher);

        // Created inside initViews after the watchers are attached. onClickNext needs it, so
        // initViews must run before any click.
        presenter = new MinePresenter(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @OnClick(R.id.btn_next)
    void onClickNext() {
        if (CommonUtils.isFastClick()) {
            return;
        }

        // Skipped on fast repeat taps; otherwise the presenter receives both fields even when they
        // are null.
        presenter.bindAlipay2(realName, alipayAccount);
    }


    /**
     * This field initializer runs before onCreate, so the watcher already exists when initViews
     * attaches it to both inputs.
     */
    TextWatcher textWatcher = new AlipayTextWatcher(this);

    @Override
    public void onSuccess() {
        showToast("绑定成功");
        finish();
    }
    @Override
    public void onMessageReceive(EventCommon event) {
        // Only event type 163 is handled here, and it closes the screen. Every other type is
        // ignored, and the base implementation is not called.
        if (event.getType() == 163) {
            finish();
        }
    }



}
