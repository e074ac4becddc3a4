/*
 * Screen for entering an integer amount range (from, to) and broadcasting it over EventBus.
 * Callers open it with start or startWithType, passing the current bounds and optionally one of
 * the type constants. initView uses that type to pick the toolbar title and prefills both fields.
 * submitRange validates the two fields and posts an EventCommon whose code depends on the type
 * (176, 177, otherwise 155), then finishes. Toolbar navigation and menu clicks are handed to
 * FinishClickListener and GameAmountRangeMenuListener, which receive this activity.
 */
package com.xp.im.ui.chat.game;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.model.event.EventCommon;
import com.xp.im.utils.widget.ClearEditText;

import org.greenrobot.eventbus.EventBus;

/**
 * 金额区间页面
 */
public class GameAmountRangeActivity extends BaseActivity {
    public static final String TYPE_SEND_PACK = "type_send_pack";//发包
    public static final String TYPE_FORBID_THUNDER = "type_forbid_thunder";//禁雷
    public static final String COW_TYPE_SEND_PACK = "cow_type_send_pack";//牛牛

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.et_from)
    ClearEditText mEtFrom;
    @BindView(R.id.et_to)
    ClearEditText mEtTo;
    private String from, to;
    private String type;//发包还是禁雷

    /**
     * Opens the screen with no type, so the title stays generic and a valid submission posts code
     * 155.
     */
    public static void start(Context context, String from, String to) {
        Intent intent = new Intent(context, GameAmountRangeActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("to", to);
        context.startActivity(intent);
    }

    public static void startWithType(Context context, String from, String to, String type) {
        Intent intent = new Intent(context, GameAmountRangeActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("to", to);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_amount_range);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mToolbar.setTitle("金额区间");
        // A null or unknown type, including COW_TYPE_SEND_PACK, keeps the default title set just
        // above.
        type = getIntent().getStringExtra("type");
        if (TYPE_SEND_PACK.equals(type)) {
            mToolbar.setTitle("发包金额区间");
        } else if (TYPE_FORBID_THUNDER.equals(type)) {
            mToolbar.setTitle("禁雷金额区间");
        }
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.ic_arrow_back_left_white);
        mToolbar.setNavigationOnClickListener(new FinishClickListener(this));
        mToolbar.setOnMenuItemClickListener(new GameAmountRangeMenuListener(this));
        from = getIntent().getStringExtra("from");
        to = getIntent().getStringExtra("to");
        // Fields are prefilled only when both bounds are present; if either is empty, both fields
        // stay blank. The cursor is then placed at the end of the from field.
        if (!TextUtils.isEmpty(from) && !TextUtils.isEmpty(to)) {
            mEtFrom.setText(from);
            mEtTo.setText(to);
            mEtFrom.setSelection(mEtFrom.length());
        }
    }

    /**
     * Package-private, so classes in this package can trigger it. Every rejection is reported by a
     * toast and leaves the form open. Trimmed text is checked for emptiness before it is parsed.
     */
    final void submitRange() {
        try {
            String fromString = mEtFrom.getText().toString().trim();
            String toString = mEtTo.getText().toString().trim();
            if (TextUtils.isEmpty(fromString) || TextUtils.isEmpty(toString)) {
                showToast("金额不能为空");
                return;
            }
            // Non-numeric text or a value outside the int range makes parseInt throw. For example,
            // "12.5" fails here, and the catch below shows a long toast with the exception text.
            int fromInt = Integer.parseInt(fromString);
            int toInt = Integer.parseInt(toString);
            // The range must strictly increase: 5 to 5 and 8 to 3 are rejected, while 5 to 8
            // passes.
            if (fromInt >= toInt) {
                showToast("输入有误");
                return;
            }
            // This extra bound check applies only to the cow type: from must be at least 1 and to
            // at most 200000, so 0-100 and 10-300000 are both rejected.
            if(COW_TYPE_SEND_PACK.equals(type) && ((fromInt < 1 || toInt > 200000))){
                showToast("牛牛发包金额范围为1-20万");
                return;
            }

            // The trimmed strings are sent, not the parsed ints. The cow type has no branch of its
            // own, so it posts code 155 like an untyped range.
            if (TYPE_SEND_PACK.equals(type)) {
                EventBus.getDefault().post(new EventCommon(176, fromString, toString));
            } else if (TYPE_FORBID_THUNDER.equals(type)) {
                EventBus.getDefault().post(new EventCommon(177, fromString, toString));
            } else {
                EventBus.getDefault().post(new EventCommon(155, fromString, toString));
            }
            // The screen closes only after a successful post, because every rejection path returns
            // earlier.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            showToastLong("输入有误：" + e);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reuses the create_group_chat_menu layout for the toolbar actions.
        getMenuInflater().inflate(R.menu.create_group_chat_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }
}
