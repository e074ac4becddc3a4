/*
 * Shows the logged-in user's red pack history as a paged list inside a scroll view, in either
 * received or sent mode. Received pages are requested with ChatPresenter.fetchPage and sent pages
 * with removeItem. Results are rendered by the two PackRecordView callbacks, which append each
 * page to the matching list and adapter. The menu, both callbacks and the touch listener share
 * pageNum, loading, noMoreData and receiveMode: a request sets loading, a callback clears it, and
 * an empty page sets noMoreData. Lifting a finger near the bottom of the scroll view asks for the
 * next page of the current mode.
 */
package com.xp.im.ui.chat.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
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
import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.model.bean.PackSendRecordBean;
import com.xp.im.model.bean.ReceiveRecordBean;
import com.xp.im.ui.chat.adapter.RedPackRecordAdapter2;
import com.xp.im.ui.chat.adapter.RedPackSendAdapter;
import com.xp.im.ui.chat.presenter.ChatContract;
import com.xp.im.ui.chat.presenter.ChatPresenter;
import com.xp.im.utils.GlideImageLoader;
import com.xp.im.utils.widget.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

public class PackReceiveRecordActivity extends BaseActivity implements ChatContract.PackRecordView {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_my_receive_money)
    TextView mTvMyReceiveMoney;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.tv_lucky)
    TextView mTvLucky;
    @BindView(R.id.rl_receive)
    RelativeLayout mRlReceive;
    @BindView(R.id.tv_send_amount)
    TextView mTvSendAmount;
    @BindView(R.id.list_view)
    ListViewForScrollView mListView;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.tv_load_done)
    TextView mTvLoadDone;

    ChatPresenter presenter;
    /**
     * Page index of the current mode, starting at 1, reset on each mode switch and raised by one
     * before every further request.
     */
    int pageNum = 1;
    /**
     * Set when a callback receives an empty page and cleared when one receives records; while true
     * the touch listener requests nothing.
     */
    private boolean noMoreData = false;
    /**
     * The receive adapter is built around this same list, so pages appended here are what it
     * shows.
     */
    List<ReceiveRecordBean.RedPackRecordBean> receiveRecords = new ArrayList<>();
    RedPackRecordAdapter2 receiveAdapter = null;
    List<PackSendRecordBean.RedPacksBean> sendRecords = new ArrayList<>();
    RedPackSendAdapter sendAdapter = null;
    boolean loading = false;//防止重复加载
    boolean receiveMode = true;//true是接收的红包，false是发送的红包
    /**
     * Menu labels in the order onClickMore's index checks expect: 0 received, 1 sent.
     */
    String[] menuItems;

    public static void start(Context context) {
        Intent starter = new Intent(context, PackReceiveRecordActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pack_receive_record);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        mIvBack.setOnClickListener(new PackRecordFinishListener(this));
        GlideImageLoader.loadAvatar(Glide.with(this), getLoginAvatar(), mIvAvatar);
        menuItems = new String[2];
        menuItems[0] = getString(R.string.pack_record_title_receive);
        menuItems[1] = getString(R.string.pack_record_title_send);

        presenter = new ChatPresenter(this, this);
        // The request is marked in flight before it is sent, so a touch near the bottom cannot
        // request page 2 while page 1 is pending.
        receiveRecords.clear();
        loading = true;
        presenter.fetchPage(getLoginAccount(), pageNum);
        // Paging depends on this listener; without it only the first page is ever requested.
        mScrollView.setOnTouchListener(new ScrollTouchListener());
    }

    @OnClick(R.id.iv_more)
    void onClickMore() {
        new android.support.v7.app.AlertDialog.Builder(mContext).setItems(menuItems,
                new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        // Switching mode clears only the chosen mode's list and restarts at page
                        // 1; the other mode's list and adapter are kept.
                        if (which == 0) {
                            receiveMode = true;
                            receiveRecords.clear();
                            pageNum = 1;
                            loading = true;
                            presenter.fetchPage(getLoginAccount(), pageNum);
                        }
                        if (which == 1) {
                            receiveMode = false;
                            sendRecords.clear();
                            pageNum = 1;
                            loading = true;
                            presenter.removeItem(getLoginAccount(), pageNum);
                        }
                    }
                }).create().show();
    }

    @Override
    public void showReceiveRecords(ReceiveRecordBean allResult) {
        // Clearing loading first re-enables paging even when this page turns out empty.
        loading = false;
        mRlReceive.setVisibility(View.VISIBLE);
        mTvSendAmount.setVisibility(View.GONE);
        mTvTitle.setText(R.string.pack_record_title_receive);
        mTvName.setText(String.format(getString(R.string.pack_name_receive), getLoginNickName()));
        mTvMyReceiveMoney.setText(allResult.getTotalAmount());
        mTvAmount.setText(allResult.getRedPackRecordTotal());
        mTvLucky.setText(allResult.getIsLuckTotle());

        // A null or empty list counts as the end of the data.
        if (allResult.getRedPackRecord() != null && allResult.getRedPackRecord().size() > 0) {
            noMoreData = false;
            mTvLoadDone.setVisibility(View.GONE);
            receiveRecords.addAll(allResult.getRedPackRecord());
            // The adapter is built once per mode; the view scrolls to the top and attaches it only
            // on that first non-empty page.
            if (receiveAdapter == null) {
                receiveAdapter = new RedPackRecordAdapter2(mContext,
                        R.layout.item_receive_pack_record, receiveRecords);
                mListView.setFocusable(false);
                mScrollView.smoothScrollTo(0, 0);
                mListView.setAdapter(receiveAdapter);
            } else {
                receiveAdapter.updateData(receiveRecords);
                // On page 1 after a mode switch, this adapter must go back on the shared list,
                // which may still hold the sent adapter.
                if (pageNum == 1) {
                    mListView.setAdapter(receiveAdapter);
                }
            }
        } else {
            noMoreData = true;
            // receiveAdapter is still null if this mode never got records, so the list is left
            // without an adapter and shows nothing.
            if (pageNum == 1) {
                mListView.setAdapter(receiveAdapter);
            }
            mTvLoadDone.setVisibility(View.VISIBLE);
            // Posted so it runs after this callback returns, once the load-done label is visible.
            new Handler().post(new PackRecordScrollDownRunnable(this));
        }
    }

    @Override
    public void showSendRecords(PackSendRecordBean allResult) {
        loading = false;
        mRlReceive.setVisibility(View.GONE);
        mTvSendAmount.setVisibility(View.VISIBLE);
        mTvTitle.setText(R.string.pack_record_title_send);
        mTvName.setText(String.format(getString(R.string.pack_name_send), getLoginNickName()));
        mTvMyReceiveMoney.setText(allResult.getTotalAmount());
        mTvSendAmount.setText(String.format(getString(R.string.pack_send_totle),
                allResult.getRedPackTotal()));

        if (allResult.getRedPacks() != null && allResult.getRedPacks().size() > 0) {
            // Same append, adapter and end-of-data handling as the received branch, applied to
            // sendRecords and sendAdapter.
            noMoreData = false;
            mTvLoadDone.setVisibility(View.GONE);
            sendRecords.addAll(allResult.getRedPacks());
            if (sendAdapter == null) {
                sendAdapter = new RedPackSendAdapter(mContext, R.layout.item_send_pack_record,
                        sendRecords);
                mListView.setFocusable(false);
                mScrollView.smoothScrollTo(0, 0);
                mListView.setAdapter(sendAdapter);
            } else {
                sendAdapter.updateData(sendRecords);
                if (pageNum == 1) {
                    mListView.setAdapter(sendAdapter);
                }
            }
        } else {
            noMoreData = true;
            if (pageNum == 1) {
                mListView.setAdapter(sendAdapter);
            }
            mTvLoadDone.setVisibility(View.VISIBLE);
            new Handler().post(new PackRecordScrollToEndRunnable(this));
        }
    }

    /**
     * On finger-up near the bottom of the scroll view, requests the next page for the current
     * mode.
     */
    class ScrollTouchListener implements View.OnTouchListener {
        Handler scrollHandler = new PackRecordHandler(this);
        private int lastY = 0;

        private ScrollTouchListener() {
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int scrollY = 0;
            // lastY is reset on every event, so the check below compares against 0, not the
            // previous touch.
            lastY = 0;
            int currentY = (int) event.getRawY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
                case MotionEvent.ACTION_UP:
                    // Near-bottom test with a 200-pixel margin. For example, scrollY 1000 plus an
                    // 800-pixel viewport plus 200 gives 2000, which reaches content 2000 pixels
                    // tall, so a page is requested.
                    if (v.getScrollY() + v.getHeight() + 200
                            >= mScrollView.getChildAt(0).getMeasuredHeight()) {
                        // No new page while one is pending or after an empty page.
                        if (loading == false && noMoreData == false) {
                            pageNum++;
                            loading = true;
                            if (receiveMode) {
                                presenter.fetchPage(getLoginAccount(), pageNum);
                            } else {
                                presenter.removeItem(getLoginAccount(), pageNum);
                            }
                        }
                    } else {
                        if (lastY != currentY) {
                            // Otherwise a message carrying the view, with what equal to scrollY
                            // (always 0 here), goes to scrollHandler after 10 ms.
                            scrollHandler
                                    .sendMessageDelayed(scrollHandler.obtainMessage(scrollY, v), 10);
                        }
                    }
                    break;
            }
            // Returning false leaves the event unconsumed, so the ScrollView still scrolls
            // normally.
            return false;
        }
    }

}
