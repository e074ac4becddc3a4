/*
 * Lets the user pick a friend to transfer money to. onCreate binds views and calls initToolbar,
 * which sets the title, reads the optional "type" extra and loads this account's friends from the
 * LitePal database, sorted by FriendPinyinComparator. The inner adapter draws each friend with a
 * pinyin letter header and a divider chosen by comparing the row with its neighbours, and passes
 * row taps to TransferSelectItemClickListener.
 */
package com.xp.im.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.model.db.FriendDb;
import com.xp.im.utils.FriendPinyinComparator;
import com.xp.im.utils.GlideImageLoader;
import com.xp.im.utils.adapter.SingleLayoutAdapter;
import com.xp.im.utils.adapter.ViewHolder;
import com.xp.im.utils.widget.SlideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.litepal.crud.DataSupport;

/***
 *
 * 选择转账好友
 */
public class TransferSelectActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.list_view)
    ListView mListView;
    @BindView(R.id.tv_dialog)
    TextView mTvDialog;
    @BindView(R.id.slidebar)
    SlideBar mSlidebar;

    FriendSelectAdapter adapter = null;
    /**
     * Shared with the inner adapter, which reads the rows next to the current one from this list
     * to choose headers and dividers.
     */
    List<FriendDb> friendList = new ArrayList<>();
    public static final String TYPE_CARD_KEY = "type_card";
    /**
     * Filled from the "type" extra; it stays null when the screen is opened through start instead
     * of startWithType.
     */
    String type;

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, TransferSelectActivity.class);
        mContext.startActivity(intent);
    }

    public static void startWithType(Context mContext, String type) {
        Intent intent = new Intent(mContext, TransferSelectActivity.class);
        intent.putExtra("type", type);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_select);
        ButterKnife.bind(this);

        initToolbar();

    }

    private void initToolbar() {
        setToolBar(mToolbar, R.string.transfer_select_title);

        type = getIntent().getStringExtra("type");

        loadFriends();
    }

    private void loadFriends() {
        friendList.clear();
        // Only friends whose loginjid matches the account from getLoginJid are returned, and the
        // result replaces the list reference.
        friendList = DataSupport.where("loginjid = ?",getLoginJid()).find(FriendDb.class);
        // The list must be sorted before the adapter sees it, because the header and divider rules
        // assume rows of the same letter sit next to each other.
        Collections.sort(friendList, new FriendPinyinComparator());

        if (adapter == null) {
            adapter = new FriendSelectAdapter(this, R.layout.item_main_tab_friend_list, friendList);
            mListView.setAdapter(adapter);

            // The slide bar listener is attached only when the adapter is first created, so
            // reloading does not add it again.
            mSlidebar.setOnTouchingLetterChangedListener(new TransferSelectSlideBarListener(this));
        } else {
            adapter.updateData(friendList);
        }
    }

    /**
     * A non-static inner class, so convert can read the activity's friendList and use the activity
     * for Glide.
     */
    class FriendSelectAdapter extends SingleLayoutAdapter<FriendDb> {

        /**
         * Outer activity reference exposed on the adapter; convert passes the adapter itself to
         * each row's click listener.
         */
        final TransferSelectActivity activity = TransferSelectActivity.this;

        public FriendSelectAdapter(Context mContext, int layoutId, List<FriendDb> dataList) {
            super(mContext, layoutId, dataList);
        }

        @Override
        public void convert(ViewHolder holder, FriendDb item, int position) {
            holder.setText2(R.id.tv_name, item.getName())
                    .setText2(R.id.tv_type, item.getPinyinFirstLetter());
            // Rows marked isOther load their avatar from a resource id; all other rows load from a
            // file path with caching turned off.
            if (item.isOther) {
                GlideImageLoader.load(com.bumptech.glide.Glide.with(TransferSelectActivity.this), item.getAvatarResId(), (ImageView) holder.getView(R.id.iv_avatar));
            } else {
                GlideImageLoader.loadAvatarNoCache(com.bumptech.glide.Glide.with(TransferSelectActivity.this), item.getAvatarPath(), (ImageView) holder.getView(R.id.iv_avatar));
            }
            // 拿到pinyin分类的第一个字母
            if (TextUtils.isEmpty(item.getPinyinFirstLetter())) {
                // A friend without a pinyin letter never shows a header.
                holder.setVisible(R.id.tv_type, false);
            } else {
                // The first row shows its letter; any later row shows it only when the row before
                // has a different letter, so letters A, A, B show headers on rows 0 and 2.
                if (position == 0) {        // 如果是第一个就显示pinyin分类的首字母
                    holder.setVisible(R.id.tv_type, true);
                } else {   //判断对于其实的position和当前position的分类是否已经存在
                    if (!TextUtils.isEmpty(item.getPinyinFirstLetter())) {
                        if (item.getPinyinFirstLetter().equals(friendList.get(position - 1).getPinyinFirstLetter()))
                            holder.setVisible(R.id.tv_type, false);
                        else
                            holder.setVisible(R.id.tv_type, true);
                    } else {
                        holder.setVisible(R.id.tv_type, false);
                    }
                }
            }

            // Row 0 always shows the divider and the last row never does; any other row shows it
            // only when the next row has the same letter, so letters A, A, B, B give dividers on
            // rows 0 and 2.
            if (position == 0) {
                holder.setVisible(R.id.divider_line, true);
            } else {
                // Checked before the next-row lookup, so the final row never reads past the end of
                // the list.
                if (getCount() - 1 == position) {  // 最后一个去掉底部线框
                    holder.setVisible(R.id.divider_line, false);
                } else {
                    if (!TextUtils.isEmpty(item.getPinyinFirstLetter())) {
                        if (item.getPinyinFirstLetter().equals(friendList.get(position + 1).getPinyinFirstLetter()))
                            holder.setVisible(R.id.divider_line, true);
                        else
                            holder.setVisible(R.id.divider_line, false);
                    } else {
                        holder.setVisible(R.id.divider_line, false);
                    }
                }
            }

            // Each bind attaches a new listener that carries this row's friend.
            holder.setOnClickListener2(R.id.rl_item, new TransferSelectItemClickListener(this, item));
        }

    }

}
