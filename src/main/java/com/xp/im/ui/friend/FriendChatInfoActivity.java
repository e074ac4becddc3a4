/*
 * Shows and edits the chat settings for one friend. It reads the friend's jid from the launching
 * intent, loads or creates the matching FriendSettingDb row, loads the FriendDb row, then fills in
 * the avatar, name, three checkboxes and auto-clear text. The checkbox listeners are attached only
 * after the saved states are restored, so each later toggle writes the changed setting to the rows
 * matching the login and friend jid and posts an EventCommon on the EventBus. A ChatPresenter gets
 * this activity as its ChatTextView, and its showChatText callback drives the not-disturb box.
 */
package com.xp.im.ui.friend;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.model.db.FriendDb;
import com.xp.im.model.db.FriendSettingDb;
import com.xp.im.model.event.EventCommon;
import com.xp.im.ui.chat.presenter.ChatContract;
import com.xp.im.ui.chat.presenter.ChatPresenter;
import com.xp.im.ui.group.CreateOrInviteGroupActivity;
import com.xp.im.utils.AccountHelper;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.GlideImageLoader;
import com.xp.im.utils.LogUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

public class FriendChatInfoActivity extends BaseActivity implements CheckBox.OnCheckedChangeListener, ChatContract.ChatTextView {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_nickname)
    TextView mTvRemark;
    @BindView(R.id.cb_top_chat)
    CheckBox mCbTopChat;
    @BindView(R.id.cb_not_disturb)
    CheckBox mCbNotDisturb;
    @BindView(R.id.tv_auto_clear_msg)
    TextView mTvAutoClearMsg;
    /**
     * Checked when the stored privateChat value is "1"; toggling it also rewrites the auto-clear
     * text and time.
     */
    @BindView(R.id.cb_private_chat)
    CheckBox mCbPrivateChat; //隐私聊天

    /**
     * Taken from the "jid" extra in initViews; every database query and presenter call here pairs
     * it with the login jid.
     */
    String friendJid;

    private FriendDb friendDb;
    /**
     * Row loaded in initViews, or created and saved there when none exists, so later updateAll
     * calls always have a row to change.
     */
    private FriendSettingDb friendSetting;
    private ChatPresenter chatPresenter;

    /**
     * The jid travels as the "jid" extra, which initViews reads back.
     */
    public static void start(Context context, String jid) {
        Intent intent = new Intent(context, FriendChatInfoActivity.class);
        intent.putExtra("jid", jid);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_friend_chat_info);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        mToolbar.setTitle(R.string.friend_chat_info_title);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.ic_arrow_back_left_white);
        // The listener is set after setSupportActionBar, so the action bar setup does not replace
        // it.
        mToolbar.setNavigationOnClickListener(new FriendChatInfoFinishListener(this));

        friendJid = getIntent().getStringExtra("jid");

        if (TextUtils.isEmpty(friendJid)) {
            showToast("用户 jid 为空");
            finish();
        }
        //取出好友聊天设置，判断设置
        List<FriendSettingDb> settingList = DataSupport.where("loginJid = ? and jid = ?", getLoginJid(), friendJid).find(FriendSettingDb.class);
        // Only the first matching row is used if duplicates exist.
        if (settingList != null && settingList.size() > 0) {
            friendSetting = settingList.get(0);
            // Only the exact string "1" means on; null or any other value leaves the box
            // unchecked, since equals is called on the literal.
            mCbTopChat.setChecked("1".equals(friendSetting.getTopChat()));
            mCbNotDisturb.setChecked("1".equals(friendSetting.getDisturb()));
            mCbPrivateChat.setChecked("1".equals(friendSetting.getPrivateChat()));
        } else {
            // With no stored row, a new one is seeded from the account-wide auto-clear defaults in
            // AccountHelper and saved at once.
            friendSetting = new FriendSettingDb();
            friendSetting.setLoginJid(getLoginJid());
            friendSetting.setJid(friendJid);
            friendSetting.setDisplayMemberNickname("1");
            friendSetting.setAutoClearTime(AccountHelper.getInstance(mContext).getAutoClearTime());
            friendSetting.setAutoClearText(AccountHelper.getInstance(mContext).getAutoClearText());
            friendSetting.save();

            mCbTopChat.setChecked(false);
            mCbNotDisturb.setChecked(false);
        }

        // The friend row supplies the avatar and name; without it the screen cannot be shown and
        // finishes.
        List<FriendDb> friendDbList = DataSupport.where("loginJid = ? and jid = ?", getLoginJid(), friendJid).find(FriendDb.class);
        if (friendDbList != null && friendDbList.size() > 0) {
            friendDb = friendDbList.get(0);
            GlideImageLoader.loadAvatar(com.bumptech.glide.Glide.with(this), friendDb.getAvatarPath(), mIvAvatar);
            mTvRemark.setText(friendDb.getName());

            // An empty stored text falls back to the default string resource instead of going
            // through setAutoClearMsg.
            if (TextUtils.isEmpty(friendSetting.getAutoClearText())) {
                mTvAutoClearMsg.setText(R.string.privacy_setting_auto_clear_msg_default);
            } else {
                setAutoClearMsg(friendSetting.getAutoClearText());
            }
        } else {
            showToast("数据库未找到该好友信息");
            finish();
        }

        // Listeners are attached only now, so the setChecked calls above do not write to the
        // database or post events.
        mCbTopChat.setOnCheckedChangeListener(this);
        mCbNotDisturb.setOnCheckedChangeListener(this);
        mCbPrivateChat.setOnCheckedChangeListener(this);

        chatPresenter = new ChatPresenter(mContext,this);
        // The request is sent once the listeners are in place; any answer comes back through
        // showChatText.
        chatPresenter.retryRequest(getLoginJid(),friendJid,"");
    }


    // 点击 头像，进入用户信息详情
    @OnClick(R.id.iv_avatar)
    void onClickAvatar() {
        // Opens the detail screen only when CommonUtils.isFastClick returns false; the other click
        // handlers use the same guard.
        if (!CommonUtils.isFastClick()) {
            FriendDetailActivity.start(this, friendJid);
        }
    }

    //发起群聊
    @OnClick(R.id.iv_start_group_chat)
    void onClickStartGroupChat() {
        if (!CommonUtils.isFastClick()) {
            CreateOrInviteGroupActivity.launchForJid(this,friendJid);
        }
    }


    /**
     * Each toggle saves through a fresh FriendSettingDb that carries only the fields set here, and
     * updateAll writes them to every row matching the login and friend jid. Other columns are left
     * as they are.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        try {
            FriendSettingDb friendSettingDb = new FriendSettingDb();
            switch (buttonView.getId()) {
                case R.id.cb_top_chat:
                    friendSettingDb.setTopChat(isChecked ? "1" : "0");
                    friendSettingDb.updateAll("loginJid = ? and jid = ?", getLoginJid(), friendJid);
                    EventBus.getDefault().post(new EventCommon(120));
                    break;
                case R.id.cb_not_disturb:
                    friendSettingDb.setDisturb(isChecked ? "1" : "0");
                    friendSettingDb.updateAll("loginJid = ? and jid = ?", getLoginJid(), friendJid);
                    EventBus.getDefault().post(new EventCommon(120));
                    // The presenter gets the same "1"/"0" flag that was just stored.
                    chatPresenter.removeItem(getLoginJid(), friendJid, isChecked ? "1" : "0","");
                    break;
                case R.id.cb_private_chat:
                    friendSettingDb.setPrivateChat(isChecked ? "1" : "0");
                    if (isChecked){
                        // Turning private chat on fixes the auto-clear interval at 1000*60*3 =
                        // 180000, the three minutes named in the formatted text. Turning it off
                        // stores the not-clear text and -1.
                        friendSettingDb.setAutoClearText(String.format(getString(R.string.group_detail_auto_clear_msg_dialog), "3分钟"));
                        friendSettingDb.setAutoClearTime(1000*60*3);
                    }else{
                        friendSettingDb.setAutoClearText(getString(R.string.group_detail_auto_clear_msg_not));
                        friendSettingDb.setAutoClearTime(-1);
                    }

                    friendSettingDb.updateAll("loginJid = ? and jid = ?", getLoginJid(), friendJid);
                    // Unlike the other two cases, this event also carries the new checked state.
                    EventBus.getDefault().post(new EventCommon(151,isChecked));
                    break;
            }
        } catch (Exception e) {
            LogUtils.logError("FriendChatInfoActivity onCheckedChanged 出错： " + e);
        }
    }

    // 设置当前聊天背景
    @OnClick(R.id.tv_set_background)
    void onClickSetCurrentBackground() {
        if (!CommonUtils.isFastClick()) {
        }
    }

    // 查找聊天记录
    @OnClick(R.id.tv_find_chat_histroy)
    void onClickFindChatHistroy() {
        if (!CommonUtils.isFastClick()) {
        }
    }

    // 清空聊天记录
    @OnClick(R.id.tv_clear_chat_history)
    void onClickClearChatHistroy() {
        if (!CommonUtils.isFastClick()) {
            final AlertDialog dialog = new AlertDialog.Builder(FriendChatInfoActivity.this)
                    .setMessage(R.string.friend_chat_info_clear_chat_histroy_dialog_msg)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.clear, new ClearChatHistoryDialogListener(this))
                    .create();
            dialog.show();
            // The dialog buttons exist only after show(), so they are recolored after that call.
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#666666"));
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.RED);
        }
    }

    //自动清除聊天记录
    @OnClick(R.id.ll_auto_clear)
    void onClickAutoClearSetting() {
        // Both arrays go to AutoClearSettingListener, which handles the chosen item.
        final String[] items = getResources().getStringArray(R.array.group_detail_chat_auto_clear_dialog_item);
        final int[] time = new int[]{0, 1, 12, 24, 72, 168};

        AlertDialog dialog = new AlertDialog.Builder(FriendChatInfoActivity.this)
                .setTitle(R.string.group_detail_auto_clear_dialog_title)
                .setItems(items, new AutoClearSettingListener(this, items, time))
                .create();

        dialog.show();

    }
    /**
     * 自动清除提示文字按空格分为三段时，将中间一段突出显示
     * @param text 自动清除提示的完整文本
     */
    final void setAutoClearMsg(String text) {
        try {
            String[] parts = text.split(" ");
            if (parts.length == 3) {
                String intervalTime = parts[1];
                SpannableString msp = new SpannableString(text);
                Pattern p = Pattern.compile(intervalTime);
                Matcher m = p.matcher(msp);
                while (m.find()) {
                    int start = m.start();
                    int end = m.end();
                    int color = Color.BLACK;
                    msp.setSpan(new ForegroundColorSpan(color), start, end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                }
                mTvAutoClearMsg.setText(msp);
            } else {
                mTvAutoClearMsg.setText(text);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mTvAutoClearMsg.setText(text);//默认显示
            LogUtils.logError("GroupChatInfoActivity setAutoClearMsg error: " + e);
        }
    }

    //投诉
    @OnClick(R.id.tv_chat_complaint)
    void onClickComplaint() {
        if (!CommonUtils.isFastClick()) {
        }
    }

    //event
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventCommon event) {
        // Type 127 carries the new remark; an empty message is ignored so the name is never
        // blanked.
        switch (event.getType()) {
            case 127://更改备注
                LogUtils.logDebug("FriendChatInfoActivity 更改备注：" + event.getMsg());
                if (!TextUtils.isEmpty(event.getMsg())) {
                    mTvRemark.setText(event.getMsg());
                }
                break;
        }

    }


    @Override
    public void showChatText(String disturb) {
        mCbNotDisturb.setChecked("1".equals(disturb));
    }


}
