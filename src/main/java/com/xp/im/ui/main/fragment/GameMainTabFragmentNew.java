/*
 * Shows a game lobby tab made of an auto-playing image banner and a grid of game rooms. After
 * onCreateView asks MainPresenterImpl for banners and the room list, the presenter's callbacks
 * fill both. Tapping a room either opens its stored group chat, or saves a GroupChatsDb row and
 * asks GroupPresenterImpl to join, and onJoined then opens the chat. The fields roomJid,
 * groupChats and selectedRoomName carry state from a click to that callback. A bus event of type
 * 191 makes the fragment leave a group it has stored for the logged-in user.
 */
package com.xp.im.ui.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.xp.im.AppConstants;
import com.xp.im.R;
import com.xp.im.base.BaseFragment;
import com.xp.im.model.bean.BeanMainGameBanner;
import com.xp.im.model.bean.BeanMainGameNew;
import com.xp.im.model.db.GroupChatsDb;
import com.xp.im.model.event.EventCommon;
import com.xp.im.ui.chat.ChatActivity;
import com.xp.im.ui.group.createmvp.GroupContract;
import com.xp.im.ui.group.createmvp.GroupPresenterImpl;
import com.xp.im.ui.main.adapter.MainGameNewAdapter;
import com.xp.im.ui.main.presenter.MainContract;
import com.xp.im.ui.main.presenter.MainPresenterImpl;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.LogUtils;
import com.xp.im.utils.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

public class GameMainTabFragmentNew extends BaseFragment implements GroupContract.GroupJoinView, MainContract.GameListView, MainGameNewAdapter.OnRoomClickListener, OnBannerListener {


    /**
     * Inflated once and reused when the view is recreated, so the setup in onCreateView runs only
     * the first time.
     */
    private View rootView;

    @BindView(R.id.banner_guide_content)
    Banner mBanner;

    @BindView(R.id.grid_view_new)
    GridView mGridViewNew;
    private GroupPresenterImpl groupPresenter = null;
    private MainPresenterImpl gamePresenter = null;
    /**
     * Image URLs handed to the banner; BannerImageLoader receives each entry as the path it loads.
     */
    private List<String> bannerUrls = new ArrayList<String>();

    /**
     * Backing list shared with the adapter; showNewGames replaces its contents in place rather
     * than swapping the object.
     */
    private List<BeanMainGameNew> gameRooms = new ArrayList<>();

    /**
     * Name of the room being joined, kept so onJoined can title the chat it opens.
     */
    private String selectedRoomName = "";

    private MainGameNewAdapter gameRoomAdapter = null;
    private String roomJid = "";
    private List<GroupChatsDb> groupChats = new ArrayList<>();


    public static GameMainTabFragmentNew newInstance(String title) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        GameMainTabFragmentNew fragment = new GameMainTabFragmentNew();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // gamePresenter must exist before initData runs, because initData calls loadGameRoomList
        // on it.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_game_new, container, false);
            ButterKnife.bind(this, rootView);
            mGridViewNew.setFocusable(false);
            gamePresenter = new MainPresenterImpl(this, mContext);
            gamePresenter.loadGameBanner();
            initData();
        }

        // A reused rootView may still be attached to an earlier container, and detaching it avoids
        // giving one view two parents.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void OnBannerClick(int position) {

    }

    /**
     * groupPresenter is created here, so room clicks and the exit-group event rely on onCreateView
     * having run first.
     */
    private void initData() {
        gameRooms.clear();
        gamePresenter.loadGameRoomList();
        groupPresenter = new GroupPresenterImpl(mContext, this);
    }

    @Override
    public void showGameBanners(List<BeanMainGameBanner> banners) {
        for (int i = 0; i < banners.size(); i++) {
            bannerUrls.add(banners.get(i).getUrl());
        }
        LogUtils.logError("banner的URL：" + bannerUrls.toString());
        mBanner.setBannerStyle(1);
        mBanner.setBannerAnimation(Transformer.Default);
        mBanner.isAutoPlay(true);
        // Three seconds between slides.
        mBanner.setDelayTime(3000);
        mBanner.setIndicatorGravity(6);
        //设置图片加载器
        mBanner.setImages(bannerUrls).setImageLoader(new BannerImageLoader());
        mBanner.start();
        mBanner.setOnBannerListener(this);
    }

    public class BannerImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Each banner item is one of the URL strings from bannerUrls, hence the cast to
            // String.
            Glide.with(context).load((String) path).into(imageView);

        }
    }

    @Override
    public void showNewGames(List<BeanMainGameNew> roomList) {
        LogUtils.logError("房间的URL："+roomList.toString());

        gameRooms.clear();
        gameRooms.addAll(roomList);

        // The adapter is built on the first result only, and later results go through updateData
        // with the same list object.
        if (gameRoomAdapter == null) {
            gameRoomAdapter = new MainGameNewAdapter(this, R.layout.item_main_game_new, gameRooms);
            gameRoomAdapter.setLoginJid(getLoginJid());
            mGridViewNew.setAdapter(gameRoomAdapter);
            gameRoomAdapter.setListener(this);
        } else {
            gameRoomAdapter.updateData(gameRooms);
        }

    }


    @Override
    public void onRoomClick(BeanMainGameNew room) {

        // The jid is the room name followed by the MUC domain suffix, and this same value keys the
        // local lookup on the next line.
        roomJid = room.getRoomName() + AppConstants.MUC_DOMAIN_SUFFIX;
        groupChats = DataSupport.where(("loginJid = ? and jid = ?"), getLoginJid(), roomJid).find(GroupChatsDb.class);
        // State 1 rooms can be entered, state 0 rooms only show a recruiting toast, and any other
        // state does nothing.
        if (room.getState() == 1) {
            // A stored row for this login and jid means the room was joined before, so the chat
            // opens without a join request.
            if (groupChats != null && groupChats.size() > 0) {
                GroupChatsDb groupChat = groupChats.get(0);
                ChatActivity.startChat(mContext, groupChat.getJid(), groupChat.getName(), "groupchat");
            } else {
                // 如果未加入过房间,则将房间存到数据库然后调用接口加入房间!
                GroupChatsDb groupChat = new GroupChatsDb();
                groupChat.setLoginJid(getLoginJid());
                groupChat.setJid(room.getRoomName() + AppConstants.MUC_DOMAIN_SUFFIX);
                groupChat.setPasswd(room.getPassword());
                groupChat.setName(room.getNaturalName());
                groupChat.setIconPath(room.getRoomPic());
                groupChat.setType("groupchat");
                groupChat.setAnnounment(room.getDescription());

                groupChat.setMaxMembers(room.getMaxUsers());
                groupChat.setGroupId(room.getRoomMark());
                groupChat.setGroupType(room.getType());
                groupChat.setRedPackTotle(room.getRedPackTotle());
                groupChat.setRedPackAmount(room.getRedPackAmount());
                groupChat.setMultiple(room.getMultiple());
                groupChat.setRoomId(room.getRoomId());
                // Saving before the join request means a later click finds this row and goes
                // straight to the chat.
                groupChat.save();
                selectedRoomName = room.getNaturalName();

                List<String> userJids = new ArrayList<>();
                // Only the logged-in user's jid is put in the join list.
                userJids.add(getLoginJid());
                groupPresenter.autoJoinGroup(roomJid, userJids, this);
            }
        } else if (room.getState() == 0) {
            ToastUtils.show(mContext, "诚招代理！");
        }

    }

    /**
     * Loads group details by the name part of the jid, then opens the chat titled with the name
     * saved in onRoomClick.
     */
    @Override
    public void onJoined(String roomJid) {
        groupPresenter.loadGroupDetail(CommonUtils.getJidName(roomJid));
        ChatActivity.startChat(mContext, roomJid, selectedRoomName, "groupchat");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageDelete(EventCommon event) {
        // For type 191 the event message holds the room jid, and exitGroup is called only when
        // this login has a stored row for it.
        if (event.getType() == 191) {
            groupChats = DataSupport.where(("loginJid = ? and jid = ?"), getLoginJid(), event.getMsg()).find(GroupChatsDb.class);
            if (groupChats != null && groupChats.size() > 0) {
                Log.e("dev", "退出群聊: " + event.getMsg());
                groupPresenter.exitGroup(event.getMsg(), getLoginJid());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the existing grid items on each resume; before the first room list arrives there
        // is no adapter to notify.
        if (gameRoomAdapter != null) {
            gameRoomAdapter.notifyDataSetChanged();
        }
    }


}
