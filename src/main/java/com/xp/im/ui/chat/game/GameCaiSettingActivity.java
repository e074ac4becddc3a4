/*
 * Settings screen for a group chat room game, identified by the group id and room id passed
 * through start. On creation it asks ChatPresenter.fetchInfo for the room's stored settings.
 * showThunderItems then routes each key/value pair to fill the settlement user, the grab-user list
 * and three grids (multipliers, fixed rewards, custom rewards), falling back to defaults when the
 * JSON fails to parse. The grab-user list is edited in SelectAutoGrapPackActivity, and a new
 * selection arrives as EventCommon code 179. submitSettings reads the grids' adapters back into
 * JSON arrays and sends them with reportResult; showEmpty confirms with a toast and closes.
 */
package com.xp.im.ui.chat.game;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.xp.im.AppConstants;
import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.model.bean.GroupMemberManageBean;
import com.xp.im.model.bean.ThunderManyBean;
import com.xp.im.model.bean.ThunderManySettingBean;
import com.xp.im.model.event.EventCommon;
import com.xp.im.ui.chat.adapter.ThunderManyAdapter;
import com.xp.im.ui.chat.adapter.ThunderManySettingAdapter;
import com.xp.im.ui.chat.adapter.ThunderSixRowAdapter;
import com.xp.im.ui.chat.presenter.ChatContract;
import com.xp.im.ui.chat.presenter.ChatPresenter;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.LogUtils;
import com.xp.im.utils.widget.NoScrollGridView;
import com.xp.im.xmpp.XmppManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 彩雷游戏设置页
 */
public class GameCaiSettingActivity extends BaseActivity implements ChatContract.ThunderListView {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_grap)
    TextView mTvGrap;
    @BindView(R.id.tv_pay_for)
    TextView mTvPayFor;
    @BindView(R.id.grid_view)
    NoScrollGridView mGridView;
    @BindView(R.id.grid_view_multi)
    NoScrollGridView mGridViewMulti;
    @BindView(R.id.grid_view_self)
    NoScrollGridView mGridViewSelf;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    /**
     * Both are read from the intent extras in initView. roomId goes to fetchInfo and reportResult;
     * gid goes to the member save and the grab-user picker.
     */
    private String gid, roomId;
    /**
     * Member list passed in by the caller; when it is null, onCliclAutoGrap shows an error toast
     * instead of opening the picker.
     */
    private ArrayList<GroupMemberManageBean> members;
    /**
     * Backing lists for the multiplier grid and the fixed reward grid; submitSettings reads the
     * values back through the adapters built on them.
     */
    private List<ThunderManySettingBean> multiSettings = new ArrayList<>(), rewardSettings = new ArrayList<>();
    ThunderManySettingAdapter selfAdapter;
    private ThunderSixRowAdapter rewardAdapter;
    private ThunderManyAdapter multiAdapter;
    /**
     * Custom reward rows. Once refreshSelfAdapter has first run, this list also ends with one
     * empty bean, which is why submitSettings treats a size of 1 as no custom entries.
     */
    List<ThunderManySettingBean> selfSettings = new ArrayList<>();
    Handler handler = new Handler();
    private ChatPresenter presenter = null;
    /**
     * Full JID (the stored number plus "@" and IM_HOST) of the settlement user; that member is
     * left out of the grab-user candidates.
     */
    private String settlementValue;// 结算用户
    /**
     * Full JIDs of the grab users, filled from the "rush" key or from a code 179 event, and
     * encoded when they are submitted.
     */
    private ArrayList<String> grabUsers = new ArrayList<String>();//抢用户

    /**
     * @param gid         群号
     * @param roomId      彩雷id
     * @param mRoommates  群成员
     */
    public static void start(Context context, String gid, String roomId, ArrayList<GroupMemberManageBean> mRoommates) {
        // The member list travels as a Serializable ArrayList under "membersRole", the same key
        // initView reads it back from.
        Intent intent = new Intent(context, GameCaiSettingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("gid", gid);
        bundle.putString("roomId", roomId);
        bundle.putSerializable("membersRole", mRoommates);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_cai_setting);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mToolbar.setTitle("彩雷游戏");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.ic_arrow_back_left_white);
        mToolbar.setNavigationOnClickListener(new GameCaiSettingBackClickListener(this));
        mToolbar.setOnMenuItemClickListener(new GameCaiSettingMenuListener(this));
        // getExtras() is dereferenced directly, so the screen must be opened with extras, as start
        // provides.
        gid = getIntent().getExtras().getString("gid");
        roomId = getIntent().getExtras().getString("roomId");
        members = (ArrayList<GroupMemberManageBean>) getIntent().getExtras().getSerializable("membersRole");
        presenter = new ChatPresenter(this, this);
        // Starts loading the stored settings for roomId through the presenter; the fill methods
        // below append to the lists cleared here.
        presenter.fetchInfo(roomId, this);
        multiSettings.clear();
        rewardSettings.clear();
        selfSettings.clear();
    }

    @Override
    public void showThunderItems(List<ThunderManyBean> data) {
        // Each item is routed by its key: settlementNumber, rush, odds or reward. Any other key,
        // or a null list, is ignored.
        if (data != null) {
            for (ThunderManyBean bean : data) {
                if ("settlementNumber".equals(bean.getKey())) {
                    // The stored number becomes a JID by appending "@" and IM_HOST, then it is
                    // kept in settlementValue and saved as a group member.
                    submitSettlement(bean.getValue() + "@" + AppConstants.IM_HOST);
                } else if ("rush".equals(bean.getKey())) {
                    try {
                        // Example: ["101","102"] sets the count text to 2 and grabUsers to the two
                        // ids, each with "@" and IM_HOST appended. A parse error empties
                        // grabUsers.
                        JSONArray grapList = JSON.parseArray(bean.getValue());
                        if (grapList != null) {
                            mTvGrap.setText("" + grapList.size());
                            grabUsers.clear();
                            for (int i = 0; i < grapList.size(); i++) {
                                grabUsers.add(grapList.get(i) + "@" + AppConstants.IM_HOST);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        grabUsers.clear();
                        LogUtils.logError("GameCaiSettingActivity getDone 获取秒抢用户列表出错：" + e);
                    }
                } else if ("odds".equals(bean.getKey())) {
                    initMultiSettings(bean.getValue());
                } else if ("reward".equals(bean.getKey())) {
                    initRewardSettings(bean.getValue());
                }
            }
        }

    }

    private void submitSettlement(String value) {
        settlementValue = value;
        // The save runs on the RxJava io scheduler, and its result is delivered on the Android
        // main thread to GameCaiSettingNickNameCallback, which receives this activity and the JID.
        XmppManager.getInstance().saveGroupMember(getLoginJid(), gid, value).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new GameCaiSettingNickNameCallback(this, value));
    }

    private void initMultiSettings(String itemString) {
        JSONArray array;
        try {
            // Expects a JSON array of objects with singleKey and singleValue, each becoming one
            // multiplier row in order; rows are appended to the list, not replaced.
            array = JSON.parseArray(itemString);
            for (int i = 0; i < array.size(); i++) {
                ThunderManySettingBean bean = new ThunderManySettingBean();
                bean.setLeft(array.getJSONObject(i).getString("singleKey"));
                bean.setValue(array.getJSONObject(i).getString("singleValue"));
                multiSettings.add(bean);
            }
            multiAdapter = new ThunderManyAdapter(mContext, R.layout.item_game_cai_multi_setting_new, multiSettings);
            mGridViewMulti.setAdapter(multiAdapter);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logError("GameCaiSettingActivity 设置倍率出差：" + e.toString());
            multiSettings.clear();
            //默认倍率
            String[] multi = {"", "", ""};
            for (int i = 0; i < multi.length; i++) {
                ThunderManySettingBean bean = new ThunderManySettingBean();
                bean.setLeft(multi[i]);
                multiSettings.add(bean);
            }
            multiAdapter = new ThunderManyAdapter(mContext, R.layout.item_game_cai_multi_setting_new, multiSettings);
            mGridViewMulti.setAdapter(multiAdapter);
        }

    }


    private void initRewardSettings(String itemString) {
        JSONArray array;
        try {
            array = JSON.parseArray(itemString);
            for (int i = 0; i < array.size(); i++) {
                ThunderManySettingBean bean = new ThunderManySettingBean();
                bean.setLeft(array.getJSONObject(i).getString("singleKey"));
                bean.setValue(array.getJSONObject(i).getString("singleValue"));
                // Objects whose custom flag is true become editable rows in selfSettings. The
                // rest, including objects with no custom field (getBooleanValue gives false),
                // become fixed reward rows.
                if (array.getJSONObject(i).getBooleanValue("custom")) {
                    selfSettings.add(bean);
                } else {
                    rewardSettings.add(bean);
                }
            }
            // The adapters are built only after the whole array has been split, and then
            // refreshSelfAdapter shows the custom rows.
            rewardAdapter = new ThunderSixRowAdapter(mContext, R.layout.item_game_cai_setting, rewardSettings);
            mGridView.setAdapter(rewardAdapter);
            refreshSelfAdapter();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logError("GameCaiSettingActivity 奖励设置出差：" + e.toString());
            // On failure both lists are emptied, so partial rows are not mixed with the seven
            // default reward labels.
            rewardSettings.clear();
            selfSettings.clear();
            initDefaultRewards();
            refreshSelfAdapter();
        }
    }

    /**
     * 默认奖励
     */
    private void initDefaultRewards() {
        //默认
        String[] reward = {"1.11-9.99", "1.23-7.89", "9.87-3.21", "0.01-0.09", "98.76-43.21", "12.34-67.89", "AABB/ABAB"};
        // Only each default row's key is set. Reward values stay empty until the user fills them,
        // and submitSettings rejects an empty one.
        for (int i = 0; i < reward.length; i++) {
            ThunderManySettingBean bean = new ThunderManySettingBean();
            bean.setLeft(reward[i]);
            rewardSettings.add(bean);
        }
        rewardAdapter = new ThunderSixRowAdapter(mContext, R.layout.item_game_cai_setting, rewardSettings);
        mGridView.setAdapter(rewardAdapter);
    }

    /**
     * 刷新自定义
     */
    private void refreshSelfAdapter() {
        // The first call appends one empty bean as an extra row and attaches
        // GameCaiSettingAddItemListener to the new adapter. Later calls only push the current
        // selfSettings list to the existing adapter.
        if (selfAdapter == null) {
            selfSettings.add(new ThunderManySettingBean());
            selfAdapter = new ThunderManySettingAdapter(mContext, R.layout.item_game_cai_self_setting, selfSettings);
            mGridViewSelf.setAdapter(selfAdapter);
            selfAdapter.setActionListener(new GameCaiSettingAddItemListener(this));
        } else {
            selfAdapter.updateData(selfSettings);
        }

    }

    /**
     * 秒抢包
     */
    @OnClick(R.id.ll_grap)
    void onCliclAutoGrap() {
        // Grab-user candidates are all members except those with role "20" or "10", the logged-in
        // user and the settlement user.
        ArrayList<String> mRoommatesID = new ArrayList<>();
        if (null != members) {
            for (GroupMemberManageBean member : members) {
                if ("20".equals(member.getRole()) || "10".equals(member.getRole()) || getLoginJid().equals(member.getJid())
                        || (!TextUtils.isEmpty(settlementValue) && settlementValue.equals(member.getJid()))) {
                } else {
                    mRoommatesID.add(member.getJid());
                }

            }
            // Loops over a copy so grabUsers can shrink inside the loop without a
            // ConcurrentModificationException. Any grab user whose JID is not in members is
            // dropped; for example, {a, x} with only a in members leaves {a}.
            List<String> temp = new ArrayList<String>();
            temp.addAll(grabUsers);
            if (temp != null && temp.size() > 0) {
                for (String user : temp) {
                    boolean isExist = false;
                    for (GroupMemberManageBean membManageBean : members) {
                        if (!TextUtils.isEmpty(user) && user.equals(membManageBean.getJid())) {
                            isExist = true;
                            break;
                        }
                    }
                    if (!isExist) {
                        grabUsers.remove(user);
                    }
                }
            }
            // The picker opens with the pruned current selection and the candidate JIDs.
            SelectAutoGrapPackActivity.start(mContext, gid, grabUsers, mRoommatesID);
        } else {
            showToast("获取群成员失败");
        }

    }

    @Override
    public void onMessageReceive(EventCommon eventCommon) {
        //选择秒抢结果
        if (eventCommon.getType() == 179) {
            if (eventCommon.getStrList() != null && eventCommon.getStrList().size() == 6) {
                mTvGrap.setText("6");
                grabUsers.clear();
                for (String mid : eventCommon.getStrList()) {
                    grabUsers.add(mid);
                }
            } else {
                showToast("秒抢用户必须选择6位");
            }
        }
    }

    final void submitSettings() {
        try {
            JSONArray grabArray = new JSONArray();
            for (String user : grabUsers) {
                // Each grab user is passed through CommonUtils.encodeValue before it goes into the
                // JSON array.
                grabArray.add(CommonUtils.encodeValue(user));
            }
            //倍率
            JSONArray array = new JSONArray();
            // Exactly three multiplier rows are read from the adapter by index. An empty key stops
            // the submit with a toast, while an empty value is allowed.
            for (int i = 0; i < 3; i++) {//默认有三个
                String weightInternal = (String) multiAdapter.getLeftValues().get(i);
                String betSettlement = (String) multiAdapter.getRightValues().get(i);
                if (TextUtils.isEmpty(weightInternal)) {
                    showToast("倍率不能为空!");
                    return;
                }
                JSONObject object = new JSONObject();
                object.put("singleKey", weightInternal);
                object.put("singleValue", betSettlement);
                array.add(object);
            }

            //奖励
            JSONArray rewardArray = new JSONArray();
            // Each fixed reward pairs the row's key from rewardSettings with the value entered in
            // the adapter at the same index; an empty value aborts the submit.
            for (int i = 0; i < rewardSettings.size(); i++) {
                String reward = (String) rewardAdapter.getValues().get(i);
                if (TextUtils.isEmpty(reward)) {
                    showToast("奖励不能为空!");
                    return;
                }
                JSONObject rewardObject = new JSONObject();
                rewardObject.put("singleKey", rewardSettings.get(i).getLeft());
                rewardObject.put("singleValue", reward);
                rewardArray.add(rewardObject);
            }

            //收集自定义赔率
            if (selfSettings.size() > 1) {
                for (int i = 0; i < selfAdapter.getLeftValues().size(); i++) {
                    String key = (String) selfAdapter.getLeftValues().get(i);
                    String value = (String) selfAdapter.getRightValues().get(i);
                    if (TextUtils.isEmpty(key)) {
                        showToast("中奖数字不能为空!");
                        return;
                    }
                    if (TextUtils.isEmpty(value)) {
                        showToast("奖励金额不能为空!");
                        return;
                    }
                    JSONObject selfSettingObject = new JSONObject();
                    selfSettingObject.put("singleKey", key);
                    selfSettingObject.put("singleValue", value);
                    selfSettingObject.put("custom", true);
                    rewardArray.add(selfSettingObject);
                }
            }
            // The three arrays are sent as JSON strings together with roomId. Any exception thrown
            // above ends in a long toast showing its text.
            presenter.reportResult(roomId, grabArray.toJSONString(), array.toJSONString(), rewardArray.toJSONString());
        } catch (Exception e) {
            e.printStackTrace();
            showToastLong("出错：" + e.toString());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.group_setting_thunder_many_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void showEmpty() {
        // Treated as a successful save: the screen confirms with a toast and closes.
        showToast("保存成功");
        finish();
    }
}
