/*
 * Edits a group's minesweeper red-packet game settings: room parameters (refund rule for the
 * exempt player, amount range, multiplier, packet count) and three grids of odds, fixed rewards
 * and custom rewards. On creation it reads the intent extras and asks ChatPresenter for room data.
 * The view callbacks showGroupDetail and showThunderItems then fill the fields and build the grid
 * adapters. Dialogs, a member picker and events handled in onMessageReceive change those values,
 * and refreshSummary folds them back into the fields that get submitted. submitSettings validates
 * every grid and sends two requests, and showEmpty counts their completions before closing the
 * page.
 */
package com.xp.im.ui.chat.game;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.model.bean.GroupDetailBean;
import com.xp.im.model.bean.GroupMemberManageBean;
import com.xp.im.model.bean.ThunderManyBean;
import com.xp.im.model.bean.ThunderManySettingBean;
import com.xp.im.model.event.EventCommon;
import com.xp.im.ui.chat.adapter.ThunderManyEditAdapter;
import com.xp.im.ui.chat.adapter.ThunderPairAdapter;
import com.xp.im.ui.chat.adapter.ThunderSixRowSimpleAdapter;
import com.xp.im.ui.chat.presenter.ChatContract;
import com.xp.im.ui.chat.presenter.ChatPresenter;
import com.xp.im.ui.group.GroupMemberListActivity;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.LogUtils;
import com.xp.im.utils.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 湖南扫雷游戏设置
 */
public class GameHuNanSettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, ChatContract.GroupDetailView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.grid_view)
    NoScrollGridView mGridView;
    @BindView(R.id.grid_view_multi)
    NoScrollGridView mGridViewMulti;
    @BindView(R.id.grid_view_self)
    NoScrollGridView mGridViewSelf;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    //免死玩家
    @BindView(R.id.tv_out_death)
    TextView mTvOutDeath;
    @BindView(R.id.ll_out_death)
    LinearLayout mLlOutDeath;
    //返还设置
    @BindView(R.id.tv_back_money)
    TextView mTvBackMoney;
    @BindView(R.id.ll_back)
    LinearLayout mLlBack;
    //金额区间
    @BindView(R.id.cb_amount_range)
    CheckBox mCbAmountRange;
    //边线
    @BindView(R.id.divider_amount_range)
    View mDividerAmountRange;
    @BindView(R.id.tv_from)
    TextView mTvFrom;
    @BindView(R.id.tv_start_num)
    TextView mTvStartNum;
    @BindView(R.id.tv_end_num)
    TextView mTvEndNum;
    @BindView(R.id.rl_amount_range)
    RelativeLayout mRlAmountRange;
    //倍数
    @BindView(R.id.tv_multiple_num)
    TextView mTvMultipleNum;
    @BindView(R.id.ll_game_multiple)
    LinearLayout mLlGameMultiple;
    //包数
    @BindView(R.id.tv_pack_count)
    TextView mTvPackCount;
    @BindView(R.id.ll_pack_count)
    LinearLayout mLlPackCount;

    /**
     * groupId goes to submitSix and the member picker, while roomId goes to fetchInfo and
     * finishTask, so the two must not be swapped.
     */
    private String groupId;
    private String roomId;
    /**
     * 群所有成员
     */
    private ArrayList<GroupMemberManageBean> details;
    /**
     * Multiple and redPackTotal hold the values that are submitted, and the text views only mirror
     * them through refreshSummary.
     */
    private String roomName;
    /**
     * 免死玩家
     */
    private String outDeathName, outDeathAccount;
    //返还
    String pardonBack;
    //金额区间
    private String redPackAmount;
    //倍数
    String multiple;
    //包数
    String redPackTotal;
    /**
     * 保存完成计数
     */
    private int saveCount;
    /**
     * 赔率
     */
    private List<ThunderManySettingBean> oddsList = new ArrayList<>();
    /**
     * rewardList holds the non-custom reward rows in server order, labelled by getLeft. customList
     * holds rows flagged custom, plus the one empty bean that refreshCustomSettings appends on its
     * first run.
     */
    private List<ThunderManySettingBean> rewardList = new ArrayList<>();
    List<ThunderManySettingBean> customList = new ArrayList<>();

    /**
     * submitSettings dereferences both adapters, so they must have been built by setOddsList and
     * setRewardList before a save. Otherwise the exception lands in submitSettings' catch and is
     * shown as a toast.
     */
    private ThunderPairAdapter multiAdapter;
    private ThunderSixRowSimpleAdapter rewardAdapter;

    Handler handler = new Handler();
    private ChatPresenter presenter = null;
    /**
     * Each entry is passed through CommonUtils.formatJid and sent as the first array argument of
     * finishTask.
     */
    private ArrayList<String> selectedJids = new ArrayList<>();

    /**
     * 跳转
     */
    public static void start(Context context, String groupId, String roomId, ArrayList<GroupMemberManageBean> details,
                             String outDeathName, String outDeathAccount) {
        // The bundle keys written here are the exact keys initViews and chooseOutDeathMember read
        // back, so renaming one side breaks the other. The member list must be a Serializable
        // ArrayList.
        Intent intent = new Intent(context, GameHuNanSettingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("gid", groupId);
        bundle.putString("roomId", roomId);
        bundle.putSerializable("membersRole", details);
        bundle.putString("outDeathName", outDeathName);
        bundle.putString("outDeathAccount", outDeathAccount);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_hunan_setting);
        // Binding has to follow setContentView, because the views are looked up in the layout that
        // was just inflated.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        mToolbar.setTitle("扫雷游戏");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.ic_arrow_back_left_white);
        mToolbar.setNavigationOnClickListener(new GameHuNanSettingBackClickListener(this));
        mToolbar.setOnMenuItemClickListener(new GameHuNanSettingMenuListener(this));

        // getExtras() is dereferenced without a null check, so the activity must be launched
        // through start, which always attaches a bundle.
        groupId = getIntent().getExtras().getString("gid");
        roomId = getIntent().getExtras().getString("roomId");
        details = (ArrayList<GroupMemberManageBean>) getIntent().getExtras().getSerializable("membersRole");
        outDeathName = getIntent().getExtras().getString("outDeathName");
        outDeathAccount = getIntent().getExtras().getString("outDeathAccount");

        mTvOutDeath.setText(CommonUtils.safeText(outDeathName));

        presenter = new ChatPresenter(this, this);
        // Room data arrives later through showGroupDetail and showThunderItems, so every field and
        // adapter filled there stays null until then.
        presenter.fetchInfo(roomId, this);
        presenter.cancelRequest(groupId, getLoginJid());

        // Starting from empty lists matters because setOddsList and setRewardList append rows
        // instead of replacing them.
        oddsList.clear();
        rewardList.clear();
        customList.clear();

        saveCount = 0;
    }

    @Override
    public void showGroupDetail(GroupDetailBean beans) {
        if (beans != null) {
            //返还
            pardonBack = beans.getRoom().getPardonBack();
            // "1" shows full refund and "0.5" shows half. Any other value, null included, shows no
            // refund, but pardonBack keeps the raw string for submitSettings.
            if ("1".equals(pardonBack)) {
                mTvBackMoney.setText("全部返还");
            } else if ("0.5".equals(pardonBack)) {
                mTvBackMoney.setText("返还一半");
            } else {
                mTvBackMoney.setText("不返还");
            }
            //金额区间
            redPackAmount = beans.getRoom().getRedPackAmount();
            //倍数
            multiple = beans.getRoom().getMultiple();
            // 包数
            redPackTotal = beans.getRoom().getRedPackTotle();

            // The listener is attached before setChecked, so a state change also toggles the range
            // row's visibility.
            try {
                mCbAmountRange.setOnCheckedChangeListener(this);
                mCbAmountRange.setChecked(true);

                // For "5-20" this shows start "5" and end "20". A null value, or one without "-",
                // throws here, which unchecks the box and hides the range row.
                mTvStartNum.setText(redPackAmount.split("-")[0]);
                mTvEndNum.setText(redPackAmount.split("-")[1]);
            } catch (Exception e) {
                e.printStackTrace();
                mCbAmountRange.setChecked(false);
                LogUtils.logError("GameThunderSettingActivity 设置金额区间出错：" + e);
            }

            mTvMultipleNum.setText(CommonUtils.safeText(multiple));
            mTvPackCount.setText(CommonUtils.safeText(redPackTotal));
        }
    }

    @Override
    public void showThunderItems(List<ThunderManyBean> beans) {
        // Only the keys "odds" and "reward" are used. If a non-empty list lacks one of them, that
        // grid is never built.
        if (beans != null && beans.size() > 0) {
            for (ThunderManyBean bean : beans) {
                if ("odds".equals(bean.getKey())) {
                    //赔率
                    setOddsList(bean.getValue());
                } else if ("reward".equals(bean.getKey())) {
                    //奖励
                    setRewardList(bean.getValue());
                }
            }
        } else {
            //赔率
            setOddsList("");
            // An empty string cannot yield the rows each setter expects, so both grids end up with
            // their default rows.
            setRewardList("");
        }
    }

    @OnClick({R.id.ll_back, R.id.rl_amount_range, R.id.ll_game_multiple, R.id.ll_pack_count, R.id.ll_out_death})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_out_death:
                //免死用户
                chooseOutDeathMember();
                break;
            case R.id.ll_back:
                showPardonBackDialog();
                break;
            case R.id.rl_amount_range:
                // The current start and end texts are passed along. The handler for event type 155
                // in onMessageReceive accepts a new pair.
                GameAmountRangeActivity.start(mContext, mTvStartNum.getText().toString(), mTvEndNum.getText().toString());
                break;
            case R.id.ll_game_multiple://倍数
                showMultipleDialog();
                break;
            case R.id.ll_pack_count://包数
                showPackCountDialog();
                break;
            default:
                LogUtils.logError("GameThunderSettingActivity onClick 出错：" + v.getId());
                break;
        }
    }

    private void chooseOutDeathMember() {
        ArrayList<String> list = new ArrayList<>();
        // The member list is read again from the intent extras rather than from the field set in
        // initViews. It is null when the "membersRole" extra is absent.
        ArrayList<GroupMemberManageBean> details = (ArrayList<GroupMemberManageBean>) getIntent().getExtras().getSerializable("membersRole");
        if (details != null) {
            ArrayList<GroupMemberManageBean> members = (ArrayList<GroupMemberManageBean>) details;
            for (GroupMemberManageBean member : members) {
                // Members with role "20" or "10" and the logged-in user are left out. Only the
                // remaining jids are offered to the picker.
                if (("20".equals(member.getRole())) || ("10".equals(member.getRole())) || (getLoginJid().equals(member.getJid()))) {
                    continue;
                }
                list.add(member.getJid());
            }
            //选择群成员
            GroupMemberListActivity.start(this, groupId, "", list, "type_group_thunder_set_out_death");
        } else {
            // The picker only opens when the extra is present, so a missing list ends with this
            // toast.
            showToast("获取群成员失败");
        }
    }

    private void showPardonBackDialog() {
        final String[] items = {"全部返还", "返还一半", "不返还"};
        AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.CustomDialog_show_divider)
                .setTitle("免死用户踩雷返还设置")
                .setItems(items, new GameHuNanSettingBackMoneyDialogListener(this, items))
                .create();
        dialog.show();

        try {
            // The platform title divider is looked up by resource name. If it does not exist, the
            // lookup throws inside the try, and the only result is a log entry.
            int dividerId = dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
            View divider = dialog.findViewById(dividerId);
            divider.setBackgroundColor(Color.parseColor("#999999"));
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logError("GameThunderSettingActivity showBackTips 设置标题横线颜色出错：" + e);
        }

    }

    @Override
    public void onMessageReceive(EventCommon message) {
        super.onMessageReceive(message);
        // Type 155 needs both values non-empty, otherwise the range stays unchanged. For "5" and
        // "20", refreshSummary rebuilds redPackAmount as "5-20".
        if (message.getType() == 155) {
            //金额区间
            if (!TextUtils.isEmpty(message.getMsg()) && !TextUtils.isEmpty(message.getMsg2())) {
                mTvStartNum.setText(message.getMsg());
                mTvEndNum.setText(message.getMsg2());

                refreshSummary();
            } else showToast("数值不能为空!");
        } else if (message.getType() == 160) {
            // Only the account is stored for submission. outDeathName keeps its launch value,
            // while the label shows the new name from getMsg2.
            outDeathAccount = message.getMsg();
            mTvOutDeath.setText(message.getMsg2());

            refreshSummary();
        }
    }

    /**
     * 设置倍数
     */
    final void showMultipleDialog() {
        // The editor is prefilled with the current multiple. A null multiple leaves it empty.
        final EditText et = new EditText(this);
        et.setText(multiple);
        et.setMaxLines(1);
        et.addTextChangedListener(new MultiplierTextWatcher(this, et));
        android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(this)
                .setView(et, 50, 30, 10, 50)
                .setTitle("输入游戏倍数（1.0-3.0）")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, new MultiplierConfirmListener(this, et))
                .create();
        dialog.show();
        // The buttons exist only once show() has run, so the colour is set after show. The
        // android.app constant is used because it equals the support dialog's BUTTON_NEGATIVE
        // value.
        Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        negativeButton.setTextColor(Color.parseColor("#666666"));
        showSoftKeyboard(et);
    }

    /**
     * 设置包数
     */
    final void showPackCountDialog() {
        final EditText et = new EditText(this);
        et.setText(redPackTotal);
        // TYPE_CLASS_NUMBER restricts the keyboard to digits, in line with the whole-number count
        // named in the title.
        et.setInputType(InputType.TYPE_CLASS_NUMBER);
        et.setMaxLines(1);
        et.addTextChangedListener(new RedPacketCountTextWatcher(this, et));
        android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(this)
                .setView(et, 50, 30, 10, 50)
                .setTitle("输入红包个数（5-10）")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, new RedPacketCountConfirmListener(this, et))
                .create();
        dialog.show();
        Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        negativeButton.setTextColor(Color.parseColor("#666666"));
        showSoftKeyboard(et);
    }

    /**
     * redPackAmount is the value submitSettings sends. A range typed into the two text views
     * reaches it only after this runs, e.g. " 5 " and "20 " become "5-20".
     */
    final void refreshSummary() {
        mTvMultipleNum.setText(multiple);
        mTvPackCount.setText(redPackTotal);
        redPackAmount = mTvStartNum.getText().toString().trim() + "-" + mTvEndNum.getText().toString().trim();
    }

    //多雷-倍率
    private void setOddsList(String string) {
        // Exactly five rows are always built, titled for three to seven mines. Any JSON object
        // after the fifth is ignored.
        String[] titles = {"三雷奖励", "四雷奖励", "五雷奖励", "六雷奖励", "七雷奖励"};
        try {
            JSONArray jsonArray = JSON.parseArray(string);
            for (int i = 0; i < 5; i++) {
                ThunderManySettingBean bean = new ThunderManySettingBean();
                bean.setLeft(titles[i]);
                // Fewer than five objects, or unparsable text, throws here and lands in the catch
                // below.
                bean.setValue(jsonArray.getJSONObject(i).getString("singleValue"));
                oddsList.add(bean);
            }

            multiAdapter = new ThunderPairAdapter(mContext, R.layout.item_game_hunan_multi_setting_new, oddsList);
            mGridViewMulti.setAdapter(multiAdapter);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logError("GameHuNanSettingActivity 设置倍率出错：" + e.toString());

            // Rows already added before the failure are discarded, so the grid never mixes server
            // values with blank rows.
            oddsList.clear();
            for (int i = 0; i < titles.length; i++) {
                ThunderManySettingBean bean = new ThunderManySettingBean();
                bean.setLeft(titles[i]);
                oddsList.add(bean);
            }

            multiAdapter = new ThunderPairAdapter(mContext, R.layout.item_game_hunan_multi_setting_new, oddsList);
            mGridViewMulti.setAdapter(multiAdapter);
        }
    }

    //湖南-奖励
    private void setRewardList(String string) {
        try {
            JSONArray jsonArray = JSON.parseArray(string);
            // Objects flagged custom go to customList, and all others go to rewardList in server
            // order, keeping the server's singleKey as their label.
            for (int i = 0; i < jsonArray.size(); i++) {
                ThunderManySettingBean bean = new ThunderManySettingBean();
                bean.setLeft(jsonArray.getJSONObject(i).getString("singleKey"));
                bean.setValue(jsonArray.getJSONObject(i).getString("singleValue"));
                if (jsonArray.getJSONObject(i).getBooleanValue("custom")) {
                    customList.add(bean);
                } else rewardList.add(bean);
            }

            String[] eleRewards = {"1.11-9.99", "11.11-55.55", "66.66-88.88",
                    "1.23-7.89", "12.34-45.67", "56.78-67.89",
                    "9.87-3.21", "76.54-43.21", "98.76-87.65"};
            //补全默认设置
            if (rewardList.size() < eleRewards.length) {
                // Padding starts at the current size, so server rows keep their labels. With four
                // server rows, indices 4 to 8 get the default labels from "12.34-45.67" onward,
                // each with an empty value.
                for (int i = rewardList.size(); i < eleRewards.length; i++) {
                    ThunderManySettingBean bean = new ThunderManySettingBean();
                    bean.setLeft(eleRewards[i]);
                    rewardList.add(bean);
                }
            }

            //默认奖励设置
            rewardAdapter = new ThunderSixRowSimpleAdapter(mContext, R.layout.item_game_hunan_setting, rewardList);
            mGridView.setAdapter(rewardAdapter);

            //自定义
            refreshCustomSettings();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logError("GameHuNanSettingActivity 奖励设置出错：" + e.toString());

            // After a failure both lists are emptied, so the grid falls back to the full nine
            // default labels with no values.
            rewardList.clear();
            customList.clear();
            fillDefaultRewards();
            refreshCustomSettings();
        }
    }

    private void fillDefaultRewards() {
        String[] eleRewards = {"1.11-9.99", "11.11-55.55", "66.66-88.88",
                "1.23-7.89", "12.34-45.67", "56.78-67.89",
                "9.87-3.21", "76.54-43.21", "98.76-87.65"};
        // All nine labels are added with no values, so submitSettings rejects the grid until each
        // value is filled in.
        for (int i = 0; i < eleRewards.length; i++) {
            ThunderManySettingBean bean = new ThunderManySettingBean();
            bean.setLeft(eleRewards[i]);
            rewardList.add(bean);
        }

        //默认奖励设置
        rewardAdapter = new ThunderSixRowSimpleAdapter(mContext, R.layout.item_game_hunan_setting, rewardList);
        mGridView.setAdapter(rewardAdapter);
    }

    ThunderManyEditAdapter selfAdapter;

    private void refreshCustomSettings() {
        // Only the first call appends the empty bean and creates the adapter. Later calls pass
        // customList to updateData without appending another one.
        if (selfAdapter == null) {
            customList.add(new ThunderManySettingBean());
            //自定义奖励设置
            selfAdapter = new ThunderManyEditAdapter(mContext, R.layout.item_game_hunan_self_setting, customList);
            mGridViewSelf.setAdapter(selfAdapter);

            //自定义
            selfAdapter.setActionListener(new ThunderItemListener(this));
        } else {
            selfAdapter.updateData(customList);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The divider and the range row always share the checkbox state.
        mDividerAmountRange.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        mRlAmountRange.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * 保存设置
     */
    final void submitSettings() {
        try {
            JSONArray jsonArray = new JSONArray();
            for (String jid : selectedJids) {
                jsonArray.add(CommonUtils.formatJid(jid));
            }
            //赔率
            JSONArray j1 = new JSONArray();
            // Odds rows are sent with singleKey 3 to 7, matching the titles in setOddsList, e.g.
            // the third row (index 2) is sent as 5. This relies on the adapter holding at least
            // five rows.
            for (int i = 0; i < 5; i++) {
                String left = multiAdapter.getLeftValues().get(i);
                String value = multiAdapter.getRightValues().get(i);

                // Any empty value returns before either request is sent, so nothing is saved
                // partially.
                if (TextUtils.isEmpty(value)) {
                    showToast("多雷奖励不能为空!");
                    return;
                } else {
                    JSONObject o = new JSONObject();
                    o.put("singleKey", i + 3);
                    o.put("singleValue", value);
                    j1.add(o);
                }
            }
            //奖励
            JSONArray j2 = new JSONArray();
            for (int i = 0; i < rewardList.size(); i++) {
                // Reward values are read by position, so rewardAdapter's value list must line up
                // index for index with rewardList, whose labels become the keys.
                String value = rewardAdapter.getValues().get(i);

                if (TextUtils.isEmpty(value)) {
                    showToast("奖励不能为空!");
                    return;
                } else {
                    JSONObject o = new JSONObject();
                    o.put("singleKey", rewardList.get(i).getLeft());
                    o.put("singleValue", value);
                    j2.add(o);
                }
            }
            // Custom rows are sent only when customList holds more than the single appended empty
            // bean. They join the reward array flagged custom true.
            if (customList.size() > 1)
                for (int i = 0; i < selfAdapter.getLeftValues().size(); i++) {
                    String left = selfAdapter.getLeftValues().get(i);
                    String value = selfAdapter.getRightValues().get(i);

                    if (TextUtils.isEmpty(left)) {
                        showToast("中奖数字不能为空!");
                        return;
                    } else if (TextUtils.isEmpty(value)) {
                        showToast("奖励金额不能为空!");
                        return;
                    } else {
                        JSONObject o = new JSONObject();
                        o.put("singleKey", left);
                        o.put("singleValue", value);
                        o.put("custom", true);
                        j2.add(o);
                    }
                }

            // Resetting just before the two requests means showEmpty counts completions of this
            // submit only.
            saveCount = 0;
            //房间设置
            presenter.submitSix(groupId, redPackAmount, multiple, redPackTotal, outDeathAccount, pardonBack, this);
            //多雷及奖励设置
            presenter.finishTask(roomId, jsonArray.toJSONString(), j1.toJSONString(), j2.toJSONString());
        } catch (Exception e) {
            // Any exception here, such as an unbuilt adapter, is shown to the user as a long toast
            // with its text, and nothing is sent.
            e.printStackTrace();
            showToastLong("出错：" + e.toString());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.group_setting_thunder_many_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Each completed save increments the count, and the page closes only at two, matching the two
     * requests submitSettings sends. If a request is added or removed there, this threshold must
     * change with it. saveCount is reset to zero before each submit.
     */
    @Override
    public void showEmpty() {
        //两项保存都完成后关闭页面
        saveCount++;

        if (saveCount >= 2) {
            showToast("保存成功");
            finish();
        }
    }
}
