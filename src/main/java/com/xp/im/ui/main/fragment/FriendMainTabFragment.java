/*
 * Shows the contacts tab. Friends of the logged-in JID are read from the database, sorted by
 * pinyin and given two fixed leading rows (new friends and group chat). They are shown through
 * FriendListAdapter with a letter sidebar and a footer that holds the friend count. refreshList
 * rebuilds all of this; it runs from loadData the first time the tab is prepared and visible, and
 * again on the roster event and several common events. FriendSidebarHandler carries the delayed
 * messages and tasks, and onDestroy cancels them.
 */
package com.xp.im.ui.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.xp.im.R;
import com.xp.im.base.BaseFragment;
import com.xp.im.http.apiMethods.MainApiMethods;
import com.xp.im.model.db.FriendDb;
import com.xp.im.model.event.EventCommon;
import com.xp.im.model.event.EventRoster;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.FriendPinyinComparator;
import com.xp.im.utils.GlideImageLoader;
import com.xp.im.utils.LogUtils;
import com.xp.im.utils.SharedPrefUtils;
import com.xp.im.utils.adapter.SingleLayoutAdapter;
import com.xp.im.utils.adapter.ViewHolder;
import com.xp.im.utils.widget.SlideBar;
import com.xp.im.xmpp.XmppManager;

import rx.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

public class FriendMainTabFragment extends BaseFragment {
    FriendListAdapter friendAdapter = null;
    List<FriendDb> friends = new ArrayList<>();
    private final int messageDelay = 200;
    /**
     * A boxed Boolean that stays null until onResume reads the preference or event 114 sets it to
     * true.
     */
    private Boolean showFriendRequestRemind;
    private View rootView;
    private boolean hasLoaded;
    private Handler handler = new FriendSidebarHandler(this);
    private int headerCount;  // 列表顶部固定项（新的好友、群组聊天）的个数
    private TextView friendCountView;
    @BindView(R.id.tv_dialog)
    TextView mDialog;
    @BindView(R.id.slidebar)
    SlideBar mSidebar;
    @BindView(R.id.list_view)
    ListView mListView;

    public static FriendMainTabFragment newInstance(String s) {
        Bundle bundle = new Bundle();
        bundle.putString("title", s);
        FriendMainTabFragment fragment = new FriendMainTabFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Built once; later calls reuse the cached view, so loadFriendList, the sidebar hookup and
        // isPrepared run only on first creation.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_friend_main_tab, container, false);
            ButterKnife.bind(this, rootView);
            XmppManager.getInstance().loadFriendList();

            mSidebar.setTextView(mDialog);
            isPrepared = true;
            retryCount = 0;
            LogUtils.logError("加载测试 FriendMainTabFragment：" + CommonUtils.getDebugInfo());
        }

        // Detaches the reused view from any old parent, since Android rejects adding a view that
        // already has one.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void loadData() {
        super.loadData();
        // isPrepared is cleared after the refresh, so this path fills the list once per view
        // creation; later refreshes come from events.
        if (isPrepared && isVisable) {
            LogUtils.logError("加载测试 FriendMainTabFragment loadData：" + CommonUtils.getDebugInfo());
            LogUtils.logDebug("SmackImpl login FriendMainTabFragment loadData .......................");
            refreshList();
            isPrepared = false;
        }
    }

    final void refreshList() {
        if (isDistroy) {
            return;
        }
        // Starts the background work first; its result arrives later on the main thread, after
        // this synchronous reload.
        loadFriendsAsync();
        // 获取好友信息
        LogUtils.logDebug("FriendMainTabFragment initList .......................");
        friends.clear();
        friends = DataSupport.where("loginjid = ?", getLoginJid()).find(FriendDb.class);
        // If the comparator throws, the error is logged and the list stays in whatever order it
        // was left.
        try {
            Collections.sort(friends, new FriendPinyinComparator());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logError("比较出错：" + e);
        }

        /* 添加 新的好友 和 群组聊天 两项 */
        FriendDb newFriend = new FriendDb();   // 新的好友，在 0 位上
        newFriend.setName(getResources().getString(R.string.friend_new_friend));
        newFriend.setAvatarResId(R.mipmap.icon_friend_new_friend);
        newFriend.setOther(true);
        newFriend.setPinyinFirstLetter("");  // 需要设置此字段（让 listview 两个 item 不显示字母）
        friends.add(0, newFriend);

        FriendDb groupChat = new FriendDb();  // 群组聊天，在 1 位上
        groupChat.setName(getResources().getString(R.string.friend_group));
        groupChat.setAvatarResId(R.mipmap.icon_group_chat_default);
        groupChat.setOther(true);
        groupChat.setPinyinFirstLetter("");  // 需要设置此字段（让 listview 两个 item 不显示字母）
        friends.add(1, groupChat);

        // Rows below headerCount are the two fixed entries, and the adapter refuses long clicks on
        // them.
        headerCount = 2;

        // The footer is added only once; later refreshes only update its text. Subtracting 2 drops
        // the fixed rows: 5 friends in the database give 7 list rows and show 5. The false
        // argument makes the footer not selectable.
        if (mListView.getFooterViewsCount() == 0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_friend_textview, null);
            friendCountView = (TextView) view.findViewById(R.id.tv_friend_total);
            friendCountView.setText("" + (friends.size() - 2));
            mListView.addFooterView(view, null, false);
        } else {
            friendCountView.setText("" + (friends.size() - 2));
        }
        // The adapter and the sidebar letter listener are set up on the first refresh only.
        if (friendAdapter == null) {
            friendAdapter = new FriendListAdapter(getActivity(), R.layout.item_main_tab_friend_list, friends);
            mListView.setAdapter(friendAdapter);
            mSidebar.setOnTouchingLetterChangedListener(new FriendSidebarLetterListener(this));
        } else {
            friendAdapter.updateData(friends);
        }
    }


    private int retryCount = 0;

    /**
     * Wraps a DuplicateFriendRemover for this fragment in an Observable, runs it on the IO
     * scheduler and delivers to DuplicateCheckErrorAction on the main thread.
     */
    private void loadFriendsAsync() {
        Observable.create(new DuplicateFriendRemover(this))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DuplicateCheckErrorAction(this));
    }

    /**
     * Needs the footer view and the adapter from refreshList. Callers check friendAdapter first,
     * and it is only set after friendCountView.
     */
    private void updateFriendCount() {
        friendCountView.setText("" + (friends.size() - 2));
        friendAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRoster rosterEvent) {
        if (rosterEvent.getType() == 1) {
            LogUtils.logDebug("FriendMainTabFragment 刷新列表。。。。。。。。。。。。。。");
            refreshList();
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceive(EventCommon messageEvent) {
        // Type 110 hides and resets the sidebar. Type 111 has the handler process message 111
        // after messageDelay (200 ms).
        if (110 == messageEvent.getType()) {
            if (mSidebar != null) {
                mSidebar.setVisibility(View.GONE);
                mSidebar.reset();
            }
        } else if (111 == messageEvent.getType()) {
            if (mSidebar != null) {
                handler.sendEmptyMessageDelayed(111, messageDelay);
            }
        } else if (114 == messageEvent.getType()) { //刷新好友总数
            // Turns the new-friend dot on and redraws it, with the count, if the list exists.
            showFriendRequestRemind = true;
            if (friendAdapter != null) {
                updateFriendCount();
            }
        } else if (127 == messageEvent.getType()) {
            LogUtils.logDebug("FriendMainTabFragment 更改备注 刷新列表 " + messageEvent.getMsg());
            refreshList();
        } else if (144 == messageEvent.getType()) {
            LogUtils.logError("FriendMainTabFragment 刷新列表 ------------------------");
            LogUtils.logError("加载测试 FriendMainTabFragment onMessage()：" + CommonUtils.getDebugInfo());
            refreshList();
            // Resets retryCount and schedules two follow-up tasks, at 3 s and 8 s, on the handler
            // that onDestroy clears.
            retryCount = 0;
            handler.postDelayed(new FriendMainTabLoadTask(this), 3000);
            handler.postDelayed(new FriendMainTabReloadTask(this), 8000);
        } else if (messageEvent.getType() == 158) {
            refreshList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the dot flag on every resume, defaulting to false, then updates the count if
        // the list exists.
        showFriendRequestRemind = SharedPrefUtils.getBooleanWithDefault(getActivity(),
                "is_show_friend_request_remind", false);
        if (friendAdapter != null) {
            updateFriendCount();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Removes pending sidebar messages and delayed load tasks so they don't run on a
            // destroyed fragment.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Reads showFriendRequestRemind and headerCount from the fragment at bind time, so changes to
     * them show on the next redraw.
     */
    class FriendListAdapter extends SingleLayoutAdapter<FriendDb> {

        final FriendMainTabFragment fragment = FriendMainTabFragment.this;

        public FriendListAdapter(Context context, int layoutResId, List<FriendDb> data) {
            super(context, layoutResId, data);
        }

        @Override
        public void convert(ViewHolder holder, FriendDb friend, int position) {
            // A first letter of "}" is displayed as "#"; other letters are shown as they are.
            holder.setText2(R.id.tv_type, "}".equals(friend.getPinyinFirstLetter()) ? "#" : friend.getPinyinFirstLetter());
            //如果是头部分组（新的好友、群组聊天）
            if (friend.isOther) {
                holder.setText2(R.id.tv_name, friend.getName());
                GlideImageLoader.load(Glide.with(FriendMainTabFragment.this), friend.getAvatarResId(), (ImageView) holder.getView(R.id.iv_avatar));
            } else if (!TextUtils.isEmpty(friend.getNickName()) && !TextUtils.isEmpty(friend.getAvatarPath())) {
                holder.setText2(R.id.tv_name, friend.getName());
                GlideImageLoader.loadAvatar(Glide.with(FriendMainTabFragment.this), friend.getAvatarPath(), (ImageView) holder.getView(R.id.iv_avatar));
            } else {
                // 从服务器中获取头像和昵称
                loadAvatarAndNickname(holder, friend);
            }

            // Only row 0 can show the dot. If showFriendRequestRemind is still null there,
            // unboxing throws a NullPointerException, which this catch swallows so the rest of the
            // row still binds.
            try {   // 新的好友 小红点
                holder.setVisible(R.id.tv_remind_new, position == 0 && showFriendRequestRemind);
            } catch (Exception e) {
                e.printStackTrace();
            }

            //设置首字母是否显示
            if (TextUtils.isEmpty(friend.getPinyinFirstLetter())) {
                holder.setVisible(R.id.tv_type, false);
            } else if (position == 0) {
                holder.setVisible(R.id.tv_type, true);
            } else if (!TextUtils.isEmpty(friend.getPinyinFirstLetter())) {
                if (friend.getPinyinFirstLetter().equals(data.get(position - 1).getPinyinFirstLetter())) {
                    holder.setVisible(R.id.tv_type, false);
                } else {
                    holder.setVisible(R.id.tv_type, true);
                }
            } else {
                holder.setVisible(R.id.tv_type, false);
            }

            //设置分割线是否显示
            if (position == 0) {   //第一条：这里因为第一条为类型 新的好友 所以要显示分割线
                holder.setVisible(R.id.divider_line, true);
            } else if (getCount() - 1 == position) { //最后一条
                holder.setVisible(R.id.divider_line, false);
            } else if (!TextUtils.isEmpty(friend.getPinyinFirstLetter())) {
                if (!friend.getPinyinFirstLetter().equals(data.get(position + 1).getPinyinFirstLetter())) {
                    holder.setVisible(R.id.divider_line, false);
                } else {
                    holder.setVisible(R.id.divider_line, true);
                }
            } else {
                holder.setVisible(R.id.divider_line, false);
            }
            //点击
            holder.setOnClickListener2(R.id.rl_item, new FriendItemClickListener(this, position, friend));

            if (position >= headerCount) { // 顶部固定项不响应长按
                holder.setOnLongClickListener2(R.id.rl_item, new FriendItemLongClickListener(this, friend));
            } else {
                // Cleared explicitly because a recycled row view may still hold a long-click
                // listener from an earlier friend row.
                holder.getView(R.id.rl_item).setOnLongClickListener(null);
            }
        }

        private void loadAvatarAndNickname(ViewHolder holder, FriendDb friend) {
            MainApiMethods.getInstance9999().getUserAvatarAndNickname(CommonUtils.getUserIdFromJid(friend.getJid()), new FriendInfoUpdater(this, friend, holder));
        }
    }
}
