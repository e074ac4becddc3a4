/*
 * Full-screen image viewer used from chat. It either shows one drawable resource, or pages through
 * a list of chat image beans passed as a serialized extra. For each bean it prebuilds one page
 * view with a zoomable PhotoView. It picks the local original, the raw image, or the large image,
 * and decides whether a "view original" button appears. ImageAdapter serves those prebuilt pages
 * to the ViewPager by index. The save button uses currentIndex either to download a GIF file or to
 * write the visible bitmap as a JPEG.
 */
package com.xp.im.ui.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xp.im.AppConstants;
import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.http.ServiceGeneratorFile;
import com.xp.im.http.apiService.UploadFileService;
import com.xp.im.model.bean.UploadImgForChatBean;
import com.xp.im.ui.common.ImagesShowActivity;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.GlideImageLoader;
import com.xp.im.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class ChatImagesShowActivity extends BaseActivity {

    @BindView(R.id.iv_image)
    PhotoView mIvImage;

    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.iv_save)
    ImageView mIvSave;
    /**
     * Read from the "resId" extra. Any value above zero switches the screen to the single-image
     * mode.
     */
    private int resId;
    private List<PhotoView> photoViews = new ArrayList<>();//图片集合
    private List<View> pageViews = new ArrayList<>();
    /**
     * Same order as photoViews and pageViews, so index i in each list refers to the same image.
     */
    private ArrayList<UploadImgForChatBean.ImageBean> imageBeans;
    /**
     * Starts from the "current" extra, and onClickSave uses it to choose which bean and PhotoView
     * to save. PageChangeListener is given this activity.
     */
    int currentIndex;

    /**
     * The list goes in as Serializable under "pathList", and the start page goes in under
     * "current". setupImages reads both.
     */
    public static void start(Context context, ArrayList<UploadImgForChatBean.ImageBean> urlPaths, int current) {
        Bundle mbundle = new Bundle();
        Intent intent = new Intent(context, ChatImagesShowActivity.class);
        mbundle.putSerializable("pathList", urlPaths);
        mbundle.putInt("current", current);
        intent.putExtras(mbundle);
        context.startActivity(intent);
    }

    /**
     * Launches ImagesShowActivity, not this class, with a "resId" extra.
     */
    public static void startResImages(Context context, int resId) {
        Intent intent = new Intent(context, ImagesShowActivity.class);
        intent.putExtra("resId", resId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_images);
        ButterKnife.bind(this);
        setupImages();
    }

    private void setupImages() {
        // getInt returns 0 when "resId" is absent. For example, a launch through start() has no
        // resId, so the list branch runs.
        resId = getIntent().getExtras().getInt("resId");
        if (resId > 0) {
            mIvImage.setImageResource(resId);
        } else {
            currentIndex = getIntent().getExtras().getInt("current");
            imageBeans = (ArrayList<UploadImgForChatBean.ImageBean>) getIntent().getExtras().getSerializable("pathList");
            // A missing list closes the screen at once. Without this, the loop and getCount would
            // throw on null.
            if (imageBeans == null) {
                showToast("图片路径集合为空");
                finish();
                return;
            }
            // Pages are all inflated up front, one per bean, and never recreated by the adapter.
            for (UploadImgForChatBean.ImageBean bean : imageBeans) {

                View view = LayoutInflater.from(mContext).inflate(R.layout.item_chat_image_show, null);
                PhotoView photoView = (PhotoView) view.findViewById(R.id.photo_view);
                TextView lookOriginBtn = (TextView) view.findViewById(R.id.tv_look_origin_img);
                // The local file is used only when all four checks hold. For example, isSend "1"
                // with an existing but zero-length file falls to the else branch and loads from
                // the server URLs instead.
                if (("1".equals(bean.getIsSend()) && !TextUtils.isEmpty(bean.getImg_local_path())
                        && new File(bean.getImg_local_path()).canRead() && new File(bean.getImg_local_path()).length() > 0)) {
                    GlideImageLoader.load(com.bumptech.glide.Glide.with(this), bean.getImg_local_path(), photoView);
                    //先加载本地原图片
                    LogUtils.logDebug("ChatImagesShowActivity-------->加载本地图片：" + bean.getImg_local_path());
                    lookOriginBtn.setVisibility(View.GONE);
                } else {

                    // A raw original exists for this bean. Whether it is shown directly depends on
                    // isLoadOrigin.
                    if ("1".equals(bean.getIsRaw())) {
                        if ("1".equals(bean.getIsLoadOrigin())) {
                            //已经加载过原图 直接加载原图
                            GlideImageLoader.load(com.bumptech.glide.Glide.with(this), bean.getRawImage(), photoView);
                            lookOriginBtn.setVisibility(View.GONE);
                            LogUtils.logDebug("ChatImagesShowActivity-------->已经加载过原图");
                        } else {

                            //先加载正常图片
                            GlideImageLoader.load(com.bumptech.glide.Glide.with(this), bean.getBigImage(), photoView);
                            lookOriginBtn.setText(String.format(getString(R.string.chat_pic_show_look_origin),
                                    bean.getRawSize()));

                            lookOriginBtn.setVisibility(View.VISIBLE);

                            LogUtils.logDebug("ChatImagesShowActivity-------->"
                                    + "没有加载过原图, 正常图片地址：" + bean.getBigImage());

                        }
                    } else {
                        LogUtils.logDebug("ChatImagesShowActivity-------->没有原图, 正常图片地址：" + bean.getBigImage());
                        GlideImageLoader.load(com.bumptech.glide.Glide.with(this), bean.getBigImage(), photoView);
                        lookOriginBtn.setVisibility(View.GONE);
                    }

                    // Runs after the branches above, so a GIF raw image hides the button even when
                    // a raw original was offered.
                    if (!TextUtils.isEmpty(bean.getRawImage())
                            && bean.getRawImage().toLowerCase().endsWith(".gif")) {
                        //gif图片不显示查看原图按钮
                        lookOriginBtn.setVisibility(View.GONE);
                    }
                    // The listener is given the bean, the PhotoView and the button, so it can swap
                    // the image and update that page's button.
                    lookOriginBtn.setOnClickListener(new ViewImageClickListener(this, bean, photoView, lookOriginBtn));
                }
                // photoViews gets an entry for every bean, including local-file ones, which keeps
                // its indices aligned with imageBeans.
                photoViews.add(photoView);
                photoView.setOnPhotoTapListener(new PhotoTapListener(this));
                pageViews.add(view);
            }
            mViewpager.setAdapter(new ImageAdapter());
            // Set after the adapter, because the pager needs its item count before it can jump to
            // the starting page.
            mViewpager.setCurrentItem(currentIndex);
            mViewpager.setOnPageChangeListener(new PageChangeListener(this));
        }
    }

    public class ImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Equal to pageViews.size(), since the loop adds exactly one page per bean.
            return imageBeans.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the prebuilt view for that index. instantiateItem later re-adds the same
            // object, so zoom state and loaded images survive paging.
            container.removeView(pageViews.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(pageViews.get(position));
            // Returning the view itself as the key is what makes isViewFromObject's identity check
            // work.
            return pageViews.get(position);
        }
    }


    @OnClick(R.id.iv_save)
    void onClickSave() {
        // Guards against an index outside the list, which includes the single-image mode with its
        // empty list.
        if (currentIndex >= 0 && currentIndex < photoViews.size()) {
            // Creates the save folder if needed, before either save path writes into it.
            File imgFile = new File(AppConstants.SD_ROOT_DIR);
            if (!imgFile.exists()) {
                imgFile.mkdirs();
            }
            String saveUrl = imageBeans.get(currentIndex).getBigImage();
            // The GIF check uses the large image URL. A GIF is downloaded as a file because a
            // bitmap grab would keep only one still frame.
            if (!TextUtils.isEmpty(saveUrl) && saveUrl.toLowerCase().endsWith(".gif")) {
                showToast("开始下载...");
                downloadImage(saveUrl, AppConstants.SD_ROOT_DIR);
            } else {
                // getVisibleRectangleBitmap captures only the part of the image currently on
                // screen. When zoomed in, the saved JPEG is that cropped area.
                Bitmap bitmap = photoViews.get(currentIndex).getVisibleRectangleBitmap();
                // The file name is the current time in milliseconds plus ".jpg", so repeated saves
                // do not overwrite each other.
                CommonUtils.saveBitmap(AppConstants.SD_ROOT_DIR + System.currentTimeMillis() + ".jpg", bitmap);

                showToastLong(String.format(getString(R.string.group_qr_btn_save_toast), AppConstants.SD_ROOT_DIR));
            }
        }

    }

    private void downloadImage(String url, String path) {
        LogUtils.logError("ChatImagesShowActivity " + "开始下载文件: " + url);

        UploadFileService uploadApi = ServiceGeneratorFile.
                createService(UploadFileService.class);
        // The request is asynchronous. DownloadGifCallback receives the URL and target folder and
        // handles writing the file.
        uploadApi.downloadFileWithDynamicUrlSync(url).enqueue(new DownloadGifCallback(this, url, path));
    }


}
