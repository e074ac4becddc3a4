/*
 * Screen for setting up a group's lucky wheel game: an on/off checkbox, a game type and a play
 * mode picked from dialogs, and a grid of ten prize rows. initView reads the extras that launch
 * writes and hands this activity to a ChatPresenter as its view. The ChatContract.LuckGameView
 * callbacks then fill gameTypes, the saved game state and ruleSettings. submit sends the switch
 * state with gameType, gameName, playRule and luckGameId. When the switch is on, showLoading turns
 * the adapter's prize and probability columns into a JSON array that carries one wheel angle per
 * row.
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
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.base.BaseResponse;
import com.xp.im.model.bean.BeanGameLuckRuleSetting;
import com.xp.im.model.bean.BeanGameLuckType;
import com.xp.im.model.bean.BeanIsCreateLuckGame;
import com.xp.im.model.event.EventCommon;
import com.xp.im.ui.chat.adapter.LuckRuleAdapter;
import com.xp.im.ui.chat.presenter.ChatContract;
import com.xp.im.ui.chat.presenter.ChatPresenter;
import com.xp.im.utils.widget.NoScrollGridView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 幸运大转盘
 */

public class GameLuckTurnSettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, ChatContract.LuckGameView {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.cb_is_open)
    CheckBox mCbIsOpen;
    @BindView(R.id.divider_1)
    View mDivider1;
    @BindView(R.id.tv_game_type)
    TextView mTvGameType;
    @BindView(R.id.ll_game_type)
    LinearLayout mLlGameType;
    @BindView(R.id.divider_2)
    View mDivider2;
    @BindView(R.id.tv_game_play)
    TextView mTvGamePlay;
    @BindView(R.id.ll_game_play)
    LinearLayout mLlGamePlay;
    @BindView(R.id.tv_setting)
    TextView mTvSetting;
    @BindView(R.id.grid_view_multi)
    NoScrollGridView mGridViewMulti;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.divider_3)
    View mDivider3;
    @BindView(R.id.divider_4)
    View mDivider4;
    @BindView(R.id.divider_5)
    View mDivider5;

    private ChatPresenter chatPresenter = null;
    private String groupId;
    private String roomId;
    private String gameId;
    private LuckRuleAdapter adapter;
    List<BeanGameLuckType> gameTypes = new ArrayList<>();
    /**
     * Id of an existing game, set by showCreateState; it stays null until that callback supplies
     * one, and submit sends it as it is.
     */
    private String luckGameId;
    /**
     * Starts empty and is overwritten with the saved way value in showCreateState; submit sends it
     * unchanged.
     */
    String playRule = "";

    /**
     * 玩法列表
     **/
    String[] playNames = new String[]{
            "发包即增加抽奖次数",
            "发包金额满100增加抽奖次数",
            "发包金额满500增加抽奖次数",
            "发包金额满1000增加抽奖次数"
    };

    /**
     * 转盘角度
     **/
    private String angles[] = new String[]{"252", "216", "180", "144", "108", "72", "36", "360", "324", "288"};
    /**
     * Set together with gameName by showCreateState and sent by submit; both stay null if no saved
     * game arrives.
     */
    String gameType ;
    String gameName;
    /**
     * Backs the prize grid; showRules pads it to ten entries so that row i lines up with angles[i]
     * in showLoading.
     */
    private List<BeanGameLuckRuleSetting> ruleSettings = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_luck_wheel_setting);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * The extra keys must match the getStringExtra keys in initView; gid ends up in gameId.
     */
    public static void launch(Context context, String gid, String roomId, String groupId) {
        Intent intent = new Intent(context, GameLuckTurnSettingActivity.class);
        intent.putExtra("gid", gid);
        intent.putExtra("roomId", roomId);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }


    private void initView() {
        mToolbar.setTitle("幸运大轮盘");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.ic_arrow_back_left_white);
        mToolbar.setNavigationOnClickListener(new LuckTurnBackListener(this));
        mToolbar.setOnMenuItemClickListener(new LuckTurnMenuItemListener(this));

        // The listener is registered before setChecked(false), so any state change here runs
        // onCheckedChanged and hides the settings rows until a saved open state arrives.
        mCbIsOpen.setOnCheckedChangeListener(this);
        mCbIsOpen.setChecked(false);

        gameId = getIntent().getStringExtra("gid");
        roomId = getIntent().getStringExtra("roomId");
        groupId = getIntent().getStringExtra("groupId");
        // The activity is passed as both context and view, so the presenter's results come back
        // through the LuckGameView methods below.
        chatPresenter = new ChatPresenter(this, this);
        // These calls depend on groupId and roomId, so they must come after the extras are read.
        chatPresenter.removeItem(groupId, this);
        chatPresenter.loadAll();
        chatPresenter.cancelRequest(roomId);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // All settings rows share one visibility: switching off hides the type, the play mode and
        // the prize grid together, and switching on shows them all.
        mDivider1.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        mTvGameType.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        mLlGameType.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        mDivider2.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        mDivider3.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        mDivider4.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        mDivider5.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        mTvGamePlay.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        mLlGamePlay.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        mTvSetting.setVisibility(isChecked ? View.VISIBLE : View.GONE);

        mGridViewMulti.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clicks on these menu items go to the LuckTurnMenuItemListener that initView sets on the
        // toolbar.
        getMenuInflater().inflate(R.menu.group_setting_thunder_many_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void showTypes(List<BeanGameLuckType> types) {
        // A null list is ignored, which keeps the previous list (empty at start) so
        // onClickGameType can still build its array.
        if (types != null) {
            gameTypes = types;
        }
    }

    @Override
    public void showCreateState(BeanIsCreateLuckGame response) {
        if (response != null) {
            luckGameId = response.getId();
            gameType = response.getType();
            gameName = response.getName();
            playRule = response.getWay();
            // State "0" means open; submit sends "0" or "1" by the same rule.
            mCbIsOpen.setChecked("0".equals(response.getState()));
            // A non-numeric way or an index outside playNames is swallowed here, leaving the old
            // text. Example: way "1" shows playNames[0].
            try {
                mTvGameType.setText(response.getName());
                mTvGamePlay.setText(playNames[Integer.parseInt(response.getWay()) - 1]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showRules(BaseResponse<List<BeanGameLuckRuleSetting>> response) {
        // A null response or null data keeps the current list and falls through to the padding
        // below.
        if (response != null && response.getData() != null) {
            ruleSettings = response.getData();
        }
        // An empty list gets ten blank rows here, so the next check finds ten and adds none.
        if (ruleSettings == null || ruleSettings.size() == 0) {
            for (int i = 0; i < 10; i++) {
                ruleSettings.add(new BeanGameLuckRuleSetting());
            }
        }
        // Example: three rules from the server leave size 3, so seven blank rules are appended to
        // reach ten. More than ten rules are left as they are.
        if (ruleSettings.size() < 10) {
            int size = ruleSettings.size();
            for (int i = size; i < 10; i++) {
                ruleSettings.add(new BeanGameLuckRuleSetting());
            }
        }

        refreshAdapter();
    }

    private void refreshAdapter() {
        // The adapter is built on the first rules callback only; later calls push the new list
        // into the same adapter.
        if (adapter == null) {
            adapter = new LuckRuleAdapter(mContext, R.layout.item_game_luck_trun_setting, ruleSettings);
            mGridViewMulti.setAdapter(adapter);
        } else {
            adapter.updateData(ruleSettings);
        }
    }


    @OnClick(R.id.ll_game_type)
    void onClickGameType() {
        // Dialog items follow the order of gameTypes; if showTypes never delivered a list, the
        // dialog has no items.
        String[] ss = new String[gameTypes.size()];
        for (int i = 0; i < gameTypes.size(); i++) {
            ss[i] = gameTypes.get(i).getName();
        }
        new AlertDialog.Builder(mContext)
                .setItems(ss, new LuckTurnTypeDialogListener(this, ss))
                .create()
                .show();
    }


    @OnClick(R.id.ll_game_play)
    void onClickGamePlay() {
        // Positions 0 to 3 match playNames; showCreateState reads a way value n as playNames[n-1].
        new AlertDialog.Builder(mContext)
                .setItems(playNames, new LuckTurnPlayDialogListener(this))
                .create()
                .show();
    }


    final void submit() {
        // The type and play texts are checked only when the game is on; turning it off submits
        // without them.
        if (mCbIsOpen.isChecked()) {
            if (TextUtils.isEmpty(mTvGameType.getText().toString().trim())) {
                showToast("游戏分类不能为空");
                return;
            } else if (TextUtils.isEmpty(mTvGamePlay.getText().toString().trim())) {
                showToast("游戏玩法不能为空");
                return;
            }
        }

        // "0" is sent for open and "1" for closed, matching the check in showCreateState.
        chatPresenter.submitSeven(getLoginAccount(), groupId, (mCbIsOpen.isChecked() ? "0" : "1"), gameType, gameName, playRule, luckGameId);
    }

    @Override
    public void showLoading() {
        // The event is posted first, on both branches.
        EventBus.getDefault().post(new EventCommon(184));
        if (mCbIsOpen.isChecked()) {
            JSONArray jsonArray = new JSONArray();
            // Row i pairs the adapter's left (prize) and right (probability) values with
            // angles[i]; for example, row 0 is sent with angle "252". The first empty value stops
            // the loop with a toast, and nothing is sent.
            for (int i = 0; i < adapter.getLeftValues().size(); i++) {
                String left = (String) adapter.getLeftValues().get(i);
                String right = (String) adapter.getRightValues().get(i);

                if (TextUtils.isEmpty(left)) {
                    showToast("奖项不能为空!");
                    return;
                } else if (TextUtils.isEmpty(right)) {
                    showToast("中奖概率不能为空!");
                    return;
                }
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("prize", left);
                jsonObject.put("prizeProbability", right);
                jsonObject.put("angle", angles[i]);
                jsonArray.add(jsonObject);
            }
            // Reached only when every row had both values; the whole array goes out with roomId.
            chatPresenter.retryRequest(roomId, jsonArray.toJSONString());
        } else {
            // When the switch is off, no prize rules are sent and the screen closes right away.
            showToast("保存成功");
            finish();
        }
    }

    @Override
    public void hideLoading() {
        // Closes the screen with the same success toast that the off branch of showLoading uses.
        showToast("保存成功");
        finish();
    }


}
