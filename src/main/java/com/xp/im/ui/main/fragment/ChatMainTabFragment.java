/*
 * Shows the chat list tab. Conversations for the logged-in JID are read from the database,
 * duplicates are removed, and the list is reordered as group chats, then pinned chats, then the
 * rest newest first. The list goes to ChatTabAdapter together with the muted JIDs. refreshList
 * runs at first view creation and on event type 120. updateFriendInfo asks the server for the
 * avatar and nickname of each one-to-one chat. A main-thread Handler runs a delayed refresh task
 * that onDestroy cancels.
 */
package com.xp.im.ui.main.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xp.im.AppConstants;
import com.xp.im.R;
import com.xp.im.base.BaseFragment;
import com.xp.im.http.apiMethods.MainApiMethods;
import com.xp.im.model.db.ChatItemDb;
import com.xp.im.model.db.FriendSettingDb;
import com.xp.im.model.event.EventCommon;
import com.xp.im.ui.main.adapter.ChatTabAdapter;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.LogUtils;
import com.xp.im.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

public class ChatMainTabFragment extends BaseFragment {

    private View rootView;
    /**
     * This same list object is given to ChatTabAdapter and is refilled in place on each
     * refreshList.
     */
    private List<ChatItemDb> chatItems = new ArrayList<>();
    private ChatTabAdapter chatAdapter = null;
    /**
     * Holds the JIDs whose FriendSettingDb has disturb set to "1". It is rebuilt on each
     * refreshList and shared with the adapter.
     */
    private List<String> disturbJids = new ArrayList<>();
    private Handler handler = new Handler();
    @BindView(R.id.list_view)
    ListView mListView;
    @BindView(R.id.rl_net_none)
    RelativeLayout mRlNetNone;
    @BindView(R.id.rl_connecting)
    RelativeLayout mRlConnecting;

    public static ChatMainTabFragment newInstance(String s) {
        Bundle bundle = new Bundle();
        bundle.putString("title", s);
        ChatMainTabFragment fragment = new ChatMainTabFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Builds the view only on the first call. Later calls reuse rootView, so binding, the
        // first refresh, the friend-info requests and the delayed task happen once per fragment
        // instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_chat_main_tab, container, false);
            ButterKnife.bind(this, rootView);
            isPrepared = true;
            refreshList();
            updateFriendInfo();
            handler.postDelayed(new ChatMainTabRefreshTask(this), 8888L);
        }
        // A reused view may still be attached to the old container. Detaching it avoids the
        // IllegalStateException Android throws when a view that already has a parent is added.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventCommon messageEvent) {

        if (120 == messageEvent.getType()) {
            refreshList();
            LogUtils.logDebug("ChatMainTabFragment 刷新列表。。。。");
        } else if (messageEvent.getType() == 170) {
            int networkType = NetworkUtils.getNetworkType(mContext);
            // A getNetworkType result of 0 shows the no-network banner; any other value hides it.
            mRlNetNone.setVisibility(networkType == 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * pendingRequestCount counts the lookups started by the current updateFriendInfo. Both
     * counters are zeroed at its start.
     */
    int pendingRequestCount = 0;
    int requestTotal = 0;

    final void updateFriendInfo() {
        if (isDistroy) {
            return;
        }
        pendingRequestCount = 0;
        requestTotal = 0;

        // Works on its own query result, so the displayed list is not touched here.
        List<ChatItemDb> chatItems = DataSupport.where("loginJid = ?", getLoginJid()).find(ChatItemDb.class);
        for (final ChatItemDb chatItem : chatItems) {
            // Only "chat" items whose isCustomer is not "1" get a lookup, keyed by the user id
            // taken from toJid.
            if ("chat".equals(chatItem.getType()) && !"1".equals(chatItem.getIsCustomer())) {
                pendingRequestCount++;
                LogUtils.logDebug("ChatMainTabFragment updateFriendInfo 请求之前: " + pendingRequestCount);
                MainApiMethods.getInstance9999().getUserAvatarAndNickname(CommonUtils.getUserIdFromJid(chatItem.getToJid()), new FriendInfoUpdateCallback(this, chatItem));
            }
        }
    }

    final void refreshList() {
        chatItems.clear();
        disturbJids.clear();
        // Ordered newest first, so the item kept for each toJid is its most recent one.
        List<ChatItemDb> all = DataSupport.where("loginJid = ?", getLoginJid()).order("time desc").find(ChatItemDb.class);

        for (ChatItemDb chatItem : all) {
            boolean hasExist = false;
            for (ChatItemDb existItem : chatItems) {
                if ((existItem.getToJid().equals(chatItem.getToJid()))) {
                    hasExist = true;
                    // Older duplicates are deleted from the database, not just skipped. For
                    // example, A (jid x, newest), B (jid y) and C (jid x, oldest) leave [A, B] and
                    // delete C.
                    DataSupport.delete(ChatItemDb.class, chatItem.getId());
                    //不添加重复的
                    break;
                }
            }
            if (!hasExist) {
                chatItems.add(chatItem);
            }
        }

        List<ChatItemDb> topChatItems = new ArrayList<>();
        List<FriendSettingDb> all1 = DataSupport.where("loginJid = ?",
                getLoginJid()).find(FriendSettingDb.class);
        for (FriendSettingDb setting : all1) {
            if ("1".equals(setting.getDisturb())) {
                disturbJids.add(setting.getJid());
            }
            // A pinned setting moves its matching chat out of the main list. Settings with no
            // matching chat are ignored.
            if ("1".equals(setting.getTopChat())) {
                ChatItemDb item = null;
                for (ChatItemDb chatItem : chatItems) {
                    if (setting.getJid().equals(chatItem.getToJid())) {
                        item = chatItem;
                        break;
                    }
                }
                if (item != null) {
                    chatItems.remove(item);
                    topChatItems.add(item);
                }
            }
        }

        //置顶会话移到最前
        Collections.sort(topChatItems, new ChatItemTimeComparator(this));
        for (int position = 0, size = topChatItems.size(); position < size; position++) {
            chatItems.add(position, topChatItems.get(position));
        }

        List<ChatItemDb> groupItems = new ArrayList<>();
        List<ChatItemDb> tempChatItems = new ArrayList<>();
        // Iterating a copy lets the loop remove items from chatItems without a
        // ConcurrentModificationException.
        tempChatItems.addAll(chatItems);

        for (ChatItemDb i : tempChatItems) {
            // An item counts as a group when groupType is non-empty and differs from
            // AppConstants.OPTION_0.
            if (!TextUtils.isEmpty(i.getGroupType()) && !AppConstants.OPTION_0.equals(i.getGroupType())) {
                chatItems.remove(i);
                groupItems.add(i);
            }
        }
        tempChatItems.clear();

        //排序后放到最前
        Collections.sort(groupItems, new ChatItemTimeComparatorAlt(this));
        // Groups are inserted last, so they end up ahead of the pinned chats. For example, groups
        // [G1, G2], pinned [P] and others [R] give [G1, G2, P, R].
        for (int position = 0, size = groupItems.size(); position < size; position++) {
            chatItems.add(position, groupItems.get(position));
        }

        // The adapter and its top listener are created once; later refreshes hand the rebuilt list
        // to updateData.
        if (chatAdapter == null) {
            chatAdapter = new ChatTabAdapter(this, R.layout.item_chat_tab_item, chatItems, disturbJids);
            mListView.setAdapter(chatAdapter);
            chatAdapter.setTopListener(new ChatAdapterCallback(this));
        } else {
            chatAdapter.updateData(chatItems);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops the pending delayed refresh task so it cannot run after destruction.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
