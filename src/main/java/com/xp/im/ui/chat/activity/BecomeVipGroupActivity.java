/*
 * Screen for making a group VIP. It reads the group id from the launching intent and asks the
 * server for the account balance. It shows a fixed cost, and on confirm runs a background job with
 * the typed password. The balance reply goes to BecomeVipBalanceCallback. The confirm work runs on
 * an IO thread through CreateRoomConfigAction, and its outcome is delivered on the main thread to
 * ModifyGroupNameObserver.
 */
package com.xp.im.ui.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.http.apiMethods.MainApiMethods;
import com.xp.im.utils.AccountHelper;

import rx.Observable;

public class BecomeVipGroupActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_db_total)
    TextView mTvDbTotal;
    @BindView(R.id.tv_db_cost)
    TextView mTvDbCost;
    @BindView(R.id.et_passwd)
    EditText mEtPasswd;
    @BindView(R.id.btn_ensure)
    Button mBtnEnsure;

    /**
     * Filled by loadBalance from the "gid" extra. While it is null or empty, onClickEnsure does
     * nothing.
     */
    String groupId;

    /**
     * The "gid" key must match the one loadBalance reads.
     */
    public static void start(Context context, String groupId) {
        Intent intent = new Intent(context, BecomeVipGroupActivity.class);
        intent.putExtra("gid", groupId);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_become_vip_group);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind, because it writes to the bound toolbar and cost views.
        loadBalance();
    }

    private void loadBalance() {
        setToolBar(mToolbar, R.string.become_vip_gropu_title);
        groupId = getIntent().getStringExtra("gid");
        // Sends the stored account and token. The reply is handled by BecomeVipBalanceCallback,
        // which receives this activity.
        MainApiMethods.getInstance("").getBalance(AccountHelper.getInstance(mContext).getAccount(),
                AccountHelper.getInstance(mContext).getToken(), new BecomeVipBalanceCallback(this));
        // The cost shown is the fixed text "200", not a value from the server.
        mTvDbCost.setText("200");
    }


    @OnClick(R.id.btn_ensure)
    void onClickEnsure() {
        // Guards against a launch without a "gid" extra, where no request should be made.
        if (!TextUtils.isEmpty(groupId)) {
            String password = mEtPasswd.getText().toString().trim();
            // The password is trimmed first, so "  abc " is passed as "abc". The work runs on the
            // IO scheduler, and the result is observed on the Android main thread so the observer
            // can touch views.
            Observable.create(new CreateRoomConfigAction(this, password))
                    .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ModifyGroupNameObserver(this));
        }
    }


}
