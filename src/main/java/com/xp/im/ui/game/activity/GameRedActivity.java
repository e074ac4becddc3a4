/*
 * Shows a paged grid of game red packets of one type and lets the user enter the room behind a
 * packet. The type comes in as an intent extra from start. The presenter hands each page to
 * onRedListLoaded, which appends it to one shared list that backs the grid adapter. Selecting a
 * packet opens the group chat straight away if the room is already stored for this login;
 * otherwise it saves the room, asks the group presenter to join it, and opens the chat from
 * onJoined.
 */
package com.xp.im.ui.game.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xp.im.Constants;
import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.model.bean.GameRedBean;
import com.xp.im.model.db.GroupChatsDb;
import com.xp.im.ui.chat.ChatActivity;
import com.xp.im.ui.group.createmvp.GroupContract;
import com.xp.im.ui.group.createmvp.GroupPresenterImpl;
import com.xp.im.ui.main.presenter.GameRedContract;
import com.xp.im.ui.main.presenter.GameRedPresenter;
import com.xp.im.ui.main.adapter.RedPacketAdapter;
import com.xp.im.ui.main.adapter.RedPacketImageAdapter;
import com.xp.im.utils.JidUtils;
import com.xp.im.utils.widget.ListViewAutoLoad;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class GameRedActivity extends BaseActivity implements GroupContract.GroupJoinView, GameRedContract.View, RedPacketAdapter.OnRedPacketClickListener,RedPacketImageAdapter.OnRedPacketSelectListener, ListViewAutoLoad.OnLoadMoreListener{

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.list_view)
    ListViewAutoLoad mListView;
    @BindView(R.id.tvNoData)
    TextView mTvNodata;
    @BindView(R.id.grid_view)
    GridView mGridView;

    /**
     * Page size goes to the presenter as a string; page is the 1-based page to request next and
     * moves forward only after a non-empty page arrives.
     */
    private String pageSize = "100";
    private int page;
    private GameRedPresenter presenter = null;
    private GroupPresenterImpl groupPresenter = null;
    private RedPacketAdapter adapter = null;
    private String redType;
    /**
     * Holds the packets from every page loaded so far; the grid adapter is built over this same
     * list, so it is changed in place and never replaced.
     */
    private List<GameRedBean.RedDetailBean> redDetails = new ArrayList<>();
    /**
     * Room name kept from onRedPacketSelect until onJoined, where it becomes the chat title.
     */
    private String naturalName = "";
    private RedPacketImageAdapter gridAdapter = null;

    /**
     * The type extra decides both the toolbar title and which packets are fetched.
     */
    public static void start(Context context,String type) {
        Intent intent = new Intent(context, GameRedActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_red);
        ButterKnife.bind(this);
        init();
    }

    private void init() {

        redType = getIntent().getStringExtra("type");
        // A missing or unknown type falls back to a generic title but is still passed to the
        // presenter unchanged.
        if (Constants.ENVE_NIUNIU_TYPE.equals(redType)) {
            setToolBar(mToolbar, R.string.game_red_enve_niuniu);
        } else if (Constants.ENVE_MINE_SWEEPING_TYPE.equals(redType)) {
            setToolBar(mToolbar, R.string.game_red_enve_mine_sweeping);
        } else {
            setToolBar(mToolbar, "红包游戏");
        }
        presenter = new GameRedPresenter(this,this);
        // Reset before the first request so the first fetch asks for page 1 into an empty list.
        redDetails.clear();
        page=1;
        presenter.getRedList(redType,pageSize,page);
        groupPresenter = new GroupPresenterImpl(this,this);
    }

    @Override
    public void onLoadMore() {
        // Asks again for the current page; because page only advances on a non-empty result, a
        // null result leads to the same page being requested again.
        presenter.getRedList(redType,pageSize,page);
    }

    @Override
    public void onRedListLoaded(List<GameRedBean.RedDetailBean> list) {
        // Three outcomes: a non-empty page is appended, null shows the no-data text, and an empty
        // list marks the end of paging.
        if (list != null && list.size() > 0) {
            mTvNodata.setVisibility(View.GONE);
            mGridView.setVisibility(View.VISIBLE);
            redDetails.addAll(list);
            // For example, once the first page arrives, page goes from 1 to 2 for the next load.
            page ++;
            // The adapter is created on the first non-empty page only; later pages only notify,
            // since the adapter already holds redDetails.
            if (gridAdapter == null) {
                gridAdapter = new RedPacketImageAdapter(this,R.layout.item_game_red_grid_lilst,redDetails,redType);
                mGridView.setAdapter(gridAdapter);
                gridAdapter.setListener(this);
            } else {
                gridAdapter.notifyDataSetChanged();
            }
            mListView.setLoading(false);
        } else if (list == null) {
            mTvNodata.setVisibility(View.VISIBLE);
            mGridView.setVisibility(View.GONE);
        } else {
            mListView.setEnd(true);
        }
    }

    @Override
    public void onRedPacketSelect(GameRedBean.RedDetailBean bean) {
        // Room JID is built from the room name plus the shared suffix and serves as the lookup
        // key.
        String groupJid = bean.getRoomName()+ Constants.ROOM_JID_SUFFIX;
        // The lookup is scoped to the logged-in account, so the same room saved under another
        // login does not count.
        List<GroupChatsDb> groups = DataSupport.where("loginJid = ? and jid = ?", getLoginJid(), groupJid).find(GroupChatsDb.class);
        if (groups != null && !groups.isEmpty()) {
            GroupChatsDb chats = groups.get(0);
            ChatActivity.start(mContext,chats.getJid(),chats.getName(),"groupchat");
        } else {
            // Room not stored locally yet: save it, then join it
            GroupChatsDb db = new GroupChatsDb();
            db.setLoginJid(getLoginJid());
            db.setJid(bean.getRoomName()+Constants.ROOM_JID_SUFFIX);
            db.setPasswd(bean.getPassword());
            db.setName(bean.getNaturalName());
            db.setIconPath(bean.getRoomPic());
            db.setType("groupchat");
            db.setAnnounment(bean.getDescription());
            db.setMaxMembers(bean.getMaxUsers());
            db.setGroupId(bean.getRoomMark());
            db.setGroupType(bean.getType());
            db.setRedPackTotle(bean.getRedPackTotle());
            db.setRedPackAmount(bean.getRedPackAmount());
            db.setMultiple(bean.getMultiple());
            db.setRoomId(bean.getRoomId());
            db.save();
            // Must be set before joining, because onJoined reads it to title the chat.
            naturalName = bean.getNaturalName();
            List<String> jids = new ArrayList<>();
            // Only the current user is put in the join list.
            jids.add(getLoginJid());
            groupPresenter.autoJoinGroup(groupJid, jids, this);
        }
    }

    @Override
    public void onJoined(String jid) {
        // The room name is taken back out of the joined JID to fetch the group details.
        groupPresenter.loadGroupDetail(JidUtils.toRoomName(jid));
        ChatActivity.start(mContext, jid, naturalName,"groupchat");
    }
}
