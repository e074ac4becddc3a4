/*
 * Collects a real name and sends it to the presenter for the logged-in account.
 * RealNameTextWatcher watches the field, and the set button submits behind a fast-double-click
 * guard. showMessage posts EventCommon type 143, which PersonalInfoActivity uses to reread the
 * name, and then closes the screen.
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

/**
 * The screen submits the account's real name. Success arrives through showMessage.
 */
public class RealNameActivity extends BaseActivity implements AccountContract.EmailView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.et_real_name)
    EditText mEtRealName;
    @BindView(R.id.btn_set)
    Button mBtnSet;

    public static void start(Context context) {
        Intent starter = new Intent(context, RealNameActivity.class);
        context.startActivity(starter);
    }

    private MinePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name);
        ButterKnife.bind(this);
        setupViews();
    }

    private void setupViews() {
        setToolBar(mToolbar, R.string.real_name_title);
        mEtRealName.addTextChangedListener(textWatcher);
        showSoftKeyboard(mEtRealName);

        // Created after the views are bound; onClickSet calls it.
        presenter = new MinePresenter(this, this);
    }

    @OnClick(R.id.btn_set)
    void onClickSet() {
        if (!CommonUtils.isFastDoubleClick()) {
            // The trimmed text is sent; btn_set is enabled only while it is not empty.
            presenter.updateRealName(getLoginAccount(), mEtRealName.getText().toString().trim());
        }
    }

    /**
     * Created at field initialization, before onCreate runs; setupViews attaches it to the name
     * field.
     */
    TextWatcher textWatcher = new RealNameTextWatcher(this);

    @Override
    public void showMessage(String account) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventCommon(143, account));
        finish();
    }
}
