/*
 * Shows one friend's profile. loadFriendData reads the jid from the intent, makes sure a
 * FriendSettingDb row exists, fills the fields from the stored FriendDb row and requests the
 * avatar and nickname, and onCreate then requests the user info. The avatar, remark, send and
 * video buttons either open other screens or show dialogs. The toolbar menu and event type 121 are
 * the ways the screen closes on its own besides finish after sending.
 */
package com.xp.im.ui.friend;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Menu;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.http.apiMethods.MainApiMethods;
import com.xp.im.model.db.FriendDb;
import com.xp.im.model.db.FriendSettingDb;
import com.xp.im.model.event.EventCommon;
import com.xp.im.ui.chat.ChatActivity;
import com.xp.im.ui.common.ImagesShowActivity;
import com.xp.im.utils.AccountHelper;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

public class FriendDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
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
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.tv_name_gril)
    TextView mTvNameGril;

    /**
     * Set by loadFriendData; onCreate checks it to decide whether loadUserInfo runs.
     */
    String friendJid;
    /**
     * First set to the setting row's id, then replaced by the friend row's id when that row is
     * found.
     */
    int friendId;
    FriendDb friendDb;
    /**
     * Cached from the friend row so onClickAvatar can choose between the stored image and the
     * default resource.
     */
    String avatarUrl;

    public static void start(Context context, String jid) {
        Intent intent = new Intent(context, FriendDetailActivity.class);
        intent.putExtra("jid", jid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_info);
        ButterKnife.bind(this);

        initToolbar();
        loadFriendData();
        // loadFriendData has already called finish for an empty jid, so the user info request is
        // skipped.
        if (TextUtils.isEmpty(friendJid)) return;
        loadUserInfo();

    }

    private void initToolbar() {
        toolbar.setTitle(R.string.friend_info_detail);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_arrow_back_left_white);
        toolbar.setNavigationOnClickListener(new FriendDetailFinishListener(this));
        // Clicks on items inflated in onCreateOptionsMenu reach DeleteFriendMenuListener through
        // the toolbar.
        toolbar.setOnMenuItemClickListener(new DeleteFriendMenuListener(this));
    }

    private void loadUserInfo() {
        // The jid is passed through CommonUtils.formatJid before the request; the callback holds
        // this activity.
        MainApiMethods.getInstance().getUserInfo(CommonUtils.formatJid(friendJid),new FriendDetailUserInfoCallback(this));
    }

    private void loadFriendData() {
        friendJid = getIntent().getStringExtra("jid");
        if (TextUtils.isEmpty(friendJid)) {
            showToast("jid 为空");
            finish();
            // Returning here keeps the empty jid out of the database queries below.
            return;
        }

        //取出好友自动焚毁信息
        List<FriendSettingDb> settingList = DataSupport.where("loginJid = ? and jid = ?", getLoginJid(), friendJid).find(FriendSettingDb.class);
        if (settingList != null && settingList.size() > 0) {
            friendId = settingList.get(0).getId();
        } else {
            // With no stored setting, a row seeded from the account-wide auto-clear defaults is
            // saved, so later settings updates have a row to change.
            FriendSettingDb friendSetting = new FriendSettingDb();
            friendSetting.setLoginJid(getLoginJid());
            friendSetting.setDisplayMemberNickname("1");
            friendSetting.setAutoClearTime(AccountHelper.getInstance(mContext).getAutoClearTime());
            friendSetting.setAutoClearText(AccountHelper.getInstance(mContext).getAutoClearText());
            friendSetting.setJid(friendJid);
            friendSetting.save();

        }


        List<FriendDb> friendDbList = DataSupport.where("loginJid = ? and jid = ?", getLoginJid(), friendJid).find(FriendDb.class);
        if (friendDbList != null && friendDbList.size() > 0) {
            friendDb = friendDbList.get(0);
            friendId = friendDb.getId();
            // Writes the loaded row back by its own id before its fields fill the views.
            friendDb.update(friendDb.getId());
            GlideImageLoader.loadAvatar(com.bumptech.glide.Glide.with(this), friendDb.getAvatarPath(), mIvAvatar);
            avatarUrl = friendDb.getAvatarPath();
            mTvNickname.setText(friendDb.getNickName());
            mTvName.setText(friendDb.getName());
            mTvNameGril.setText(friendDb.getName());
            mTvDimAccount.setText(friendDb.getAccount());

            // Posted only after the friend row has filled the views; type 144 carries no message.
            EventBus.getDefault().post(new EventCommon(144));
        } else {
            showToast("数据库未找到该好友信息");
            finish();
        }

        // Sent whether or not the friend row was found, and even when the screen is already
        // finishing.
        MainApiMethods.getInstance9999().getUserAvatarAndNickname(CommonUtils.formatJid(friendJid),new FriendDetailPicCallback(this));

    }

    //点击头像
    @OnClick(R.id.iv_avatar)
    void onClickAvatar() {
        if (!CommonUtils.isFastClick()) {
            // With no avatar path a default image resource is shown; otherwise a single-path list
            // is opened at index 0.
            if (TextUtils.isEmpty(avatarUrl)) {
                ImagesShowActivity.startWithResId(mContext, R.mipmap.app_avatar_usr_default);
            } else {
                ArrayList<String> paths = new ArrayList<>();
                paths.add(avatarUrl);
                ImagesShowActivity.startWithPaths(mContext, paths, 0);
            }
        }
    }

    //设置备注
    @OnClick(R.id.tv_set_remark)
    void onClickSetRemark() {
        // The input starts with the trimmed current name and is cut to 20 characters by the length
        // filter.
        final EditText editText = new EditText(this);
        editText.setText(mTvName.getText().toString().trim());
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});    //限制

        // The four numbers passed to setView are the spacing around the input, applied left, top,
        // right, bottom.
        AlertDialog dialog = new AlertDialog.Builder(FriendDetailActivity.this)
                .setTitle(R.string.friend_info_input_remark)
                .setView(editText, 40, 30, 40, 0)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, new FriendRemarkListener(this, editText))
                .create();

        dialog.show();
        // Buttons exist only once the dialog is shown, so the recoloring and keyboard request come
        // after show().
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#666666"));
        showSoftKeyboard(editText);
    }

    //发送信息
    @OnClick(R.id.btn_send_msg)
    void onClickSendMsg() {
        if (!CommonUtils.isFastClick()) {
            // Opens the chat with the stored name and the "chat" type, then closes this screen.
            ChatActivity.startChat(this, friendJid,friendDb.getName(), "chat");
            finish();
        }
    }

    //视频聊天
    @OnClick(R.id.btn_video_chat)
    void onClickVideoChat() {
        if (!CommonUtils.isFastClick()) {
            showToast("敬请期待！！！");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageDelete(EventCommon eventCommon) {
        switch (eventCommon.getType()) {
            case 121:
                // Type 121 closes this screen only when its message equals this friend's jid.
                if (friendJid.equals(eventCommon.getMsg())) finish();
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_friend_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }
}
