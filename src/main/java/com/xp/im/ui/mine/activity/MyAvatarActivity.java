/*
 * Shows the logged-in user's avatar in a zoomable PhotoView under a toolbar with an options menu,
 * whose item clicks go to MyAvatarMenuItemClickListener. When a result for request code 129
 * arrives, the avatar is reloaded from the returned path and an event of type 153 carrying that
 * path is posted on the default EventBus.
 */
package com.xp.im.ui.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.model.event.EventCommon;
import com.xp.im.utils.GlideImageLoader;
import com.xp.im.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

import uk.co.senab.photoview.PhotoView;

/**
 * 我的头像页面<br>
 * 1，预览查看头像<br>
 * 2，更换头像<br>
 */
public class MyAvatarActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.photo_view)
    PhotoView mPhotoView;

    public static void start(Context context) {
        Intent intent = new Intent(context, MyAvatarActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind, which looks up the toolbar and photo
        // view in the inflated layout; initViews then relies on those bound fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_avatar);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        setToolBar(mToolbar, R.string.my_avatar_title);
        GlideImageLoader.loadAvatarNoCacheSkipMemory(Glide.with(MyAvatarActivity.this), getLoginAvatar(), mPhotoView);
        mToolbar.setOnMenuItemClickListener(new MyAvatarMenuItemClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or picker result is only logged; nothing is reloaded or posted.
        if (resultCode == Activity.RESULT_CANCELED) {
            LogUtils.logError("拍照或选择图片失败.......");
            return;
        }
        switch (requestCode) {
            case 129:
                // Request code 129 expects the new image location in the "path" extra; the same
                // string is both shown here and sent as the payload of the type-153 event.
                String path = data.getStringExtra("path");
                GlideImageLoader.loadAvatarNoCacheSkipMemory(Glide.with(MyAvatarActivity.this), path, mPhotoView);
                EventBus.getDefault().post(new EventCommon(153, path));
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_my_avatar, menu);
        return super.onCreateOptionsMenu(menu);
    }

}
