/*
 * Group management screen for group gid. launch packs the group identifiers and a serializable
 * member list into the intent, and initView unpacks them, builds a ChatPresenter and wires the
 * toolbar and the message-forbid check box. Each menu row opens another screen, but skips the call
 * when CommonUtils.isFastClick reports a repeated tap. The members list is shared state: role
 * changes that arrive as type-132 events update it in place, so the set-manager and transfer
 * screens started afterwards get the current roles. The presenter answers through showForbid,
 * which sets the check box, and showError, which sends the on/off flag to the group.
 */
package com.xp.im.ui.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xp.im.AppConstants;
import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.model.bean.BeanGroupForbid;
import com.xp.im.model.bean.GroupMemberManageBean;
import com.xp.im.model.event.EventCommon;
import com.xp.im.ui.chat.game.GameLuckTurnSettingActivity;
import com.xp.im.ui.chat.presenter.ChatContract;
import com.xp.im.ui.chat.presenter.ChatPresenter;
import com.xp.im.ui.common.ShowH5Activity;
import com.xp.im.ui.main.MainActivity;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.LogUtils;
import com.xp.im.utils.SharedPrefUtils;

import java.util.ArrayList;

public class GroupManageActivity extends BaseActivity implements ChatContract.GroupForbidView{

	@BindView(R.id.toolbar)
	Toolbar mToolbar;
	@BindView(R.id.tv_set_manager)
	TextView mTvSetManager;
	@BindView(R.id.tv_group_transfer)
	TextView mTvGroupTransfer;
	@BindView(R.id.tv_reset_passwd)
	TextView tvResetPasswd;
	@BindView(R.id.tv_reco_list)
	TextView mTvRecoList;
	@BindView(R.id.tv_lunck)
	TextView mTvLunck;
	@BindView(R.id.ll_game_group_show)
	LinearLayout mLlGameGroupShow;
	@BindView(R.id.cb_msg_forbid)
	CheckBox mCbMsgForbid;

	/**
	 * All four values come from the launch extras. gid is passed through CommonUtils.parseGroupId
	 * wherever the presenter needs the group.
	 */
	private String gid, roomId, groupId, groupType;
	private ArrayList<GroupMemberManageBean> members;
	private ChatPresenter presenter = null;
	
	/**
	 * The member list travels as a Serializable under the key "membersRole", so
	 * GroupMemberManageBean must stay serializable. Every key here must match the reads in
	 * initView.
	 */
	public static void launch(Context context,String gid, String roomId, String groupType,  String groupId ,
			ArrayList<GroupMemberManageBean> members) {
		Intent intent = new Intent(context, GroupManageActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("gid", gid);
		bundle.putString("roomId", roomId);
		bundle.putString("groupType", groupType);
		bundle.putString("groupId", groupId);
		bundle.putSerializable("membersRole", members);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_manage);
		ButterKnife.bind(this);
		initView();
	}

	private void initView() {
		mToolbar.setTitle(R.string.group_manage_title);
		setSupportActionBar(mToolbar);
		mToolbar.setNavigationIcon(R.mipmap.ic_arrow_back_left_white);
		mToolbar.setNavigationOnClickListener(new GroupManageBackListener(this));
		// getExtras is used without a null check, so this screen can only be opened through launch
		// or an intent carrying the same bundle.
		gid = getIntent().getExtras().getString("gid");
		roomId = getIntent().getExtras().getString("roomId");
		groupId = getIntent().getExtras().getString("groupId");
		groupType = getIntent().getExtras().getString("groupType");
		members = (ArrayList<GroupMemberManageBean>) getIntent().getExtras().getSerializable("membersRole");
		// The presenter must exist before the call below and before setForbidStatus, which is
		// reached from the check box listener set at the end of this method.
		presenter = new ChatPresenter(this, this);
		presenter.cancelRequest((CommonUtils.parseGroupId(gid)), this);
		
		// Only a groupType equal to AppConstants.OPTION_0 hides the game rows. A null or empty
		// type leaves them shown.
		if(!TextUtils.isEmpty(groupType) && AppConstants.OPTION_0.equals(groupType)) {
			mLlGameGroupShow.setVisibility(View.GONE);
		}
		mCbMsgForbid.setOnClickListener(new GroupManageEncryptListener(this));
	}
	
	/**
	 * Forwards the on/off value and the parsed group id to the presenter. It is package-private so
	 * the listener classes in this package can reach it.
	 */
	final void setForbidStatus(String onOff) {
		presenter.reportResult(onOff, CommonUtils.parseGroupId(gid));
	}

	@Override
	public void onMessageReceive(EventCommon message) {
		super.onMessageReceive(message);
		try {
			// a member's role changed: msg is the member jid, msg2 the new role
			if (132 == message.getType()) {
				// Stops at the first member whose jid matches. An unknown jid leaves the list
				// unchanged, and a member with a null jid throws into the catch below.
				for (GroupMemberManageBean item : members) {
					if (item.getJid().equals(message.getMsg())) {
						item.setRole(message.getMsg2());
						break;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			LogUtils.logError("GroupSetManagerActivity onMessageReceive error: " + e);
		}
	}


	@OnClick(R.id.tv_set_manager)
	void onClickSetManager() {
		if (!CommonUtils.isFastClick()) {
			GroupSetManagerActivity.start(this, gid, members);
		}
	}

	@OnClick(R.id.tv_group_transfer)
	void onClickGroupTransfer() {
		if (!CommonUtils.isFastClick()) {
			// Candidates exclude the logged-in user and any member whose role is "10". For
			// example, with A (role "10"), B (role "1") and the user, only B's jid is passed on.
			ArrayList<String> matchingList = new ArrayList<>();
			for(GroupMemberManageBean mm : members) {
				if(!"10".equals(mm.getRole()) && !getLoginJid().equals(mm.getJid())) {
					matchingList.add(mm.getJid());
				}
			}
			GroupMemberListActivity.start(this, gid, "", matchingList, "type_group_transfer");
		}
	}

	@OnClick(R.id.tv_reset_passwd)
	void onClickResetPasswd() {
		if (!CommonUtils.isFastClick()) {
			GroupResetPasswdActivity.start(mContext, gid);
		}
	}

	@OnClick(R.id.tv_reco_list)
	void onClickRecoList() {
		if (!CommonUtils.isFastClick()) {
			ShowH5Activity.startWithTypeAndValue(mContext, AppConstants.URL_GROUP_RECOMMENDER_LIST, groupId);
		}
	}

	@OnClick(R.id.tv_lunck)
	void onClickLuck() {
		if (!CommonUtils.isFastClick()) {
			GameLuckTurnSettingActivity.launch(this, gid, roomId, groupId);
		}
	}

	/**
	 * Sends the flag, the current nickname and a timestamp to the group under the
	 * "group_msg_forbid" subject through MainActivity's shared service. It then shows one of two
	 * toasts, depending on whether the flag is "1", and stores true under a preference key built
	 * from the account and gid.
	 */
	@Override
	public void showError(String flag) {
		// the members' phones turn this notice into the event that closes or opens their input
		MainActivity.xxService.getSmackable().sendGroupMessage(gid, flag, getLoginNickName(), "group_msg_forbid", CommonUtils.getTimeStamp());
		showToast("1".equals(flag) ? "已开启禁言" : "已关闭禁言");
		SharedPrefUtils.putBoolean(mContext, "get_is_group_creator_" + getLoginAccount() + "_" + gid, true);
	}

	@Override
	public void showForbid(BeanGroupForbid beanGroupForbid) {
		try {
			// Any value other than "1", including null, leaves the box unchecked. A null bean
			// throws into the catch, which unchecks it as well.
			mCbMsgForbid.setChecked("1".equals(beanGroupForbid.getIsGag()));
		} catch (Exception e) {
			e.printStackTrace();
			mCbMsgForbid.setChecked(false);
		}
	}


}
