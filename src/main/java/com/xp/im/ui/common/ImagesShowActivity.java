/*
 * Full-screen picture viewer that is opened through one of two static starters; onCreate reads
 * back the intent extras they fill. With a positive resource id, the single PhotoView shows that
 * resource and the pager is hidden. Otherwise each path gets its own PhotoView, loaded through
 * GlideImageLoader and paged by an adapter over photoViews. currentIndex follows the pager and
 * tells onClickSave which PhotoView's visible area to write out. Both modes fill photoViews, so
 * saving works the same way in each.
 */
package com.xp.im.ui.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.xp.im.AppConstants;
import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.GlideImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Full-screen image viewer: either one drawable resource, or a pager over image paths (URLs or
 * local files) starting at a given index. Tapping a picture closes the viewer; the save button
 * stores the visible part of the current picture as a JPEG under SD_ROOT_DIR.
 */
public class ImagesShowActivity extends BaseActivity {

    @BindView(R.id.iv_image)
    PhotoView mIvImage;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.iv_save)
    ImageView mIvSave;

    /**
     * Holds every page view, or only mIvImage in resource mode. The views are made once in
     * onCreate and reused for the life of the screen.
     */
    private final List<PhotoView> photoViews = new ArrayList<>();
    /**
     * Stays 0 in resource mode, which matches the single entry in photoViews.
     */
    private int currentIndex;

    public static void startWithResId(Context context, int resId) {
        Intent intent = new Intent(context, ImagesShowActivity.class);
        intent.putExtra("resId", resId);
        context.startActivity(intent);
    }

    public static void startWithPaths(Context context, ArrayList<String> paths, int current) {
        Intent intent = new Intent(context, ImagesShowActivity.class);
        intent.putStringArrayListExtra("pathList", paths);
        intent.putExtra("current", current);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_images);
        ButterKnife.bind(this);

        PhotoViewAttacher.OnPhotoTapListener closeOnTap = new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                if (!CommonUtils.isFastDoubleClick()) {
                    finish();
                }
            }
        };

        // 0 is the default when no resId extra was sent, so any id that is not positive falls
        // through to the path-list branch.
        int resId = getIntent().getIntExtra("resId", 0);
        if (resId > 0) {
            mViewpager.setVisibility(View.GONE);
            mIvImage.setVisibility(View.VISIBLE);
            mIvImage.setImageResource(resId);
            mIvImage.setOnPhotoTapListener(closeOnTap);
            photoViews.add(mIvImage);
            // Returning here skips the pager setup, so currentIndex keeps its default of 0.
            return;
        }

        ArrayList<String> paths = getIntent().getStringArrayListExtra("pathList");
        // Only a null list ends the screen. An empty list builds a pager with no pages, and
        // onClickSave's range check then returns because photoViews.size() is 0.
        if (paths == null) {
            showToast("图片路径集合为空");
            finish();
            return;
        }
        mIvImage.setVisibility(View.GONE);
        mViewpager.setVisibility(View.VISIBLE);
        for (String path : paths) {
            PhotoView photoView = new PhotoView(this);
            GlideImageLoader.load(Glide.with(this), path, photoView);
            photoView.setOnPhotoTapListener(closeOnTap);
            photoViews.add(photoView);
        }
        mViewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photoViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The page objects are the PhotoViews themselves, because instantiateItem returns
                // the same view it adds.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Views are only attached here and only detached in destroyItem, so a page
                // scrolled back into range reuses the same PhotoView instead of reloading it.
                container.addView(photoViews.get(position));
                return photoViews.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(photoViews.get(position));
            }
        });
        // The listener is added after setCurrentItem, so that first move does not reach it and
        // currentIndex is set straight from the extra. An out-of-range start index therefore stays
        // in currentIndex until a page is selected, and the check in onClickSave catches it.
        currentIndex = getIntent().getIntExtra("current", 0);
        mViewpager.setCurrentItem(currentIndex);
        mViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
            }
        });
    }

    @OnClick(R.id.iv_save)
    void onClickSave() {
        if (currentIndex < 0 || currentIndex >= photoViews.size()) {
            return;
        }
        File dir = new File(AppConstants.SD_ROOT_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Only the part on screen at the current zoom and pan is captured, so a zoomed-in picture
        // saves as that region. A null bitmap returns before anything is written or any toast is
        // shown.
        Bitmap bitmap = photoViews.get(currentIndex).getVisibleRectangleBitmap();
        if (bitmap == null) {
            return;
        }
        // The file name is System.currentTimeMillis() followed by .jpg, joined to SD_ROOT_DIR by
        // plain concatenation, so that constant has to end with a path separator.
        CommonUtils.saveBitmap(AppConstants.SD_ROOT_DIR + System.currentTimeMillis() + ".jpg", bitmap);
        showToastLong(String.format(getString(R.string.group_qr_btn_save_toast), AppConstants.SD_ROOT_DIR));
    }
}
