/*
 * Shows one red pack: the sender, the message, the user's own share and the list of claims.
 * onCreate builds the presenter, then initData reads the pack id and isGrap flag from the intent
 * and calls ChatPresenter.removeItem with the account, token and pack id. showPackDetail renders a
 * PackDetailBean. It chooses the header, the my-share row and the summary line from the game type,
 * the user's amount, whether every pack is claimed and whether the user is the sender. Tapping the
 * look-mine view opens PackReceiveRecordActivity.
 */
package com.xp.im.ui.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.xp.im.AppConstants;
import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.model.bean.PackDetailBean;
import com.xp.im.ui.chat.adapter.RedPackRecordAdapter;
import com.xp.im.ui.chat.presenter.ChatContract;
import com.xp.im.ui.chat.presenter.ChatPresenter;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.GlideImageLoader;
import com.xp.im.utils.LogUtils;
import com.xp.im.utils.TimeUtil;
import com.xp.im.utils.widget.ListViewForScrollView;

import java.text.DecimalFormat;

public class RedPackDetailActivity extends BaseActivity implements ChatContract.PackDetailView {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @BindView(R.id.tv_red_enve_name)
    TextView mTvRedEnveName;
    @BindView(R.id.tv_pin)
    TextView mTvPin;
    @BindView(R.id.tv_message)
    TextView mTvMessage;
    @BindView(R.id.tv_shuoming)
    TextView mTvShuoming;
    @BindView(R.id.list_view)
    ListViewForScrollView mListView;
    @BindView(R.id.rl_my_receive)
    RelativeLayout mRlMyReceive;
    @BindView(R.id.tv_my_receive_money)
    TextView mTvMyReceiveMoney;
    @BindView(R.id.tv_rmb_symbol)
    TextView mTvRmbSymbol;
    @BindView(R.id.tv_grap_done)
    TextView mTvGrapDone;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;

    private ChatPresenter presenter;
    private String packId;
    private String myAccount;
    private String senderName;
    /**
     * Created on the first non-empty record list and reused through updateData afterwards.
     */
    private RedPackRecordAdapter detailAdapter = null;
    /**
     * False only when a caller passes isGrap=false; it decides what the my-share row shows when
     * the user has no amount.
     */
    private boolean canGrab;

    public static void start(Context context, String packId) {
        Intent starter = new Intent(context, RedPackDetailActivity.class);
        starter.putExtra("packId", packId);
        context.startActivity(starter);
    }

    /**
     * The one-argument start omits isGrap, so initData falls back to true for it.
     */
    public static void start(Context context, String packId, boolean isGrap) {
        Intent starter = new Intent(context, RedPackDetailActivity.class);
        starter.putExtra("packId", packId);
        starter.putExtra("isGrap", isGrap);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_enve_look_eneryone);
        ButterKnife.bind(this);
        // Created before initData because initData sends the first request through it.
        presenter = new ChatPresenter(this, this);
        initData();
    }

    private void initData() {
        packId = getIntent().getStringExtra("packId");
        canGrab = getIntent().getBooleanExtra("isGrap", true);
        myAccount = getLoginAccount();
        mIvBack.setOnClickListener(new RedPackDetailFinishListener(this));
        presenter.removeItem(getLoginAccount(), getToken(), packId);
    }

    @Override
    public void showPackDetail(PackDetailBean allResult) {
        // Game type "4" shows the bundled app logo instead of loading the sender's picture.
        if ("4".equals(allResult.getRedPack().getGametype())) {
            mIvAvatar.setImageResource(R.mipmap.app_logo);
        } else {
            GlideImageLoader.loadAvatar(Glide.with(this), allResult.getPic(), mIvAvatar);
        }
        mTvRedEnveName.setText(allResult.getNickName() + "的红包");
        senderName = allResult.getRedPack().getUsername();
        // For OPTION_0 the message is the remark alone; otherwise the amount is prefixed, so money
        // "10" and remark "hi" give "10 - hi".
        if (AppConstants.OPTION_0.equals(allResult.getRedPack().getGametype())) {
            mTvMessage.setText(allResult.getRedPack().getRemark());
        } else {
            mTvMessage.setText(allResult.getRedPack().getMoney() + " - " + allResult
                    .getRedPack().getRemark());
        }
        // A literal "null" string is treated like an empty amount, meaning the user has no share.
        if (!TextUtils.isEmpty(allResult.getMyAmount()) && !"null".equals(allResult.getMyAmount()
        )) {
            mRlMyReceive.setVisibility(View.VISIBLE);
            mTvRmbSymbol.setVisibility(View.VISIBLE);
            mTvGrapDone.setVisibility(View.GONE);
            mTvMyReceiveMoney.setText(allResult.getMyAmount());
        } else {
            // With no share and no right to grab, the row stays visible but shows the done label
            // instead of the symbol and amount; if the user can still grab, the row is hidden.
            if (!canGrab) {
                mRlMyReceive.setVisibility(View.VISIBLE);
                mTvRmbSymbol.setVisibility(View.GONE);
                mTvMyReceiveMoney.setVisibility(View.GONE);
                mTvGrapDone.setVisibility(View.VISIBLE);
            } else {
                mRlMyReceive.setVisibility(View.GONE);
            }
        }

        // The pin label appears only for pack type "1".
        String isPin = allResult.getRedPack() == null ? "" : allResult.getRedPack().getType();
        mTvPin.setVisibility("1".equals(isPin) ? View.VISIBLE : View.GONE);

        // Claimed money is total minus remaining balance to two decimals, so 10 and 3.5 give
        // "6.50"; it stays empty if either value fails to parse.
        String receiveMoney = "";
        try {
            DecimalFormat df = new DecimalFormat("0.00");
            double total = Double.valueOf(allResult.getRedPack().getMoney());
            double leave = Double.valueOf(allResult.getRedPack().getPackbalance());
            receiveMoney = "" + df.format(total - leave);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logError("计算红包领取金额出错：" + e);
        }
        if (allResult.getRedPackRecord() != null && allResult.getRedPackRecord().size() > 0) {
            // All packs count as claimed when the declared count equals the number of records, and
            // the summary then adds how long claiming took.
            if (allResult.getRedPack().getTotle() == allResult.getRedPackRecord().size()) {
                try {
                    // Both dates are parsed as longs; a bad value falls into the catch, which
                    // shows the count and money without the duration.
                    String userTime = TimeUtil
                            .formatDuration(Long.valueOf(allResult.getRedPack().getEnddate()), Long
                                    .valueOf(allResult.getRedPack().getCreatedate()), 4);
                    mTvShuoming.setText(String.format("%s个红包共%s元，%s被抢光",
                            allResult.getRedPackRecord().size(), allResult.getRedPack().getMoney
                                    (),
                            userTime));
                } catch (Exception e) {
                    e.printStackTrace();
                    mTvShuoming.setText(String.format("%s个红包共%s元",
                            allResult.getRedPackRecord().size(), allResult.getRedPack().getMoney()
                    ));
                    LogUtils.logError("RedPackDetailActivity getDetailDone() error: " + e);
                }
            } else {//若包数没领完
                // Only the sender sees the money part: 3 of 5 claimed from 10 with 3.5 left reads
                // "领取3/5个，共6.50/10元".
                if (myAccount.equals(senderName)) {
                    // 若是自己发的
                    mTvShuoming.setText(String.format("领取%s/%s个，共%s/%s元",
                            allResult.getRedPackRecord().size(),
                            allResult.getRedPack().getTotle(), receiveMoney, allResult.getRedPack()
                                    .getMoney()));
                } else {//若不是自己发的
                    mTvShuoming.setText(String.format("领取%s/%s个",
                            allResult.getRedPackRecord().size(),
                            allResult.getRedPack().getTotle()));
                }
            }
            // The first response creates the adapter around the records; later ones pass the new
            // list to updateData.
            if (detailAdapter == null) {
                detailAdapter = new RedPackRecordAdapter(this, R.layout.item_pack_receive_record,
                        allResult.getRedPackRecord());
                mListView.setAdapter(detailAdapter);
            } else {
                detailAdapter.updateData(allResult.getRedPackRecord());
            }
        } else {

            // With no records yet, a single pack shows its amount and a waiting note.
            if (1 == allResult.getRedPack().getTotle()) {
                mTvShuoming.setText("红包金额" + allResult.getRedPack().getMoney() + "元，等待对方领取");
            } else {
                if (myAccount.equals(senderName)) {
                    // 若是自己发的
                    mTvShuoming.setText(String.format("领取%s/%s个，共%s/%s元", "0", allResult
                                    .getRedPack().getTotle(),
                            "0.00", allResult.getRedPack().getMoney(), receiveMoney, allResult
                                    .getRedPack().getMoney
                                            ()));
                } else {
                    mTvShuoming.setText(String.format("领取%s/%s个",
                            "0", allResult.getRedPack().getTotle()));
                }
            }
        }
    }

    @OnClick(R.id.tv_look_mine)
    void onClick() {
        // Rapid repeat taps are ignored, so only one record screen opens.
        if (!CommonUtils.isFastDoubleClick()) {
            PackReceiveRecordActivity.start(mContext);
        }
    }

}
