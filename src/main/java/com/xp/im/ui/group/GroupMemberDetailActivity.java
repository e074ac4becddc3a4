/*
 * Shows one group member's profile page. A caller opens it with start, which passes only the group
 * id and member jid, or with startWithDetails, which also passes a nickname and avatar URL.
 * onCreate reads these extras and fills the name and account views. It asks the server for the
 * avatar and nickname only when neither was passed, and it requests the full user info whenever
 * the jid is non-empty. Tapping the avatar opens a full-screen image viewer, and the bottom button
 * sends the member a friend request.
 */
package com.xp.im.ui.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.http.apiMethods.MainApiMethods;
import com.xp.im.ui.common.ImagesShowActivity;
import com.xp.im.ui.main.MainActivity;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.GlideImageLoader;
import com.xp.im.utils.SharedPrefUtils;
import com.xp.im.utils.ToastUtils;

import java.util.ArrayList;

//群成员详情界面
public class GroupMemberDetailActivity extends BaseActivity {
    /**
     * These are copied from the intent extras in initData. avatarUrl stays null or empty when the
     * caller used start, and onClickAvatar then shows the default image.
     */
    String groupId;
    String jid;
    String avatarUrl;
    private String nickname;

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
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.tv_set_remark)
    TextView mTvSetRemark;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.btn_send_msg)
    Button mBtnSendMsg;
    @BindView(R.id.tv_name_gril)
    TextView mTvNameGril;
    @BindView(R.id.tv_tmp_2)
    TextView mTvTmp2;

    /**
     * No nickname or avatar is passed, so initData takes the server-lookup branch.
     */
    public static void start(Context ctx, String groupId, String jid) {
        Intent intent = new Intent(ctx, GroupMemberDetailActivity.class);
        intent.putExtra("gid", groupId);
        intent.putExtra("jid", jid);
        ctx.startActivity(intent);
    }

    public static void startWithDetails(Context ctx, String groupId, String jid, String nickName, String avatar) {
        Intent intent = new Intent(ctx, GroupMemberDetailActivity.class);
        intent.putExtra("gid", groupId);
        intent.putExtra("jid", jid);
        intent.putExtra("nickname", nickName);
        intent.putExtra("pic", avatar);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_info);
        ButterKnife.bind(this);

        // initToolbar runs first and already reads jid so it can hide the send button for the
        // logged-in user. initData then reads jid again along with the other extras.
        initToolbar();
        initData();
        // Without a jid there is no account to query, so the full user-info request is skipped.
        if (TextUtils.isEmpty(jid)) return;
        loadUserInfo();
    }

    private void loadUserInfo() {
        // The result arrives asynchronously in GroupMemberDetailInfoCallback, which is given this
        // activity.
        MainApiMethods.getInstance().getUserInfo(CommonUtils.getAccount(jid), new GroupMemberDetailInfoCallback(this));
    }

    private void initToolbar() {
        mToolbar.setTitle(R.string.group_member_info_detail);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.ic_arrow_back_left_white);
        mToolbar.setNavigationOnClickListener(new GroupMemberDetailBackListener(GroupMemberDetailActivity.this));
        jid = getIntent().getStringExtra("jid");
        // Hiding the button on your own profile means the page never offers to add yourself.
        if (getLoginJid().equals(jid)) {
            mBtnSendMsg.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.iv_avatar)
    void onClickAvatar() {
        // isFastClick guards against a double tap opening two viewers.
        if (!CommonUtils.isFastClick()) {
            if (TextUtils.isEmpty(avatarUrl)) {
                ImagesShowActivity.startWithResId(mContext, R.mipmap.app_avatar_usr_default);
            } else {
                // The viewer takes a list and a start index, so a one-item list starting at 0
                // shows just this avatar.
                ArrayList<String> pathList = new ArrayList<>();
                pathList.add(avatarUrl);
                ImagesShowActivity.startWithPaths(mContext, pathList, 0);
            }
        }
    }

    private void initData() {
        groupId = getIntent().getStringExtra("gid");
        jid = getIntent().getStringExtra("jid");
        nickname = getIntent().getStringExtra("nickname");
        avatarUrl = getIntent().getStringExtra("pic");

        // The account shown is the part before the first "@". For example, "1001@im" is displayed
        // as "1001".
        String username = jid.split("@")[0];
        mTvDimAccount.setText(username);
        // With no group id the view keeps its space but is hidden (INVISIBLE). Inside a group it
        // is removed from the layout (GONE).
        mTvTmp2.setVisibility(TextUtils.isEmpty(groupId) ? View.INVISIBLE : View.GONE);

        // The server lookup runs only when both nickname and avatar are empty. If either one was
        // passed, the local values are used as they are, even if the other is missing.
        if (TextUtils.isEmpty(nickname) && TextUtils.isEmpty(avatarUrl)) {
            if (TextUtils.isEmpty(jid)) {
                showToast("成员jid为空");
                finish();
                return;
            }
            // Both the request and its callback get the bare account rather than the full jid.
            MainApiMethods.getInstance9999().getUserAvatarAndNickname(username, new GroupMemberDetailLoadCallback(this, username));
        } else {
            // Both name views fall back to the bare account when no nickname was passed, and the
            // separate nickname line is cleared.
            mTvName.setText(TextUtils.isEmpty(nickname) ? username : nickname);
            mTvNameGril.setText(TextUtils.isEmpty(nickname) ? username : nickname);
            mTvNickname.setText("");
            // avatar
            GlideImageLoader.loadAvatar(com.bumptech.glide.Glide.with(this), avatarUrl, mIvAvatar);
        }
    }

    @OnClick(R.id.btn_send_msg)
    void onClickAddFriend() {
        if (CommonUtils.isFastClick()) {
            return;
        }
        // Nothing happens if there is no member jid or if the chat service on MainActivity has not
        // been created yet.
        if (TextUtils.isEmpty(jid) || MainActivity.xxService == null) {
            return;
        }
        // The jid is compared against the one saved in shared preferences under "login_jid". A
        // match shows a "cannot add yourself" toast instead.
        if (!jid.equals(SharedPrefUtils.getString2(mContext, "login_jid"))) {
            // The member is added to the roster with an empty display name in the "Friends" group.
            // The dialog that follows can only be closed with its confirm button.
            MainActivity.xxService.addRosterItem(jid, "", "Friends");
            new AlertDialog.Builder(mContext)
                    .setTitle("提示").setMessage(R.string.main_add_friend_send_apply)
                    .setPositiveButton("确定", new GroupMemberDetailDialogListener(this))
                    .setCancelable(false)
                    .create().show();
        } else {
            ToastUtils.show(mContext, R.string.main_add_friend_cannt_add_self);
        }
    }
}
