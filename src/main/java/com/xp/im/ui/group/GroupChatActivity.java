/*
 * Lists the logged-in account's group chats from the local LitePal database. It shows either
 * normal groups or game groups, depending on the boolean passed to launch. onCreate binds the
 * views, builds the presenter and runs initToolbar, which reads the isGame extra. onResume runs
 * after onCreate and calls loadGroupChats, so the flag is always set before the first query. When
 * the presenter reports a quit through onQuit, the list is reloaded and an EventCommon of type 120
 * is posted on the default EventBus.
 */
package com.xp.im.ui.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.model.db.GroupChatsDb;
import com.xp.im.model.event.EventCommon;
import com.xp.im.ui.group.createmvp.GroupContract;
import com.xp.im.ui.group.createmvp.GroupPresenterImpl;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;

public class GroupChatActivity extends BaseActivity implements GroupContract.GroupQuitView {

	@BindView(R.id.toolbar)
	Toolbar mToolbar;
	@BindView(R.id.tv_no_groups)
	TextView mTvNoGroups;
	@BindView(R.id.list_view)
	ListView mListView;
	private List<GroupChatsDb> groupChats = new ArrayList<>();
	private GroupContract.GroupPresenter presenter;
	private boolean isGame;


	/**
	 * This is where callers choose the list mode. The extra key "isGame" must match the key read
	 * in initToolbar, or the screen silently falls back to normal groups.
	 */
	public static void launch(Context context, boolean isGame) {
		Intent intent = new Intent(context, GroupChatActivity.class);
		intent.putExtra("isGame", isGame);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_chat);
		ButterKnife.bind(this);
		presenter = new GroupPresenterImpl(this, this);
		initToolbar();
	}

	private void initToolbar() {
		mToolbar.setTitle(R.string.group_chat_title);
		setSupportActionBar(mToolbar);
		mToolbar.setNavigationIcon(R.mipmap.ic_arrow_back_left_white);
		mToolbar.setNavigationOnClickListener(new GroupChatFinishListener(this));
		// A missing extra reads as false, so an intent built without launch shows the normal
		// groups and keeps the default title set just above.
		isGame = getIntent().getBooleanExtra("isGame", false);
		if (isGame) {
			mToolbar.setTitle(R.string.friend_pack_group);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadGroupChats();
	}


	/**
	 * Runs on every resume and after a quit. It replaces the whole list with a fresh query sorted
	 * newest first by createtime, then swaps between the list and the empty-state text. A null or
	 * empty result shows the text and hides the list.
	 */
	private void loadGroupChats() {
		groupChats.clear();
		// groupType "0" are normal groups, all others are game groups
		if (!isGame) {
			groupChats = DataSupport.where("loginJid = ? and groupType = ?", getLoginJid(), "0")
					.order("createtime desc").find(GroupChatsDb.class);
		} else if (isGame) {
			groupChats = DataSupport.where("loginJid = ? and groupType != ?", getLoginJid(), "0")
					.order("createtime desc").find(GroupChatsDb.class);
		} else {
			groupChats = DataSupport.where("loginJid = ?", getLoginJid()).order("createtime desc")
					.find(GroupChatsDb.class);
		}
		if (groupChats != null && groupChats.size() > 0) {
			mTvNoGroups.setVisibility(View.GONE);
			mListView.setVisibility(View.VISIBLE);
			// A new adapter is built on each load rather than refreshing the old one, so the
			// adapter always holds the list returned by this query.
			mListView.setAdapter(
					new GroupChatsAdapter(this, this, R.layout.item_chat_group, groupChats));
		} else {
			mTvNoGroups.setVisibility(View.VISIBLE);
			mListView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onQuit() {
		// Reloading here refreshes the screen in place, without waiting for the next onResume.
		loadGroupChats();
		EventBus.getDefault().post(new EventCommon(120));
	}
}
