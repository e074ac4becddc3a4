/*
 * Shows a feed screen: a pull-to-refresh list of CircleBean rows under a header with the user's
 * name, avatar and cover image. onCreate binds views through ButterKnife, then initViews wires the
 * toolbar menu, refresh and load-next callbacks, fills the list with five empty beans and adds the
 * header. Refresh and load-next each append five more beans to the same list, push it to the
 * adapter and clear their busy indicator. The listener classes in this package call back into
 * showToast and showChoiceDialog.
 */
package com.xp.im.ui.circle;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.model.bean.CircleBean;
import com.xp.im.ui.circle.adapter.CircleAdapter;
import com.xp.im.utils.GlideImageLoader;
import com.xp.im.utils.LogUtils;
import com.xp.im.utils.widget.ListViewAutoLoad;

import java.util.ArrayList;
import java.util.List;

/**
 * 朋友圈
 */
public class CircleActivityNew extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        ListViewAutoLoad.OnLoadNextListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.list_view)
    ListViewAutoLoad mListView;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Header views, assigned only inside the headView null check in initViews.
     */
    ImageView topBgImage;
    TextView topBgHint;
    ImageView avatarImage;
    TextView nameText;

    /**
     * Passed to the adapter and again through updateData; refresh and load-next append to this
     * same instance, so its size only grows, by five per call.
     */
    private List<CircleBean> circleBeans = new ArrayList<>();

    private CircleAdapter adapter = null;

    /**
     * Starts this screen from any Context with an intent that has no extras or flags.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CircleActivityNew.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_new);
        // Binding must follow setContentView so the annotated views exist, and must precede
        // initViews, which uses them.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        setToolBar(mToolbar, R.string.circle_title);
        mToolbar.setOnMenuItemClickListener(new ToolbarMenuListener(this));
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // Adds five default-constructed beans so the list shows five rows at start.
        circleBeans.add(new CircleBean());
        circleBeans.add(new CircleBean());
        circleBeans.add(new CircleBean());
        circleBeans.add(new CircleBean());
        circleBeans.add(new CircleBean());

        adapter = new CircleAdapter(mContext, R.layout.list_cell_layout, circleBeans);
        mListView.setAdapter(adapter);

        // Inflated against the list as parent but not attached, so the list's layout params apply;
        // addHeaderView then places it above the adapter rows.
        View headView = LayoutInflater.from(this).inflate(R.layout.list_head_layout, mListView, false);
        mListView.addHeaderView(headView);
        mListView.setOnLoadNextListener(this);

        if (headView != null) {
            topBgImage = (ImageView) headView.findViewById(R.id.iv_top_bg);
            topBgHint = (TextView) headView.findViewById(R.id.tv_top_bg_hint);
            avatarImage = (ImageView) headView.findViewById(R.id.iv_avatar);
            nameText = (TextView) headView.findViewById(R.id.tv_name);

            // Name and avatar are set once here; nothing in this class updates them later.
            nameText.setText(getLoginNickName());
            GlideImageLoader.loadAvatar(Glide.with(this), getLoginAvatar(), avatarImage);

            // Cover clicks open the change-cover dialog, while avatar clicks only toast.
            topBgImage.setOnClickListener(new TopBgClickListener(this));
            avatarImage.setOnClickListener(new AvatarClickListener(this));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.circle_menu, menu);
        // Inflating circle_menu provides the R.id.circle item that ToolbarMenuListener reacts to.
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Package-visible so ToolbarMenuListener can call it; each call builds a new dialog, and both
     * listeners hold that dialog so they can dismiss it.
     */
    final void showChoiceDialog() {
        final Dialog dialog = new Dialog(mContext, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_circle_choice);
        dialog.show();
        dialog.findViewById(R.id.rl_pai).setOnClickListener(new CameraClickListener(this, dialog));
        dialog.findViewById(R.id.tv_choice).setOnClickListener(new AlbumClickListener(this, dialog));
    }

    @Override
    public void onRefresh() {
        // Appends to the existing list instead of replacing it; with the initial five beans, the
        // first refresh leaves ten rows.
        circleBeans.add(new CircleBean());
        circleBeans.add(new CircleBean());
        circleBeans.add(new CircleBean());
        circleBeans.add(new CircleBean());
        circleBeans.add(new CircleBean());

        adapter.updateData(circleBeans);
        // Clearing the refreshing state tells SwipeRefreshLayout the refresh is done; without it
        // the indicator keeps spinning.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadNext() {
        /* 加载之后停止加载更多数据 */
        LogUtils.logDebug("--------- loaded 加载。。。。。。。。。。。");
        circleBeans.add(new CircleBean());
        circleBeans.add(new CircleBean());
        circleBeans.add(new CircleBean());
        circleBeans.add(new CircleBean());
        circleBeans.add(new CircleBean());

        adapter.updateData(circleBeans);
        // Ends the load on the list after the adapter update; each call adds five rows, so five
        // initial rows become ten, then fifteen.
        mListView.setLoading(false);
    }
}
