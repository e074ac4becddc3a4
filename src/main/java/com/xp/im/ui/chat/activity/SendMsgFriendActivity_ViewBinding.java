/*
 * Binds the forwarding screen's views by id to the activity's fields and routes clicks on the
 * create-chat row and the bottom button to the activity's handlers; unbind reverses every binding.
 */
package com.xp.im.ui.chat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.im.R;
import com.xp.im.utils.widget.ClearEditText;

public class SendMsgFriendActivity_ViewBinding<T extends SendMsgFriendActivity> implements Unbinder {
	protected T target;

	/**
	 * Held only so unbind can detach the click listeners from these two views.
	 */
	private View viewCreateNewChat;

	private View viewSingleOrMore;

	@UiThread
	public SendMsgFriendActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// Each required lookup throws if the id is missing from the layout or the view has another
		// type, so layout and fields must stay in step.
		target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
		target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
		target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", ClearEditText.class);
		view = Utils.findRequiredView(source, R.id.tv_create_new_chat, "field 'mTvCreateNewChat' and method 'onClickCreateNewChat'");
		target.mTvCreateNewChat = Utils.castView(view, R.id.tv_create_new_chat, "field 'mTvCreateNewChat'", TextView.class);
		viewCreateNewChat = view;
		// Butterknife's debouncing listener filters rapid repeat clicks, so a quick double tap
		// reaches the handler once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickCreateNewChat();
			}
		});
		target.mTvRecentChat = Utils.findRequiredViewAsType(source, R.id.tv_recent_chat, "field 'mTvRecentChat'", TextView.class);
		target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
		view = Utils.findRequiredView(source, R.id.btn_single_or_more, "field 'mBtnSingleOrMore' and method 'onClickSingleOrMOre'");
		target.mBtnSingleOrMore = Utils.castView(view, R.id.btn_single_or_more, "field 'mBtnSingleOrMore'", Button.class);
		viewSingleOrMore = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickSingleOrMOre();
			}
		});
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		T target = this.target;
		// A second call throws, since target is set to null at the end of the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mToolbar = null;
		target.mIvSearch = null;
		target.mEtSearch = null;
		target.mTvCreateNewChat = null;
		target.mTvRecentChat = null;
		target.mListView = null;
		target.mBtnSingleOrMore = null;
		target.mRecyclerView = null;

		// Removing the listeners stops these views from keeping references back to the activity
		// after unbinding.
		viewCreateNewChat.setOnClickListener(null);
		viewCreateNewChat = null;
		viewSingleOrMore.setOnClickListener(null);
		viewSingleOrMore = null;

		this.target = null;
	}
}
