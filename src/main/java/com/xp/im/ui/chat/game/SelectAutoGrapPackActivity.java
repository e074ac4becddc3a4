/*
 * Lets the user pick exactly six group members, shown under the title 选择秒抢用户, and hands that
 * choice back over the EventBus. start packs the group id, the jids already chosen and all member
 * jids into the intent. init reads them back, seeds selectedJids with the chosen ones and calls
 * loadMembers, which starts one XmppManager.saveGroupMember request per member jid, each observed
 * by its own MemberSubscriber on the main thread. refreshList sorts friendList by pinyin and binds
 * it to SelectMemberAdapter, whose rows take their check state from selectedJids. The ensure
 * button posts event type 179 with selectedJids and closes, but only when six are selected.
 */
package com.xp.im.ui.chat.game;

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
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.model.db.FriendDb;
import com.xp.im.model.event.EventCommon;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.FriendPinyinComparator;
import com.xp.im.utils.GlideImageLoader;
import com.xp.im.utils.adapter.SingleLayoutAdapter;
import com.xp.im.utils.adapter.ViewHolder;
import com.xp.im.utils.widget.SlideBar;
import com.xp.im.xmpp.XmppManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectAutoGrapPackActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.list_view)
    ListView mListView;
    @BindView(R.id.tv_dialog)
    TextView mTvDialog;
    @BindView(R.id.slidebar)
    SlideBar mSlidebar;
    @BindView(R.id.tv_ensure)
    TextView mTvEnsure;

    /**
     * Cleared by loadMembers, sorted in place by refreshList and given by reference to the
     * adapter, so the adapter and the activity share one list.
     */
    List<FriendDb> friendList = new ArrayList<>();
    SelectMemberAdapter adapter = null;

    /**
     * The current selection, seeded from addedJids. Its size drives the ensure button and rows are
     * checked by contains on it, so a jid listed twice would count twice toward six.
     */
    List<String> selectedJids = new ArrayList<>();
    List<String> pendingJids = new ArrayList<>();

    private String gid;
    String loginJid;
    private ArrayList<String> addedJids = new ArrayList<>();
    private ArrayList<String> memberJids = new ArrayList<>();

    /**
     * Both lists travel as string array lists; init calls addAll on addedJids and loops over
     * memberJids, so passing null for either makes init throw.
     */
    public static void start(Context context, String gid, ArrayList<String> addedJids, ArrayList<String> memberJids) {
        Intent intent = new Intent(context, SelectAutoGrapPackActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("gid", gid);
        bundle.putStringArrayList("addedJids", addedJids);
        bundle.putStringArrayList("memberJids", memberJids);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_auto_grap_pack);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mToolbar.setTitle("选择秒抢用户");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.ic_arrow_back_left_white);
        mToolbar.setNavigationOnClickListener(new SelectAutoGrapPackCloseListener(this));
        mSlidebar.setTextView(mTvDialog);

        // loadMembers passes this login jid to every saveGroupMember call, so it must be read
        // before loadMembers runs.
        loginJid = getLoginJid();

        gid = getIntent().getExtras().getString("gid");
        addedJids = getIntent().getExtras().getStringArrayList("addedJids");
        memberJids = getIntent().getExtras().getStringArrayList("memberJids");
        selectedJids.addAll(addedJids);
        updateEnsureButton();

        loadMembers();
    }

    /**
     * Shows the count out of six and enables the button only at exactly six; for example four
     * selected gives 确定(4/6) with the button disabled.
     */
    final void updateEnsureButton() {
        mTvEnsure.setText(String.format("确定(%s/6)", selectedJids.size()));
        mTvEnsure.setEnabled(selectedJids.size() == 6);
    }


    @OnClick(R.id.tv_ensure)
    void onClickEnsure() {
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }

        // Repeats the button's six-only rule, so the event is never posted with any other count;
        // the fast double click guard above keeps one tap from posting twice.
        if (selectedJids.size() != 6) {
            showToast("只能选择6名秒抢用户！");
        } else {
            EventBus.getDefault().post(new EventCommon(179, selectedJids));
            finish();
        }
    }

    /**
     * Clearing first keeps a repeated load from duplicating rows. Each member gets its own request
     * with work on the IO scheduler and results on the main thread, so results can arrive in any
     * order.
     */
    private void loadMembers() {
        friendList.clear();
        for (String u : memberJids) {
            MemberSubscriber subscriber = new MemberSubscriber(SelectAutoGrapPackActivity.this);
            XmppManager.getInstance().saveGroupMember(loginJid, gid, u)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber);
        }
    }

    /**
     * Sorting puts rows with the same first letter next to each other, which the header and
     * divider logic in convert depends on. The first call builds the adapter and wires the slide
     * bar listener once; later calls only push the list again.
     */
    final void refreshList() {
        Collections.sort(friendList, new FriendPinyinComparator());

        if (adapter == null) {
            adapter = new SelectMemberAdapter(this, R.layout.item_select_member_list, friendList);
            mListView.setAdapter(adapter);
            mSlidebar.setOnTouchingLetterChangedListener(new SideBarLetterListener(this));
        } else {
            adapter.updateData(friendList);
        }
    }

    class SelectMemberAdapter extends SingleLayoutAdapter<FriendDb> {
        final SelectAutoGrapPackActivity activity = SelectAutoGrapPackActivity.this;
        public SelectMemberAdapter(Context mContext, int layoutId, List<FriendDb> mDatas) {
            super(mContext, layoutId, mDatas);
        }

        @Override
        protected void convert(ViewHolder holder, final FriendDb data, int position) {
            holder.setText2(R.id.tv_name, data.getName())
                    .setText2(R.id.tv_type, data.getPinyinFirstLetter())
                    .setChecked2(R.id.cb_select_delete, selectedJids.contains(data.getJid()));

            GlideImageLoader.loadAvatarNoCache(Glide.with(SelectAutoGrapPackActivity.this), data.getAvatarPath(), ((ImageView) holder.getView(R.id.iv_avatar)));

            // A letter header shows on the first row and wherever the letter differs from the
            // previous row, and never for an empty letter. For the letters A, A, B the headers are
            // shown, hidden, shown.
            if (TextUtils.isEmpty(data.getPinyinFirstLetter())) {
                holder.setVisible(R.id.tv_type, false);
            } else {
                if (position == 0) {
                    holder.setVisible(R.id.tv_type, true);
                } else {
                    if (!TextUtils.isEmpty(data.getPinyinFirstLetter()) &&
                            data.getPinyinFirstLetter().equals(getItem(position - 1).getPinyinFirstLetter())) {
                        holder.setVisible(R.id.tv_type, false);
                    } else {
                        holder.setVisible(R.id.tv_type, true);
                    }
                }
            }

            // A divider shows only between two rows with the same letter, and never after the last
            // row. For the letters A, A, B, row 0 has a divider, row 1 has none because the next
            // letter differs, and row 2 has none because it is last.
            if (getCount() - 1 == position) {
                holder.setVisible(R.id.divider_line, false);
            } else {
                if (!TextUtils.isEmpty(data.getPinyinFirstLetter()) &&
                        data.getPinyinFirstLetter().equals(getItem(position + 1).getPinyinFirstLetter())) {
                    holder.setVisible(R.id.divider_line, true);
                } else {
                    holder.setVisible(R.id.divider_line, false);
                }
            }

            // Toggling is left to MemberCheckClickListener, which gets the adapter, the row data
            // and the holder.
            holder.setOnClickListener2(R.id.rl_item, new MemberCheckClickListener(this, data, holder));
        }
    }
}
