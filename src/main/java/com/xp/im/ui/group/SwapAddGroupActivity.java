/*
 * Join-by-scan screen. The intent's "info" extra is parsed as JSON, and its "url", "gname",
 * "currnum" and "gid" fields fill the avatar, name, member count and groupId. The join button,
 * after a fast-click guard, builds an RxJava Observable from SwapAddGroupFetchAction and
 * subscribes it on the io scheduler. Results go to SwapAddGroupJoinCallback on the Android main
 * thread. bindGroupInfo runs before the presenter is created in onCreate.
 */
package com.xp.im.ui.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.ui.group.createmvp.GroupContract;
import com.xp.im.ui.group.createmvp.GroupPresenterImpl;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.GlideImageLoader;

/**
 * 扫码入群
 */
public class SwapAddGroupActivity extends BaseActivity {

    GroupContract.GroupPresenter addPresenter;
    /**
     * Null when parsing yields no object; the views then keep their layout defaults.
     */
    JSONObject groupInfo;
    /**
     * Set only from the parsed "gid"; stays null when there is no parsed info.
     */
    String groupId;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.iv_group_img)
    ImageView mIvGroupImg;
    @BindView(R.id.tv_group_name)
    TextView mTvGroupName;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.btn_add_group)
    Button mBtnAddGroup;

    public static void start(Context mContext, String groupInfo) {
        Intent intent = new Intent(mContext, SwapAddGroupActivity.class);
        intent.putExtra("info", groupInfo);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swap_add_group);
        ButterKnife.bind(this);
        bindGroupInfo();
        // Built with only the activity, after the group info has been bound.
        addPresenter = new GroupPresenterImpl(this);
    }

    private void bindGroupInfo() {
        mToolbar.setNavigationIcon(R.mipmap.ic_arrow_back_left_white);
        mToolbar.setNavigationOnClickListener(new SwapAddGroupBackListener(this));
        groupInfo = JSON.parseObject(getIntent().getStringExtra("info"));
        if (groupInfo != null) {
            GlideImageLoader.loadGroupImg(com.bumptech.glide.Glide.with(this), groupInfo.getString("url"), mIvGroupImg);
            mTvGroupName.setText(CommonUtils.formatName(groupInfo.getString("gname")));
            // The member count string goes into a format resource, so the resource needs a
            // matching placeholder.
            mTvNumber.setText(String.format(getString(R.string.swap_add_group_num), groupInfo.getString("currnum")));
            groupId = groupInfo.getString("gid");
        }
    }

    @OnClick(R.id.btn_add_group)
    void onClickAddGroup() {
        // Ignores quick repeat taps so that one join request starts per tap window.
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        // subscribeOn moves the fetch off the main thread, and observeOn returns results to the
        // main thread so the callback can touch views.
        rx.Observable.create(new SwapAddGroupFetchAction(this))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SwapAddGroupJoinCallback(this));
    }
}
