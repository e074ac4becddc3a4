/*
 * Screen for editing a room's thunder game settings, kept as a list of key/value beans. initData
 * reads the group, room, amount range and member list from the launch extras, builds the two odds
 * grids (5-packet and 6-packet), and asks the presenter to fetch the stored settings for the room.
 * showThunderItems receives those beans, adopts them as settingBeans and fills the views. Choices
 * made on other screens come back as EventCommon messages and are merged into settingBeans through
 * setSetting. saveSettings serialises the odds grids, checks that the required keys are present
 * and sends everything through updateThunderManySetting; showEmpty then closes the screen.
 */
package com.xp.im.ui.chat.game;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.xp.im.ui.chat.adapter.ThunderSixSettingAdapter;
import com.xp.im.ui.chat.presenter.ChatContract;
import com.xp.im.ui.chat.presenter.ChatPresenter;
import com.xp.im.ui.group.GroupMemberListActivity;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.LogUtils;
import com.xp.im.utils.widget.NoScrollGridView;
import com.xp.im.xmpp.XmppManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 连雷游戏设置
 */
public class GameThunderSerialSettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, ChatContract.ThunderListLoadView {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.tv_pay_for)
    TextView mTvPayFor;//赔钱用户

    @BindView(R.id.rl_thunder_range)
    RelativeLayout mRlThunderRange;
    @BindView(R.id.tv_start_num_thunder)
    TextView mTvStartNumThunder;
    @BindView(R.id.tv_from_thunder)
    TextView mTvFromThunder;
    @BindView(R.id.tv_end_num_thunder)
    TextView mTvEndNumThunder;
    @BindView(R.id.divider_1)
    View mDivider1;
    @BindView(R.id.divider_2)
    View mDivider2;

    @BindView(R.id.tv_out_death)
    TextView mTvOutDeath;//秒抢用户
    @BindView(R.id.tv_red_num)
    TextView mTvRedNum;//总包数

    @BindView(R.id.grid_pay_5)
    NoScrollGridView mGridPay5;

    @BindView(R.id.grid_pay_6)
    NoScrollGridView mGridPay6;

    @BindView(R.id.cb_thunder_range)
    CheckBox mCbThunderRange;

    @BindView(R.id.ll_out_death)
    LinearLayout mLlOutDeath;

    @BindView(R.id.ll_red_count)
    LinearLayout mLlRedCount;

    @BindView(R.id.ll_thunder_forbid)
    LinearLayout mLlThunderForbid;

    @BindView(R.id.tv_from)
    TextView mTvFrom;
    @BindView(R.id.tv_end_num)
    TextView mTvEndNum;
    @BindView(R.id.tv_start_num)
    TextView mTvStartNum;
    @BindView(R.id.ll_pay_for)
    LinearLayout mLlPayFor;

    @BindView(R.id.tv_thunder_forbid_num)
    TextView mTvThunderForbidNum;

    @BindView(R.id.divider_amount_range)
    View mDividerAmountRange;

    @BindView(R.id.rl_amount_range)
    RelativeLayout mRlAmountRange;
    @BindView(R.id.cb_amount_range)
    TextView mCbAmountRange;
    @BindView(R.id.ll_pay_5)
    LinearLayout mLlPay5;
    @BindView(R.id.ll_pay_6)
    LinearLayout mLlPay6;

    /**
     * Group and room identifiers from the launch extras; roomId is also stamped on every bean that
     * setSetting creates.
     */
    private String groupId;
    private String roomId;

    /**
     * Amount range as a "start-end" string; it is split for display and also written into
     * settingBeans as redPackAmount when settings load.
     */
    private String redPackAmount;

    private ArrayList<GroupMemberManageBean> groupMembers;
    /**
     * Full jid of the settlement user, or null until one is loaded or picked; the rush-user picker
     * leaves this member out of its candidates.
     */
    private String settlementUserId;//赔钱用户
    private ThunderSixSettingAdapter pay5Adapter;
    private ThunderSixSettingAdapter pay6Adapter;

    /**
     * Grid rows in a fixed interleaved order: even index i*2 is the single row for i+1 hits, odd
     * index i*2+1 is the serial row for i+2 hits; fillOdds and saveSettings both rely on this
     * layout.
     */
    private List<ThunderManySettingBean> pay5Settings = new ArrayList<>();
    private List<ThunderManySettingBean> pay6Settings = new ArrayList<>();

    /**
     * Bounds of the packet-count dialog; with 5 and 6 it offers exactly two choices.
     */
    private int minCount = 5;
    private int maxCount = 6;

    /**
     * Working copy of all settings as key/value beans; showThunderItems replaces it with the
     * fetched list, and setSetting updates or appends entries by key.
     */
    private List<ThunderManyBean> settingBeans = new ArrayList<>();
    private ChatPresenter settingPresenter;
    /**
     * 秒抢用户
     */
    private ArrayList<String> rushUserIds = new ArrayList<>();

    /**
     * The extra keys here (gid, roomId, amount, membersRole) must match the ones initData reads
     * back.
     */
    public static void start(Context context, String groupId, String roomId, String amount, ArrayList<GroupMemberManageBean> membersRole) {
        Intent intent = new Intent(context, GameThunderSerialSettingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("gid", groupId);
        bundle.putString("roomId", roomId);//房间ID
        bundle.putString("amount", amount);
        bundle.putSerializable("membersRole", membersRole);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_thunder_serial_setting);
        ButterKnife.bind(this);
        // setContentView and ButterKnife.bind must run first, since initData touches the bound
        // views.
        initData();
    }

    /**
     * getExtras() is assumed non-null, so the screen must be opened through start or with the same
     * extras.
     */
    private void initData() {
        // initToolbar also builds both odds grids, so the grids and adapters exist before
        // fetchInfo is requested and fillOdds can index into them.
        initToolbar();
        groupId = getIntent().getExtras().getString("gid");
        roomId = getIntent().getExtras().getString("roomId");
        redPackAmount = getIntent().getExtras().getString("amount");
        groupMembers = (ArrayList<GroupMemberManageBean>) getIntent().getExtras().getSerializable("membersRole");
        // The listener is attached before any setChecked call, so a later setChecked from loaded
        // settings also toggles the range views.
        mCbThunderRange.setOnCheckedChangeListener(this);

        try {
            LogUtils.logDebug("GameThunderSettingActivity 发包金额区间：" + redPackAmount);
            // "10-100" gives start "10" and end "100"; a value without a dash throws on index 1
            // and a null value throws on split, and both cases fall to the catch that blanks the
            // two fields.
            mTvStartNum.setText(redPackAmount.split("-")[0]);
            mTvEndNum.setText(redPackAmount.split("-")[1]);
        } catch (Exception e) {
            e.printStackTrace();
            mTvStartNum.setText("");
            mTvEndNum.setText("");
            LogUtils.logError("GameThunderSettingActivity 设置金额区间出错：" + e);
        }

        // The same object is passed as both the view and the context, so presenter callbacks land
        // in showThunderItems and showEmpty.
        settingPresenter = new ChatPresenter(this, this);
        settingPresenter.fetchInfo(roomId, this);
    }

    private void initToolbar() {
        mToolbar.setTitle("扫雷游戏");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.ic_arrow_back_left_white);
        mToolbar.setNavigationOnClickListener(new ThunderSettingBackListener(this));
        mToolbar.setOnMenuItemClickListener(new ThunderSettingMenuItemListener(this));

        initPay5Grid();
        initPay6Grid();
    }

    /**
     * For i from 0 to 4 it adds a single row and, except on the last pass, a serial row, giving 9
     * entries: single 1, serial 2, single 2, ..., serial 5, single 5.
     */
    private void initPay5Grid() {
        pay5Settings.clear();
        for (int i = 0; i < 5; i++) {
            try {
                pay5Settings.add(new ThunderManySettingBean("中" + (i + 1) + "雷"));
                if (i + 1 < 5) {
                    pay5Settings.add(new ThunderManySettingBean((i + 1 + 1) + "中" + (i + 1 + 1) + "雷"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.logError("GameThunderSerialSettingActivity initGrid 获取红包个数出错：" + e);
                break;
            }
        }

        // The first call creates and attaches the adapter; any later call only refreshes it with
        // the rebuilt list.
        if (pay5Adapter == null) {
            pay5Adapter = new ThunderSixSettingAdapter(mContext, R.layout.item_game_thunder_setting, pay5Settings);
            mGridPay5.setAdapter(pay5Adapter);
        } else {
            pay5Adapter.refreshData(pay5Settings);
        }
    }

    /**
     * Same layout as the 5-packet grid with six passes, giving 11 entries that end with single 6.
     */
    private void initPay6Grid() {
        pay6Settings.clear();
        for (int i = 0; i < 6; i++) {
            try {

                pay6Settings.add(new ThunderManySettingBean("中" + (i + 1) + "雷"));
                if (i + 1 < 6) {
                    pay6Settings.add(new ThunderManySettingBean((i + 1 + 1) + "中" + (i + 1 + 1) + "雷"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.logError("GameThunderSerialSettingActivity initGrid 获取红包个数出错：" + e);
                break;
            }
        }

        if (pay6Adapter == null) {
            pay6Adapter = new ThunderSixSettingAdapter(mContext, R.layout.item_game_thunder_setting, pay6Settings);
            mGridPay6.setAdapter(pay6Adapter);
        } else {
            pay6Adapter.refreshData(pay6Settings);
        }
    }

    @OnClick({R.id.ll_pay_for, R.id.rl_amount_range, R.id.ll_out_death, R.id.rl_thunder_range})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_pay_for://赔钱用户
                // Every member's jid is passed as a candidate; without the member list from the
                // extras, nothing is opened.
                if (groupMembers != null) {
                    ArrayList<String> memberIds = new ArrayList<>();
                    for (GroupMemberManageBean bean : groupMembers) {
                        memberIds.add(bean.getJid());
                    }
                    GroupMemberListActivity.start(mContext, groupId, "", memberIds, GroupMemberListActivity.thunderManySetPayForMemberType);
                } else {
                    showToast("获取群成员失败");
                }
                break;
            case R.id.rl_amount_range://发包金额区间
                // The current text of both amount fields is passed as the starting range; the type
                // string tells the range screen which range is being edited.
                GameAmountRangeActivity.startWithType(mContext, mTvStartNum.getText().toString(), mTvEndNum.getText().toString(), "type_send_pack");
                break;
            case R.id.ll_out_death://秒抢用户
                ArrayList<String> selectedIds = new ArrayList<>();
                if (groupMembers != null) {
                    for (GroupMemberManageBean bean : groupMembers) {
                        // Candidates exclude members with role "20" or "10", the logged-in user,
                        // and the current settlement user when one is set.
                        if (!"20".equals(bean.getRole())
                                && !"10".equals(bean.getRole())
                                && !getLoginJid().equals(bean.getJid())
                                && !(!TextUtils.isEmpty(settlementUserId) && settlementUserId.equals(bean.getJid()))) {
                            selectedIds.add(bean.getJid());
                        }
                    }
                    // The current rush selection goes along with the candidates so that it can be
                    // shown as already chosen.
                    SelectAutoGrapPackActivity.start(mContext, groupId, rushUserIds, selectedIds);
                } else {
                    showToast("获取群成员失败");
                }
                break;
            case R.id.rl_thunder_range://禁雷区间
                GameAmountRangeActivity.startWithType(mContext, mTvStartNumThunder.getText().toString(), mTvEndNumThunder.getText().toString(), "type_forbid_thunder");
                break;
            default:
                LogUtils.logError("GameThunderSerialSettingActivity onClick 出错：" + view.getId());
                break;
        }
    }

    @Override
    public void onMessageReceive(EventCommon e) {
        // Type 176 carries a new amount range in msg and msg2; both must be non-empty, and the
        // setting is stored as "start-end".
        if (e.getType() == 176) {//金额区间
            if (!TextUtils.isEmpty(e.getMsg()) && !TextUtils.isEmpty(e.getMsg2())) {
                mTvStartNum.setText(e.getMsg());
                mTvEndNum.setText(e.getMsg2());
                setSetting("redPackAmount", e.getMsg() + "-" + e.getMsg2());
            } else {
                showToast("数值不能为空!");
            }
        } else if (e.getType() == 177) {//禁雷区间
            if (!TextUtils.isEmpty(e.getMsg()) && !TextUtils.isEmpty(e.getMsg2())) {
                mTvStartNumThunder.setText(e.getMsg());
                mTvEndNumThunder.setText(e.getMsg2());
                setSetting("section", e.getMsg() + "-" + e.getMsg2());
            } else {
                showToast("数值不能为空!");
            }
        } else if (e.getType() == 178) {//结算
            setSetting("settlementNumber", CommonUtils.jidToUserName(e.getMsg()));
            mTvPayFor.setText(e.getMsg2());
            settlementUserId = e.getMsg();
        } else if (e.getType() == 179) {//选择用户
            // Exactly six users are required; any other count or a null list leaves the previous
            // selection untouched.
            if (e.getStrList() == null || e.getStrList().size() != 6) {
                showToast("秒抢用户必须选择6位");
                return;
            }

            mTvOutDeath.setText("6");

            // rushUserIds keeps full jids for the picker, while the stored rush setting is a JSON
            // array of user names.
            rushUserIds.clear();
            JSONArray jsonArray = new JSONArray();
            for (String userId : e.getStrList()) {
                rushUserIds.add(userId);
                jsonArray.add(CommonUtils.jidToUserName(userId));
            }
            setSetting("rush", jsonArray.toJSONString());
        }
    }

    @Override
    public void showThunderItems(List<ThunderManyBean> beans) {
        // The fetched list becomes the working list itself, so later setSetting calls change these
        // same bean objects.
        settingBeans = beans;

        // The amount range from the extras is written over any stored redPackAmount before the
        // loop runs.
        setSetting("redPackAmount", redPackAmount);

        for (ThunderManyBean bean : settingBeans) {
            if ("settlementNumber".equals(bean.getKey())) {//结算账号
                // The stored value is a user name; appending @ and the IM host rebuilds the jid
                // that settlementUserId and the member list use.
                submitSettlementNumber(bean.getValue() + "@" + AppConstants.IM_HOST);
            } else if ("rush".equals(bean.getKey())) {//秒抢用户
                try {
                    JSONArray jsonArray = JSON.parseArray(bean.getValue());
                    if (jsonArray != null) {
                        mTvOutDeath.setText(jsonArray.size() + "");
                        rushUserIds.clear();
                        for (int i = 0; i < jsonArray.size(); i++) {
                            // Each stored user name becomes a jid, the inverse of the
                            // jidToUserName step in onMessageReceive.
                            rushUserIds.add(jsonArray.get(i) + "@" + AppConstants.IM_HOST);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.logError("GameThunderSerialSettingActivity getSettingDone 获取秒抢用户列表出错：" + e);
                }
            } else if ("odds".equals(bean.getKey())) {
                fillOdds(bean.getValue());
            } else if ("section".equals(bean.getKey())) {
                try {
                    // Any stored section turns the range option on, which shows the range views
                    // through onCheckedChanged; a value that fails to split turns it off and
                    // blanks both fields.
                    mCbThunderRange.setChecked(true);
                    mTvStartNumThunder.setText(bean.getValue().split("-")[0]);
                    mTvEndNumThunder.setText(bean.getValue().split("-")[1]);
                } catch (Exception e) {
                    e.printStackTrace();
                    mCbThunderRange.setChecked(false);
                    mTvStartNumThunder.setText("");
                    mTvEndNumThunder.setText("");
                    LogUtils.logError("GameThunderSerialSettingActivity 设置金额区间出错：" + e);
                }
            } else if ("mineban".equals(bean.getKey())) {//禁雷数字
                // The stored forbidden digits are shown after formatting by
                // CommonUtils.formatForbidNumber.
                mTvThunderForbidNum.setText(CommonUtils.formatForbidNumber(bean.getValue()));
            }
        }
    }

    /**
     * 提交结算人
     */
    private void submitSettlementNumber(final String userId) {
        // settlementUserId is set before the request, so it holds the jid whatever the call's
        // outcome; the subscriber receives the result on the main thread.
        this.settlementUserId = userId;
        XmppManager.getInstance().saveGroupMember(getLoginJid(), groupId, userId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ThunderSettingPayerSubscriber(this, userId));
    }

    /**
     * Expects an object such as {"5":[...],"6":[...]}, where entry i fills grid row i*2 from
     * singleValue and row i*2+1 from serialValue; for example entry 2 fills single 3 and serial 4.
     * The last entry of an array sets only its single row.
     */
    private void fillOdds(String odds) {
        if (!TextUtils.isEmpty(odds)) {
            try {
                JSONObject jsonObject = JSON.parseObject(odds);
                if (jsonObject.containsKey("5")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("5");
                    if (jsonArray != null) {
                        for (int i = 0; i < jsonArray.size(); i++) {
                            pay5Settings.get(i * 2).setValue(jsonArray.getJSONObject(i).getString("singleValue"));
                            if (i + 1 < jsonArray.size()) {
                                pay5Settings.get(i * 2 + 1).setValue(jsonArray.getJSONObject(i).getString("serialValue"));
                            }
                        }
                    }
                    // The grid is refreshed only when its key is present; any parse or index error
                    // is caught and logged, and rows that were already set keep their values.
                    pay5Adapter.refreshData(pay5Settings);
                }

                if (jsonObject.containsKey("6")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("6");
                    if (jsonArray != null) {
                        for (int i = 0; i < jsonArray.size(); i++) {
                            pay6Settings.get(i * 2).setValue(jsonArray.getJSONObject(i).getString("singleValue"));
                            if (i + 1 < jsonArray.size()) {
                                pay6Settings.get(i * 2 + 1).setValue(jsonArray.getJSONObject(i).getString("serialValue"));
                            }
                        }
                    }
                    pay6Adapter.refreshData(pay6Settings);
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.logError("GameThunderSerialSettingActivity 设置中雷赔率出错：" + e);
            }
        }
    }

    /**
     * Package-private so that the toolbar menu listener can trigger the save.
     */
    final void saveSettings() {
        String thunderCount = mTvThunderForbidNum.getText().toString().trim();
        // The forbidden digits are written before the odds checks, so they stay in settingBeans
        // even if a check below returns early.
        setSetting("mineban", thunderCount);

        JSONObject jsonObject;

        try {
            JSONArray jsonArray = new JSONArray();
            // Builds five objects; for example i = 0 gives singleKey 中1雷 with value 0 and
            // serialKey 2中2 with value 1, while i = 4 has only a single key with value 8. Any
            // empty value stops the save with a toast.
            for (int i = 0; i < 5; i++) {
                if (TextUtils.isEmpty(pay5Adapter.getValues().get(i * 2))) {
                    showToast("赔率不能为空");
                    return;
                }
                jsonObject = new JSONObject();
                jsonObject.put("singleKey", "中" + (i + 1) + "雷");
                jsonObject.put("singleValue", pay5Adapter.getValues().get(i * 2));
                if (i + 1 < 5) {
                    if (TextUtils.isEmpty(pay5Adapter.getValues().get(i * 2 + 1))) {
                        showToast("赔率不能为空");
                        return;
                    }
                    jsonObject.put("serialKey", (i + 1 + 1) + "中" + (i + 1 + 1));
                    jsonObject.put("serialValue", pay5Adapter.getValues().get(i * 2 + 1));
                }
                jsonArray.add(jsonObject);

            }

            JSONArray jsonArray1 = new JSONArray();
            // The same scheme for six packets uses adapter values 0 to 10, and the last object
            // again carries only a single key.
            for (int i = 0; i < 6; i++) {
                if (TextUtils.isEmpty(pay6Adapter.getValues().get(i * 2))) {
                    showToast("赔率不能为空");
                    return;
                }
                jsonObject = new JSONObject();
                jsonObject.put("singleKey", "中" + (i + 1) + "雷");
                jsonObject.put("singleValue", pay6Adapter.getValues().get(i * 2));
                if (i + 1 < 6) {
                    if (TextUtils.isEmpty(pay6Adapter.getValues().get(i * 2 + 1))) {
                        showToast("赔率不能为空");
                        return;
                    }
                    jsonObject.put("serialKey", (i + 1 + 1) + "中" + (i + 1 + 1));
                    jsonObject.put("serialValue", pay6Adapter.getValues().get(i * 2 + 1));
                }
                jsonArray1.add(jsonObject);

            }

            jsonObject = new JSONObject();
            jsonObject.put("5", jsonArray);
            jsonObject.put("6", jsonArray1);
            // The stored odds take the form {"5":[five objects],"6":[six objects]}, the shape
            // fillOdds reads.
            setSetting("odds", jsonObject.toJSONString());
            LogUtils.logDebug("GameThunderSerialSettingActivity 赔率：" + jsonObject.toJSONString());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logError("GameThunderSerialSettingActivity onClickDone 设置赔率出错：" + e);
            showToastLong("设置赔率出错：" + e);
            return;
        }

        String settlementUser = "";
        String secondSelectedUser = "";
        String odds = "";
        String section = "";
        String redPackAmount = "";

        // Values are read back from settingBeans, so they include the odds and forbidden digits
        // just set plus whatever loading and the event handlers stored.
        for (ThunderManyBean bean : settingBeans) {
            if ("settlementNumber".equals(bean.getKey())) {
                settlementUser = bean.getValue();
            } else if ("rush".equals(bean.getKey())) {
                secondSelectedUser = bean.getValue();
            } else if ("odds".equals(bean.getKey())) {
                odds = bean.getValue();
            } else if ("section".equals(bean.getKey())) {
                section = bean.getValue();
            } else if ("redPackAmount".equals(bean.getKey())) {
                redPackAmount = bean.getValue();
            }
        }
        if (TextUtils.isEmpty(settlementUser)) {
            showToast("赔钱用户不能为空");
        } else if (TextUtils.isEmpty(secondSelectedUser)) {
            // Only emptiness is checked here; the six-user count is enforced when the selection
            // arrives as event 179.
            showToast("秒抢用户必须选择6位");
        } else if (TextUtils.isEmpty(odds)) {
            showToast("中雷赔率不能为空");
        } else if (TextUtils.isEmpty(redPackAmount)) {
            showToast("发包金额区间不能为空");
        } else if (!mCbThunderRange.isChecked()) {
            thunderCount = "";
            section = "";
            settingPresenter.updateThunderManySetting(groupId, roomId, thunderCount, settlementUser, secondSelectedUser, odds, section, redPackAmount);
        } else if (TextUtils.isEmpty(section)) {
            showToast("禁雷区间不能为空");
        } else if (TextUtils.isEmpty(thunderCount)) {
            showToast("禁雷数字不能为空");
        } else {
            settingPresenter.updateThunderManySetting(groupId, roomId, thunderCount, settlementUser, secondSelectedUser, odds, section, redPackAmount);
        }
    }

    /**
     * Updates the first bean whose key matches, or appends a new bean stamped with roomId when no
     * bean has that key.
     */
    private void setSetting(String key, String value) {
        boolean isExist = false;
        for (ThunderManyBean bean1 : settingBeans) {
            if (key.equals(bean1.getKey())) {
                isExist = true;
                bean1.setValue(value);
                break;
            }
        }
        if (!isExist) {
            ThunderManyBean bean = new ThunderManyBean();
            bean.setRoomId(roomId);
            bean.setKey(key);
            bean.setValue(value);
            settingBeans.add(bean);
        }
    }

    @Override
    public void showEmpty() {
        showToast("保存成功");
        finish();
    }

    @OnClick(R.id.ll_red_count)
    void onClickSelectCount() {
        // Builds the choices from minCount to maxCount inclusive, here {"5","6"}; the dialog
        // listener receives the array to map the tapped index back to its text.
        String[] data = new String[maxCount - minCount + 1];
        for (int i = 0; i < data.length; i++) {
            data[i] = String.valueOf(minCount + i);
        }
        new AlertDialog.Builder(mContext)
                .setItems(data, new ThunderSettingRedNumDialogListener(this, data))
                .create()
                .show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.group_setting_thunder_many_menu, menu);
        // Menu item taps are handled by the listener set on the toolbar in initToolbar.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The two dividers, the range row and the forbidden-digit row are shown or hidden together
        // with the check state.
        mDivider1.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        mDivider2.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        mRlThunderRange.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        mLlThunderForbid.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
}
