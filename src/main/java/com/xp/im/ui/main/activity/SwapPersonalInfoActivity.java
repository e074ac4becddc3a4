/*
 * Shows another user's profile from a "jid" extra and lets the user send a friend request.
 * initView derives the account from the JID for display, then starts two independent loads. The
 * avatar comes through an Observable whose work runs on the IO scheduler and whose result is
 * delivered on the main thread. The user info comes through MainApiMethods with a callback. The
 * button adds the JID to the roster in the "Friends" group.
 */
package com.xp.im.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.http.apiMethods.MainApiMethods;
import com.xp.im.ui.main.MainActivity;
import com.xp.im.utils.CommonUtils;

import rx.Observable;

public class SwapPersonalInfoActivity extends BaseActivity {
    public static void start(Context context, String jid) {
        Intent intent = new Intent(context, SwapPersonalInfoActivity.class);
        intent.putExtra("jid", jid);
        context.startActivity(intent);
    }

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;

    @BindView(R.id.tv_name)
    TextView mTvName;

    @BindView(R.id.iv_gender)
    ImageView mIvGender;

    @BindView(R.id.tv_dim_account)
    TextView mTvDimAccount;

    @BindView(R.id.tv_set_remark)
    TextView mTvSetRemark;

    @BindView(R.id.tv_area)
    TextView mTvArea;

    @BindView(R.id.btn_send_msg)
    Button mBtnSendMsg;

    String mJid;

    @BindView(R.id.tv_name_girl)
    TextView mTvNameGirl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swap_personal_info);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        setToolBar(mToolbar, R.string.swap_personal_infl_title);

        // mJid must be set before loadUserInfo, which converts it to an account.
        mJid = getIntent().getStringExtra("jid");
        mTvDimAccount.setText(CommonUtils.jidToAccount(mJid));

        loadAvatar();
        loadUserInfo();
    }

    private void loadUserInfo() {
        String account = CommonUtils.jidToAccount(mJid);
        MainApiMethods.getInstance().getUserInfo(account, new SwapPersonalInfoUserInfoCallback(this));
    }

    private void loadAvatar() {
        // subscribeOn runs the load action on an IO thread, and observeOn delivers its results on
        // the main thread so the subscriber can touch views.
        Observable.create(new SwapPersonalInfoLoadAction(this))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SwapPersonalInfoSubscriber(this));
    }


    @OnClick(R.id.btn_send_msg)
    void onClickAddFriend() {
        // ignore rapid repeated clicks
        if (CommonUtils.isFastClick()) {
            return;
        }

        // Uses the static service held by MainActivity and passes an empty display name. The toast
        // is shown right after the call, without waiting for any reply.
        MainActivity.xxService.addRosterItem(mJid, "", "Friends");
        showToast(R.string.main_add_friend_send_apply);
    }

    /**
     * Carries a name and an avatar bitmap together as one value.
     */
    class UserInfoHolder {
        String name;
        Bitmap avatar;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Bitmap getAvatar() {
            return avatar;
        }

        public void setAvatar(Bitmap avatar) {
            this.avatar = avatar;
        }
    }

}
