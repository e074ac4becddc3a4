/*
 * Shows a red-packet grab dialog with a name, an avatar, a status message and an open button.
 * Before showing it, the caller may pass an earlier BaseResponse and a password pair. onCreate
 * reads the signed-in account and uses the response code to hide the open button or show a
 * message. Tapping open spins the button and posts a message to RedEnvelopeRobHandler, which reads
 * this dialog's package-visible fields to send the request. The look-at-everyone link opens
 * RedPackDetailActivity for the same packet.
 */
package com.xp.im.ui.chat.widget;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.xp.im.AppConstants;
import com.xp.im.R;
import com.xp.im.base.BaseResponse;
import com.xp.im.ui.chat.activity.RedPackDetailActivity;
import com.xp.im.ui.chat.presenter.ChatPresenter;
import com.xp.im.utils.AccountHelper;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.GlideImageLoader;

public class RedEnveGetDialog extends Dialog {
    @BindView(R.id.iv_cancel)
    ImageView mIvCancel;
    @BindView(R.id.iv_open)
    ImageView mIvOpen;
    @BindView(R.id.tv_look_everyone)
    TextView mTvLookEveryone;
    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_message)
    TextView mTvMessage;
    @BindView(R.id.rl_look_everyone)
    RelativeLayout mRlLookEveryone;
    @BindView(R.id.tv_dayuhao)
    TextView tvDayuhao;

    /**
     * Package-visible so RedEnvelopeRobHandler can read them when it builds the request. userId,
     * token and nickname are filled in only in onCreate.
     */
    Activity activity;
    String redId;
    String password;
    String passwordToken;
    String userId;
    String token;
    String nickname;

    /**
     * Null when the dialog is built with the four-argument constructor. In that case the avatar
     * falls back to the app logo, and the handler builds and sends the request itself instead of
     * going through the presenter.
     */
    ChatPresenter callback;

    /**
     * Optional earlier server result; it must be set before the dialog is first shown, because
     * refreshState reads it only from onCreate.
     */
    private BaseResponse response;
    private String name;
    private String avatarUrl;
    private String extra;
    private String chatType;
    //红包发送者id，与当前用户一致时才显示“看大家的手气”
    private String senderId;

    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * constructs the dialog.
     */
    private Handler handler = new RedEnvelopeRobHandler(this);

    private ObjectAnimator mAnimator;

    /**
     * Takes a caller-chosen theme and leaves senderId null, so the look-at-everyone link is hidden
     * whenever the open button is shown.
     */
    public RedEnveGetDialog(Activity context, int themeResId, String redId, ChatPresenter callback, String name, String avatarUrl, String extra, String chatType) {
        super(context, themeResId);
        this.activity = context;
        this.redId = redId;
        this.callback = callback;
        this.name = name;
        this.avatarUrl = avatarUrl;
        this.extra = extra;
        this.chatType = chatType;
    }

    public RedEnveGetDialog(Activity context, String redId, ChatPresenter callback, String name, String avatarUrl, String extra, String chatType, String senderId) {
        super(context, R.style.CustomDialog);
        this.activity = context;
        this.redId = redId;
        this.callback = callback;
        this.name = name;
        this.avatarUrl = avatarUrl;
        this.extra = extra;
        this.chatType = chatType;
        this.senderId = senderId;
    }

    /**
     * No presenter, avatar URL or extra: the app logo is shown, and the handler builds and signs
     * the request itself.
     */
    public RedEnveGetDialog(Activity context, String redId, String name, String chatType) {
        super(context, R.style.CustomDialog);
        this.activity = context;
        this.redId = redId;
        this.name = name;
        this.chatType = chatType;
    }

    public void setResponse(BaseResponse response) {
        this.response = response;
    }

    /**
     * A non-empty password other than AppConstants.OPTION_0 makes the handler call cancelRequest
     * instead of grabbing the packet.
     */
    public void setPasswordInfo(String password, String passwordToken) {
        this.password = password;
        this.passwordToken = passwordToken;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_red_enve_get);
        ButterKnife.bind(this);

        // Read at first show rather than at construction, so the values reflect the account signed
        // in at that moment.
        userId = AccountHelper.getInstance(activity).getAccount();
        token = AccountHelper.getInstance(activity).getToken();
        nickname = AccountHelper.getInstance(activity).getNickName();
        mTvName.setText(name);
        if (callback == null) {
            mIvAvatar.setImageResource(R.mipmap.app_logo);
        } else {
            GlideImageLoader.loadAvatar(Glide.with(activity), avatarUrl, mIvAvatar);
        }

        // refreshState may hide the open button; only while that button stays visible is the link
        // limited to the sender. For example, userId "u1" with senderId "u1" shows mTvLookEveryone
        // and tvDayuhao, while any other or null senderId hides them.
        refreshState();
        if (mIvOpen.getVisibility() == View.VISIBLE) {
            mTvLookEveryone.setVisibility(View.INVISIBLE);
            tvDayuhao.setVisibility(View.INVISIBLE);
            if (!TextUtils.isEmpty(userId)){
                if (userId.equals(senderId)){
                    mTvLookEveryone.setVisibility(View.VISIBLE);
                    tvDayuhao.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Maps response.getCode() to a message and to visibility. Codes 10041 and 601 show the
     * server's message and hide both the open button and the link area. Codes 10045 and 600 show
     * fixed texts and hide both. Codes 10044 and 202 show R.string.pack_grap_done_dialog and hide
     * only the open button. Other codes change nothing, and with no response the layout defaults
     * stay.
     */
    private void refreshState() {
        if (response != null) {
            int code = response.getCode();
            if (10041 == code) {
                mTvMessage.setText(response.getMsg());
                mIvOpen.setVisibility(View.INVISIBLE);
                mRlLookEveryone.setVisibility(View.INVISIBLE);
            } else if (10044 == code) {
                mTvMessage.setText(R.string.pack_grap_done_dialog);
                mIvOpen.setVisibility(View.INVISIBLE);
            } else if (10045 == code) {
                mTvMessage.setText("该红包已超过24小时。如已领取，可在“我的红包”页面查看");
                mIvOpen.setVisibility(View.INVISIBLE);
                mRlLookEveryone.setVisibility(View.INVISIBLE);
            } else if (601 == code) {
                mTvMessage.setText(response.getMsg());
                mIvOpen.setVisibility(View.INVISIBLE);
                mRlLookEveryone.setVisibility(View.INVISIBLE);
            } else if (600 == code) {
                mTvMessage.setText("红包已过期");
                mIvOpen.setVisibility(View.INVISIBLE);
                mRlLookEveryone.setVisibility(View.INVISIBLE);
            } else if (202 == code) {
                mTvMessage.setText(R.string.pack_grap_done_dialog);
                mIvOpen.setVisibility(View.INVISIBLE);
            }
            // Applied after the code branches, so this rule sets the link area's final visibility:
            // visible for "groupchat", hidden for any other or null chat type.
            if ("groupchat".equals(chatType)) {
                mRlLookEveryone.setVisibility(View.VISIBLE);
            } else {
                mRlLookEveryone.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void checkRedPackDetail() {
        if (TextUtils.isEmpty(password)|| AppConstants.OPTION_0.equals(password)) {
            return;
        }
        RedPackDetailActivity.start(activity, redId);
        cancel();
    }

    @OnClick(R.id.iv_cancel)
    void onClickCancel() {
        // cancel() also notifies any OnCancelListener before dismissing, unlike the dismiss used
        // for the detail link.
        cancel();
    }


    @OnClick(R.id.iv_open)
    void onClickOpen() {
        // CommonUtils.isFastClick decides what counts as a rapid repeat; such a tap is dropped
        // before any animation or request.
        if (CommonUtils.isFastClick()) {
            return;
        }
        // Cancelling the previous animator first keeps two spins from driving the same view.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // One 700 ms full turn around the Y axis, repeated 9000 times (9001 turns, about 105
        // minutes). It keeps spinning until onStop cancels it or another tap replaces it.
        mAnimator = ObjectAnimator.ofFloat(mIvOpen, "RotationY", 0F, 360F);
        mAnimator.setDuration(700);
        mAnimator.setRepeatCount(9000);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.start();
        // Message 0 is the only one the handler acts on; the request runs 100 ms later on the
        // handler's looper.
        handler.sendEmptyMessageDelayed(0, 100);
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Ends the spin when the dialog stops and drops the reference, so the next tap starts a
        // fresh animator.
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @OnClick(R.id.tv_look_everyone)
    void onClickLookEveryone() {
        if (CommonUtils.isFastClick()) {
            return;
        }
        // Uses dismiss rather than cancel, so a cancel listener set on the dialog is not notified.
        RedPackDetailActivity.start(activity, redId);
        dismiss();
    }
}
