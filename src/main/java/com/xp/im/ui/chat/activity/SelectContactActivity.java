/*
 * Shows the logged-in user's friends from the local database, sorted by pinyin with letter
 * headers, and lets the user pick one or tick several as chat targets. Checkboxes, the
 * confirm-button count and the avatar strip all read the shared static lists on
 * SendMsgFriendActivity. onResume recomputes the label and rebuilds the strip, so edits made in
 * SelectGroupActivity appear on return. searchContacts swaps the alphabetical list for matching
 * friends and group chats. Confirm closes and keeps the edits; back restores the entry snapshot
 * first.
 */
package com.xp.im.ui.chat.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.model.bean.SendFriendBean;
import com.xp.im.model.db.FriendDb;
import com.xp.im.model.db.GroupChatsDb;
import com.xp.im.model.event.EventCommon;
import com.xp.im.ui.chat.adapter.SendFriendAdapter;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.FriendPinyinComparator;
import com.xp.im.utils.GlideImageLoader;
import com.xp.im.utils.adapter.ViewHolder;
import com.xp.im.utils.adapter.SingleLayoutAdapter;
import com.xp.im.utils.widget.ClearEditText;
import com.xp.im.utils.widget.SlideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * Contact picker for choosing chat targets. The current selection lives in the static
 * SendMsgFriendActivity.selectedJids and selectedFriends lists, which SelectGroupActivity also edits.
 * The local copies below let the back action undo edits made on this screen.
 */
public class SelectContactActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.list_view)
    ListView mListView;
    @BindView(R.id.tv_dialog)
    TextView mTvDialog;
    @BindView(R.id.slidebar)
    SlideBar mSlidebar;
    @BindView(R.id.et_search)
    ClearEditText mEtSearch;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.tv_select_group)
    TextView mTvSelectGroup;
    @BindView(R.id.btn_single_or_more)
    Button mBtnSingleOrMore;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    boolean isSingle;
    /**
     * loadFriends replaces this list with a fresh query result rather than refilling it, and the
     * FriendAdapter built there holds that new instance.
     */
    List<FriendDb> friends = new ArrayList<>();
    FriendAdapter friendAdapter = null;

    /**
     * Snapshot of the shared selection taken in initView before any edit; onBackPressed writes
     * these two lists back.
     */
    private List<String> selectedJids = new ArrayList<>();
    private List<SendFriendBean> selectedFriends = new ArrayList<>();

    String keyword = "";
    /**
     * Reused by every search: it is cleared first and then handed to a new SendFriendAdapter, so
     * the adapter and this field share one list.
     */
    private List<SendFriendBean> searchResults = new ArrayList<>();

    /**
     * Pass false to allow several targets; the extra key must match the one initView reads.
     */
    public static void start(Context context, boolean isSingle) {
        Intent intent = new Intent(context, SelectContactActivity.class);
        intent.putExtra("isSingle", isSingle);
        context.startActivity(intent);
    }

    TextWatcher searchWatcher = new SearchTextWatcher(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_contact);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mToolbar.setTitle(R.string.select_contact_title);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.ic_arrow_back_left_white);
        mToolbar.setNavigationOnClickListener(new SelectContactBackListener(this));

        // A missing extra counts as single mode, which hides the checkboxes and the confirm
        // button.
        isSingle = getIntent().getBooleanExtra("isSingle", true);
        mBtnSingleOrMore.setVisibility(isSingle ? View.GONE : View.VISIBLE);

        // Copied before any tick, so a back press also undoes edits kept in a SelectGroupActivity
        // opened from here.
        selectedJids.addAll(SendMsgFriendActivity.selectedJids);
        selectedFriends.addAll(SendMsgFriendActivity.selectedFriends);

        mSlidebar.setTextView(mTvDialog);
        mIvSearch.setVisibility(View.VISIBLE);
        mEtSearch.addTextChangedListener(searchWatcher);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Horizontal with stackFromEnd, so avatars line up against the end edge and the last
        // entries stay in view as the strip fills.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        manager.setStackFromEnd(true);
        mRecyclerView.setLayoutManager(manager);
        mTvSelectGroup.setText(getString(isSingle ? R.string.select_contact_select_single_group :
                R.string.select_contact_select_groups));
        // Must run in onCreate, because onResume then calls updateEnsureButton, which notifies the
        // friendAdapter created by loadFriends.
        loadFriends();
    }

    @Override
    public void onBackPressed() {
        // Clears and refills the shared lists in place, because SendAdapter and the search adapter
        // hold references to these same list objects.
        SendMsgFriendActivity.selectedJids.clear();
        SendMsgFriendActivity.selectedFriends.clear();
        SendMsgFriendActivity.selectedJids.addAll(selectedJids);
        SendMsgFriendActivity.selectedFriends.addAll(selectedFriends);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateEnsureButton();
        refreshSelectedAvatars();
    }


    /**
     * Each call queries all friends and group chats for the login JID and keeps case-sensitive
     * substring matches: friends on name, nickname or account, groups on name only, friends listed
     * first. For keyword "an", friend "Dan" and group "Fans" give [Dan as chat, Fans as
     * groupchat].
     */
    final void searchContacts() {
        searchResults.clear();
        List<FriendDb> friends = DataSupport.where("loginJid = ?", getLoginJid()).find(FriendDb.class);
        for (FriendDb friend : friends) {
            if (friend.getName().contains(keyword) ||
                    friend.getNickName().contains(keyword) ||
                    friend.getAccount().contains(keyword)) {
                SendFriendBean friendBean = new SendFriendBean();
                friendBean.setJid(friend.getJid());
                friendBean.setName(friend.getName());
                friendBean.setAvatar(friend.getAvatarPath());
                // SendAdapter checks this type: only "chat" uses the person avatar loader.
                friendBean.setChatType("chat");
                searchResults.add(friendBean);
            }
        }

        List<GroupChatsDb> groups = DataSupport.where("loginJid = ?", getLoginJid()).find(GroupChatsDb.class);
        for (GroupChatsDb group : groups) {
            if (group.getName().contains(keyword)) {
                SendFriendBean groupBean = new SendFriendBean();
                groupBean.setJid(group.getJid());
                groupBean.setName(group.getName());
                groupBean.setAvatar(group.getIconPath());
                groupBean.setChatType("groupchat");
                groupBean.setNameInGroup(group.getMyNickName());
                searchResults.add(groupBean);
            }
        }
        SendFriendAdapter adapter = new SendFriendAdapter(SelectContactActivity.this, R.layout.item_send_friend,
                searchResults, keyword);
        adapter.setSelectMode(isSingle);
        // Gets the live shared list, not the snapshot, so ticks show the current selection.
        adapter.setSelectedJids(SendMsgFriendActivity.selectedJids);
        mListView.setAdapter(adapter);
        adapter.setOnItemClickListener(new SelectContactFriendListener(this));
    }

    @OnClick(R.id.tv_select_group)
    void onClickSelectGroup() {
        if (!CommonUtils.isFastClick()) {
            SelectGroupActivity.start(mContext, isSingle);
        }
    }

    final void loadFriends() {
        friends.clear();
        // The reassignment replaces the list, so the clear above only empties the previous
        // instance.
        friends = DataSupport.where("loginjid = ?", getLoginJid()).find(FriendDb.class);
        // The sort must come before the adapter, because convert sets headers and dividers by
        // comparing neighbouring rows.
        Collections.sort(friends, new FriendPinyinComparator());

        friendAdapter = new FriendAdapter(SelectContactActivity.this, R.layout.item_select_contact, friends);
        mListView.setAdapter(friendAdapter);
        mSlidebar.setOnTouchingLetterChangedListener(new SelectContactLetterListener(this));
    }

    @Override
    public void onMessageReceive(EventCommon event) {
        super.onMessageReceive(event);
        if (event.getType() == 146) {
            finish();
        }
    }

    final void refreshSelectedAvatars() {
        // More than five selected caps the strip at 70% of screen width, e.g. 1080 px gives
        // (int)(1080*0.7) = 756 px; five or fewer wraps its content.
        if (SendMsgFriendActivity.selectedJids.size() > 5) {
            int width = CommonUtils.getScreenWidth(mContext);
            ViewGroup.LayoutParams params = mRecyclerView.getLayoutParams();
            params.width = (int) (width * 0.7);
            mRecyclerView.setLayoutParams(params);
        } else {
            ViewGroup.LayoutParams params = mRecyclerView.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            mRecyclerView.setLayoutParams(params);
        }

        // A new adapter is built on each refresh and bound directly to the shared selectedFriends
        // list.
        SendAdapter adapter = new SendAdapter(SelectContactActivity.this, SendMsgFriendActivity.selectedFriends);
        mRecyclerView.setAdapter(adapter);
    }


    final void updateEnsureButton() {
        if (SendMsgFriendActivity.selectedFriends.size() > 0) {
            // Three selected fills the select_contact_ok format with 3; the search icon stays
            // hidden while the count is above zero.
            mBtnSingleOrMore.setText(String.format(getString(R.string.select_contact_ok), SendMsgFriendActivity.selectedFriends.size()));
            mIvSearch.setVisibility(View.GONE);
        } else {
            mBtnSingleOrMore.setText(R.string.select_contact_ok_1);
            mIvSearch.setVisibility(View.VISIBLE);
        }
        // friendAdapter is null until loadFriends has run.
        friendAdapter.notifyDataSetChanged();
    }

    final void showMoreTipsDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.send_friend_more_tips)
                .setMessage(R.string.send_friend_more_tips_content)
                .setPositiveButton(R.string.ok, null)
                .create();

        dialog.show();
    }


    class FriendAdapter extends SingleLayoutAdapter<FriendDb> {
        final SelectContactActivity activity = SelectContactActivity.this;

        public FriendAdapter(Context context, int layoutId, List<FriendDb> list) {
            super(context, layoutId, list);
        }

        @Override
        protected void convert(ViewHolder holder, FriendDb friend, final int position) {
            holder.setText(R.id.tv_name, friend.getName())
                    .setText(R.id.tv_type, friend.getPinyinFirstLetter())
                    .setVisible(R.id.cb_select_delete, !isSingle)
                    .setChecked(R.id.cb_select_delete, SendMsgFriendActivity.selectedJids.contains(friend.getJid()));

            if (friend.isOther) {
                GlideImageLoader.load(com.bumptech.glide.Glide.with(SelectContactActivity.this), friend.getAvatarResId(), (ImageView) holder.getView(R.id.iv_avatar));
            } else {
                GlideImageLoader.loadAvatarNoCache(com.bumptech.glide.Glide.with(SelectContactActivity.this), friend.getAvatarPath(),
                        (ImageView) holder.getView(R.id.iv_avatar));
            }

            // A header shows on the first row and where the letter differs from the previous row:
            // for letters A, A, B, positions 0 and 2 show one. Rows with an empty letter never do.
            if (TextUtils.isEmpty(friend.getPinyinFirstLetter())) {
                holder.setVisible(R.id.tv_type, false);
            } else {
                if (position == 0) {
                    holder.setVisible(R.id.tv_type, true);
                } else {
                    String firstLetter = friend.getPinyinFirstLetter();
                    String lastFirstLetter = data.get(position - 1).getPinyinFirstLetter();
                    if (firstLetter.equals(lastFirstLetter)) {
                        holder.setVisible(R.id.tv_type, false);
                    } else {
                        holder.setVisible(R.id.tv_type, true);
                    }
                }
            }

            // 当前位置为最后一条项目时或者与下一条项目的索引不同时不显示分割线
            if (getCount() - 1 == position) {
                holder.setVisible(R.id.divider_line, false);
            } else if (!friend.getPinyinFirstLetter().equals(data.get(position + 1).getPinyinFirstLetter())) {
                holder.setVisible(R.id.divider_line, false);
            } else {
                holder.setVisible(R.id.divider_line, true);
            }
            holder.setOnClickListener(R.id.rl_item, new SelectContactItemListener(this, friend, holder));
        }
    }


    /**
     * Binds straight to the list it is given without copying, here the shared selectedFriends.
     * Changes to that list appear on the next notify or rebind.
     */
    public class SendAdapter extends RecyclerView.Adapter<SendAdapter.ViewHolder> {
        final SelectContactActivity outer = SelectContactActivity.this;
        private LayoutInflater inflater;
        private java.util.List<SendFriendBean> items;
        private Activity activity;

        public SendAdapter(Activity activity, List<SendFriendBean> items) {
            this.inflater = LayoutInflater.from(activity);
            this.activity = activity;
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Any chat type other than "chat", including "groupchat", gets the group avatar.
            if ("chat".equals(items.get(position).getChatType())) {
                GlideImageLoader.loadAvatar(com.bumptech.glide.Glide.with(activity), items.get(position).getAvatar(), holder.avatar);
            } else {
                GlideImageLoader.loadGroupAvatar(com.bumptech.glide.Glide.with(activity), items.get(position).getAvatar(), holder.avatar);
            }

            holder.avatar.setOnClickListener(new SelectedContactRemoveListener(this, position));
        }

        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.item_selected_more, parent, false);
            ViewHolder holder = new ViewHolder(view);
            holder.avatar = (ImageView) view.findViewById(R.id.iv_avatar);
            return holder;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView avatar;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }

    /**
     * Finishes without restoring the snapshot, so the ticks stay in the shared lists.
     */
    @OnClick(R.id.btn_single_or_more)
    void onClickEnsure() {
        if (!CommonUtils.isFastClick()) {
            finish();
        }
    }
}
