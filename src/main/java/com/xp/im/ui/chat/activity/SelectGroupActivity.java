/*
 * Lists the logged-in user's group chats, newest first, as chat targets, with checkboxes in
 * multi-select mode. Like the contact picker, it snapshots SendMsgFriendActivity's shared static
 * lists on entry, restores them on back and keeps them on confirm. Checkboxes read the shared jid
 * list on every bind. The confirm label is computed once, in initView.
 */
package com.xp.im.ui.chat.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.model.bean.SendFriendBean;
import com.xp.im.model.db.GroupChatsDb;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.LogUtils;
import com.xp.im.utils.adapter.ViewHolder;
import com.xp.im.utils.adapter.SingleLayoutAdapter;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class SelectGroupActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.list_view)
    ListView mListView;
    @BindView(R.id.tv_no_groups)
    TextView mTvNoGroups;
    @BindView(R.id.btn_single_or_more)
    Button mBtnSingleOrMore;


    /**
     * 是否是选择单个聊天对象
     */
    boolean isSingle;

    private List<GroupChatsDb> groups = new ArrayList<>();
    private GroupAdapter adapter = null;

    /**
     * The entry snapshot: selectedGroups copies the whole shared selectedFriends list, friends
     * included, so a back press restores everything.
     */
    private List<String> selectedJids = new ArrayList<>();
    private List<SendFriendBean> selectedGroups = new ArrayList<>();

    public static void start(Context context, boolean isSingle) {
        Intent intent = new Intent(context, SelectGroupActivity.class);
        intent.putExtra("isSingle", isSingle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_group);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mToolbar.setTitle(R.string.select_group_title);
        mToolbar.setNavigationIcon(R.mipmap.ic_arrow_back_left_white);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new SelectGroupBackClickListener(this));

        // A missing extra means single mode, which hides the checkboxes and the confirm button.
        isSingle = getIntent().getBooleanExtra("isSingle", true);
        mBtnSingleOrMore.setVisibility(isSingle ? View.GONE : View.VISIBLE);

        selectedJids.addAll(SendMsgFriendActivity.selectedJids);
        selectedGroups.addAll(SendMsgFriendActivity.selectedFriends);

        updateEnsureButton();
        loadGroups();

    }

    private void loadGroups() {
        groups.clear();
        // Newest groups come first by createtime; the query result replaces the list that was just
        // cleared.
        groups = DataSupport.where("loginJid = ?",
                getLoginJid())
                .order("createtime desc")
                .find(GroupChatsDb.class);
        LogUtils.logDebug("size: " + groups.size());

        // With no rows, the empty-state text takes the list's place and adapter stays null.
        if (groups != null && groups.size() > 0) {
            mTvNoGroups.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
            adapter = new GroupAdapter(mContext, R.layout.item_select_group, groups);
            mListView.setAdapter(adapter);
        } else {
            mTvNoGroups.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // The same in-place restore as in the contact picker, undoing any edits made on this
        // screen.
        SendMsgFriendActivity.selectedJids.clear();
        SendMsgFriendActivity.selectedFriends.clear();
        SendMsgFriendActivity.selectedJids.addAll(selectedJids);
        SendMsgFriendActivity.selectedFriends.addAll(selectedGroups);
        finish();
    }


    /**
     * 确定按钮
     */
    @OnClick(R.id.btn_single_or_more)
    void onClickEnsure() {
        // The click is ignored when isFastClick returns true; otherwise the screen closes and
        // keeps the shared selection as it is.
        if (!CommonUtils.isFastClick()) {
            finish();
        }
    }

    class GroupAdapter extends SingleLayoutAdapter<GroupChatsDb> {
        final SelectGroupActivity outer = SelectGroupActivity.this;
        public GroupAdapter(Context context, int layoutId, List<GroupChatsDb> list) {
            super(context, layoutId, list);
        }

        @Override
        protected void convert(ViewHolder holder, GroupChatsDb group, int position) {
            // The tick state is read from the shared jid list, so it matches selections made in
            // either picker.
            holder.loadGroupImg(com.bumptech.glide.Glide.with(SelectGroupActivity.this), group.getIconPath(), R.id.iv_icon)
                    .setVisible(R.id.cb_select_delete, !isSingle)
                    .setChecked(R.id.cb_select_delete, SendMsgFriendActivity.selectedJids.contains(group.getJid()))
                    .setText(R.id.tv_name, group.getName());
            holder.setOnClickListener(R.id.rl_item, new SelectGroupItemClickListener(this, group, holder));
        }
    }


    final void updateEnsureButton() {
        // Unlike the contact picker's version, this one leaves the search icon and the list
        // adapter alone.
        if (SendMsgFriendActivity.selectedFriends.size() > 0) {
            mBtnSingleOrMore.setText(String.format(getString(R.string.select_contact_ok), SendMsgFriendActivity.selectedFriends.size()));
        } else {
            mBtnSingleOrMore.setText(R.string.select_contact_ok_1);
        }
    }

    final void showMoreTipsDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.send_friend_more_tips)
                .setMessage(R.string.send_friend_more_tips_content)
                .setPositiveButton(R.string.ok, null)
                .create();

        dialog.show();
    }


}
