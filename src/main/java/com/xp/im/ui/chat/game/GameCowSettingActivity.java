/*
 * Edits one room's send-pack settings for this game: a pump ratio in percent, a grid of
 * multipliers, and an optional amount range. initView reads the room id from the launch extras and
 * calls presenter.fetchInfo. The showRecords view callback fills the form from key/value records
 * and builds the grid adapter. The range is changed in GameAmountRangeActivity and comes back
 * through an event of type 155. submit checks the form and passes the pump fraction, the grid as a
 * JSON array and the range to presenter.retryRequest; showEmpty is treated as a successful save
 * and closes the screen.
 */
package com.xp.im.ui.chat.game;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.model.bean.ThunderManyBean;
import com.xp.im.model.bean.ThunderManySettingBean;
import com.xp.im.model.event.EventCommon;
import com.xp.im.ui.chat.adapter.ThunderElevenSettingAdapter;
import com.xp.im.ui.chat.presenter.ChatContract;
import com.xp.im.ui.chat.presenter.ChatPresenter;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.LogUtils;
import com.xp.im.utils.widget.NoScrollGridView;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 牛牛类型 发包设置
 */
public class GameCowSettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, ChatContract.ThunderRecordView {
    /**
     * Filled by ButterKnife.bind in onCreate through the companion binding class, so these fields
     * are null until setContentView and bind have run.
     */
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.tv_pay_for) TextView mTvPayFor;
    @BindView(R.id.ll_pay_for) LinearLayout mLlPayFor;
    @BindView(R.id.et_pump) EditText mEtPump;
    @BindView(R.id.grid_view) NoScrollGridView mGridView;
    @BindView(R.id.cb_amount_range) CheckBox mCbAmountRange;
    @BindView(R.id.divider_amount_range) View mDividerAmountRange;
    @BindView(R.id.tv_from) TextView mTvFrom;
    @BindView(R.id.tv_start_num) TextView mTvStartNum;
    @BindView(R.id.tv_end_num) TextView mTvEndNum;
    @BindView(R.id.rl_amount_range) RelativeLayout mRlAmountRange;
    private ChatPresenter presenter;
    private String gameId;
    private String roomId;
    private ThunderElevenSettingAdapter adapter;
    /**
     * Grid rows, shared with the adapter; submit reads each row's label at the same index as the
     * adapter's values.
     */
    private List<ThunderManySettingBean> settings = new ArrayList<>();
    /**
     * Default labels, used when no stored odds exist or they fail to parse; the fill loops run to
     * 11, matching this array's length.
     */
    private String[] cowNames = {"牛1", "牛2", "牛3", "牛4", "牛5", "牛6", "牛7", "牛8", "牛9", "牛牛", "对子"};

    /**
     * Set once an odds record is seen in showRecords; if it is still false after the loop, the
     * default grid is built instead.
     */
    private boolean hasOdds = false;

    /**
     * Launches the screen; the extras keys gid and roomId must match the ones read in initView.
     */
    public static void start(Context context, String gameId, String roomId) {
        Intent intent = new Intent(context, GameCowSettingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("gid", gameId);
        bundle.putString("roomId", roomId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_cow_setting);
        // Must come after setContentView so the views exist, and before initView, which uses the
        // bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mToolbar.setTitle("牛牛游戏");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.ic_arrow_back_left_white);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameCowSettingActivity.this.finish();
            }
        });
        // Only the save item, from the menu inflated in onCreateOptionsMenu, triggers submit;
        // every item click is reported as handled.
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_save:
                        submit();
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
        // Assumes the screen was opened through start, which always puts extras; without them
        // getExtras returns null.
        gameId = getIntent().getExtras().getString("gid");
        roomId = getIntent().getExtras().getString("roomId");
        presenter = new ChatPresenter(this, this);
        // Requests the room's current values; showRecords is the view callback that applies such a
        // list to the form.
        presenter.fetchInfo(roomId, this);
        mEtPump.addTextChangedListener(pumpWatcher);
        mCbAmountRange.setOnCheckedChangeListener(this);
        // When focus leaves the field, a value outside (0, 80] such as "0" or "95" is cleared with
        // a toast; when focus arrives, the cursor moves to the end of the text.
        mEtPump.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String pumpStr = ((EditText) v).getText().toString().trim();
                if (hasFocus) {
                    if (!TextUtils.isEmpty(pumpStr)) {
                        mEtPump.setSelection(pumpStr.length());
                    }
                } else {
                    if (!TextUtils.isEmpty(pumpStr)) {
                        if (pumpOutOfRange(pumpStr)) {
                            showToast("抽水比例应该大于0%并且小于80%");
                            mEtPump.setText("");
                            return;
                        }
                    }
                }
            }
        });

    }

    /**
     * Held by the activity, while the watcher keeps only a weak reference back to it.
     */
    TextWatcher pumpWatcher = new PumpTextWatcher(this);

    /**
     * Warns while typing but leaves the text unchanged; clearing happens on focus loss, and submit
     * makes the final check. It is static with a WeakReference so the watcher does not hold the
     * activity strongly.
     */
    static class PumpTextWatcher implements TextWatcher {
        WeakReference<GameCowSettingActivity> mAty;

        PumpTextWatcher(GameCowSettingActivity mAty) {
            this.mAty = new WeakReference<GameCowSettingActivity>(mAty);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String pumpStr = s.toString().trim();
            if (!TextUtils.isEmpty(pumpStr)) {
                // Same bounds as pumpOutOfRange: 0 or below, or above 80, raises the toast, while
                // 80 itself passes.
                if (Double.parseDouble(pumpStr) <= 0 || Double.parseDouble(pumpStr) > 80) {
                    mAty.get().showToast("必须是1～80的整数");
                    return;
                }
            }
        }
    }


    /**
     * Applies each record by key: mineban goes to the pump field, settlementNumber to the pay-for
     * label, odds to the grid and redPackAmount to the range, and other keys are ignored. A null
     * list changes nothing, not even the grid.
     */
    @Override
    public void showRecords(List<ThunderManyBean> list) {
        if (list != null) {
            for (ThunderManyBean mine : list) {
                if ("mineban".equals(mine.getKey())) {
                    try {
                        // Stored as a fraction and shown as a whole percent, rounded: "0.05"
                        // becomes 5.
                        mEtPump.setText(String.valueOf(Math.round(Double.parseDouble(mine.getValue()) * 100)));
                    } catch (Exception e) {
                        LogUtils.logError("GameCowSettingActivity 设置抽水出错：" + e);
                        e.printStackTrace();
                    }
                } else if ("settlementNumber".equals(mine.getKey())) {
                    mTvPayFor.setText(CommonUtils.formatAmount(mine.getValue()));
                } else if ("odds".equals(mine.getKey())) {
                    hasOdds = true;
                    try {
                        // Cleared first so a repeated odds record replaces the rows instead of
                        // appending to them.
                        settings.clear();
                        // Expected shape: an array of objects, each with singleKey as the row
                        // label and singleValue as its multiplier.
                        JSONArray odds = JSON.parseArray(mine.getValue());
                        if (odds != null && odds.size() > 0) {
                            for (int i = 0; i < odds.size(); i++) {
                                ThunderManySettingBean setting = new ThunderManySettingBean();
                                setting.setLeft(odds.getJSONObject(i).getString("singleKey"));
                                setting.setValue(odds.getJSONObject(i).getString("singleValue"));
                                settings.add(setting);
                            }
                        } else {
                            for (int i = 0; i < 11; i++) {
                                ThunderManySettingBean setting = new ThunderManySettingBean();
                                setting.setLeft(cowNames[i]);
                                settings.add(setting);
                            }
                        }
                        // A new adapter is set on each rebuild, so submit always reads the latest
                        // one.
                        adapter = new ThunderElevenSettingAdapter(mContext, R.layout.item_game_cow_setting, settings);
                        mGridView.setAdapter(adapter);
                    } catch (Exception e) {
                        // Any parse failure resets to the default grid, so the screen still gets
                        // an adapter and submit can go ahead.
                        e.printStackTrace();
                        LogUtils.logError("GameThunderSerialSettingActivity 设置中雷赔率出错：" + e);
                        settings.clear();
                        for (int i = 0; i < 11; i++) {
                            ThunderManySettingBean setting = new ThunderManySettingBean();
                            setting.setLeft(cowNames[i]);
                            settings.add(setting);
                        }
                        adapter = new ThunderElevenSettingAdapter(mContext, R.layout.item_game_cow_setting, settings);
                        mGridView.setAdapter(adapter);
                    }
                } else if ("redPackAmount".equals(mine.getKey())) {
                    setAmountRange(mine.getValue());
                }
            }
            // With no odds record at all, the default grid is built so the form can still be
            // edited.
            if (!hasOdds) {
                for (int i = 0; i < 11; i++) {
                    ThunderManySettingBean setting = new ThunderManySettingBean();
                    setting.setLeft(cowNames[i]);
                    settings.add(setting);
                }
                adapter = new ThunderElevenSettingAdapter(mContext, R.layout.item_game_cow_setting, settings);
                mGridView.setAdapter(adapter);
            }
        }
    }

    /**
     * Expects "start-end": for example, "10-200" sets 10 and 200 and ticks the box, which shows
     * the range row through onCheckedChanged. A value with no dash fails at index 1, and the catch
     * clears both ends and unticks the box again.
     */
    private void setAmountRange(String amountRange) {
        try {
            mCbAmountRange.setChecked(true);
            mTvStartNum.setText(amountRange.split("-")[0]);
            mTvEndNum.setText(amountRange.split("-")[1]);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logError("GameCowSettingActiviy setAmount 设置区间错误：" + e);
            mTvStartNum.setText("");
            mTvEndNum.setText("");
            mCbAmountRange.setChecked(false);
        }
    }

    /**
     * Opens the range editor with the current ends and the cow_type_send_pack tag; isFastClick
     * drops rapid repeat taps.
     */
    @OnClick(R.id.rl_amount_range)
    void onClickAmountRange() {
        if (CommonUtils.isFastClick()) return;
        GameAmountRangeActivity.startWithType(mContext, mTvStartNum.getText().toString(), mTvEndNum.getText().toString(), "cow_type_send_pack");
    }

    /**
     * An event of type 155 that carries both msg and msg2 sets the two range ends; if either is
     * empty, the range stays as it was and a toast is shown.
     */
    @Override
    public void onMessageReceive(EventCommon event) {
        super.onMessageReceive(event);
        if (event.getType() == 155) {
            if (!TextUtils.isEmpty(event.getMsg()) && !TextUtils.isEmpty(event.getMsg2())) {
                mTvStartNum.setText(event.getMsg());
                mTvEndNum.setText(event.getMsg2());
            } else {
                showToast("数值不能为空!");
            }
        }
    }

    /** A pump ratio outside (0, 80] percent. */
    static boolean pumpOutOfRange(String pump) {
        // For example, "0" gives true, "80" gives false and "80.5" gives true.
        double ratio = Double.parseDouble(pump);
        return ratio <= 0 || ratio > 80;
    }

    /**
     * Validates in order and stops at the first failure with a toast. It checks that the pump is
     * present and in range, that the grid is loaded, that every multiplier is filled, and, when
     * the range box is ticked, that both ends are present. Only then is retryRequest called.
     */
    final void submit() {
        String mineStr = mEtPump.getText().toString();
        if (!TextUtils.isEmpty(mineStr)) {
            if (pumpOutOfRange(mineStr)) {
                showToast("抽水比例应该大于0%并且小于80%");
                return;
            }
            if (adapter == null) {
                return;
            }
            JSONArray array = new JSONArray();
            // Pairs each adapter value with the settings label at the same index, giving entries
            // such as {"singleKey":"牛1","singleValue":"2"}.
            for (int i = 0; i < adapter.getValues().size(); i++) {
                if (TextUtils.isEmpty(adapter.getValues().get(i))) {
                    showToast("倍率不能为空");
                    return;
                }
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("singleKey", settings.get(i).getLeft());
                jsonObject.put("singleValue", adapter.getValues().get(i));
                array.add(jsonObject);
            }
            String finalMineStr;
            try {
                // Turns the percent into a two-decimal fraction, the inverse of the mineban
                // display in showRecords: "5" becomes "0.05" and "80" becomes "0.80".
                DecimalFormat df = new DecimalFormat("0.00");
                finalMineStr = df.format(Double.parseDouble(mineStr) / 100);
            } catch (Exception e) {
                e.printStackTrace();
                finalMineStr = "0.0" + mineStr;
            }
            // The range is always sent as start-end; with the box unticked and both ends empty,
            // this is just "-".
            String start = mTvStartNum.getText().toString().trim();
            String end = mTvEndNum.getText().toString().trim();
            if (mCbAmountRange.isChecked()) {
                if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
                    showToast("发包金额区间不能为空");
                    return;
                }
            }
            presenter.retryRequest(roomId, finalMineStr, array.toJSONString(), start + "-" + end);
        } else {
            showToast("请设置抽水比例");
        }
    }

    /**
     * Treated as the save result: a toast, then the screen closes.
     */
    @Override
    public void showEmpty() {
        showToast("保存成功");
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Provides the action_save item that the toolbar's menu listener handles.
        getMenuInflater().inflate(R.menu.group_setting_thunder_many_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Keeps the range row and its divider visible only while the box is ticked; this also runs
     * when setAmountRange ticks or unticks the box.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        mDividerAmountRange.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        mRlAmountRange.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
}
