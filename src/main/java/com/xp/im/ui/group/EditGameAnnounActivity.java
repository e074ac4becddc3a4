/*
 * Shows a group announcement made of images, stored as a JSON array string, and lets the creator
 * add up to five images before publishing. initView() parses the announcement into the images
 * array, and refreshImages() turns each entry into an ImageBean for the list adapter. Tapping add
 * opens the image picker with request code 129. onActivityResult() drops unreadable picks, and
 * uploadImage() compresses each remaining file by size and uploads it, with
 * EditGameAnnounUploadCallback receiving the reply. publish() turns images back into JSON and asks
 * for confirmation through the same dialog pattern as the text announcement screen.
 */
package com.xp.im.ui.group;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.xp.im.R;
import com.xp.im.base.BaseActivity;
import com.xp.im.http.apiMethods.UploadFileMethods;
import com.xp.im.model.bean.UploadImgForChatBean.ImageBean;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.ImageCompressor;
import com.xp.im.utils.LogUtils;
import com.xp.im.utils.adapter.SingleLayoutAdapter;
import com.xp.im.utils.widget.ListViewForScrollView;

import java.io.File;
import java.util.ArrayList;

public class EditGameAnnounActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.listView)
    ListViewForScrollView mListView;
    @BindView(R.id.tv_add_img)
    TextView mTvAddImg;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;

    String announcement;
    boolean isCreator;

    public static void start(Activity context, String announcement, boolean isCreator) {
        Intent intent = new Intent(context, EditGameAnnounActivity.class);
        intent.putExtra("announcement", announcement);
        intent.putExtra("isCreator", isCreator);
        context.startActivityForResult(intent, 132);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_game_announ);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        mToolbar.setTitle(R.string.group_detail_announcement);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.ic_arrow_back_left_white);
        mToolbar.setNavigationOnClickListener(new EditGameAnnounBackClick(this));
        mToolbar.setOnMenuItemClickListener(new EditGameAnnounMenuClick(this));

        announcement = getIntent().getStringExtra("announcement");
        isCreator = getIntent().getBooleanExtra("isCreator", false);
        if (!TextUtils.isEmpty(announcement)) {
            try {
                // If parsing throws, the assignment never happens and images keeps its initial
                // empty array.
                images = JSON.parseArray(announcement);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.logError("EditGameAnnounActivity onCreate 获取 JsonArray 失败：" + e);
            }
        }
        mTvAddImg.setVisibility(isCreator ? View.VISIBLE : View.GONE);
        // The no-data label is shown only to users who are not the creator. The creator sees the
        // add button instead.
        if (!isCreator && TextUtils.isEmpty(announcement)) {
            mTvNoData.setVisibility(View.VISIBLE);
        }

        // When the array is empty, refreshImages() does nothing, so no adapter is set.
        refreshImages();
    }

    final void publish() {
        // The published text comes from the images JSONArray, not from imageList. An empty array
        // leads to the clear-announcement dialog.
        announcement = images.toJSONString();
        if (images.isEmpty()) {
            showConfirmDialog(R.string.group_chat_edit_announ_publish_dialog_clear_title,
                    R.string.cancel, R.string.group_chat_edit_announ_publish_dialog_clear, false);
        } else {
            showConfirmDialog(R.string.group_chat_edit_announ_publish_dialog_title,
                    R.string.cancel, R.string.group_chat_edit_announ_publish_dialog_ok, false);
        }
    }

    @OnClick(R.id.tv_add_img)
    void onClickAddImg() {
        // Taps are ignored while CommonUtils.isFastClick() returns true.
        if (!CommonUtils.isFastClick()) {
            if (imageList.size() >= 5) {
                showToast("最多添加5张图片！");
            } else {
                // The picker may only return the remaining slots. For example, with 3 images
                // already shown, the limit becomes 2.
                ImagePicker.getInstance().setSelectLimit(5 - imageList.size());
                Intent intent = new Intent(this, ImageGridActivity.class);
                startActivityForResult(intent, 129);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 恢复设置
        ImagePicker.getInstance().setSelectLimit(9);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick is only logged. Any other result code is processed when the request
        // code is 129.
        if (resultCode == RESULT_CANCELED) {
            LogUtils.logError("拍照或选择图片失败.......");
        } else {
            if (requestCode == 129) {
                if (data != null) {
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    for (ImageItem image : images) {
                        // A single picked image is checked only for path, readability and non-zero
                        // file length. When several are picked, each also needs non-zero width,
                        // height and size from the picker. Images that fail are logged and
                        // skipped, and the rest still upload.
                        if (images.size() == 1) {
                            if (TextUtils.isEmpty(image.path) || !new File(image.path).canRead() || 0 == new File(image.path).length()) {
                                LogUtils.logError("onActivityResult 上传图片错误：文件不能读取。。。。");
                                continue;
                            }
                        } else if (TextUtils.isEmpty(image.path) || !new File(image.path).canRead() || 0 == image.width || 0 == image.height || 0 == image.size || 0 == new File(image.path).length()) {
                            LogUtils.logError("onActivityResult 上传图片错误：文件不能读取。。。。");
                            continue;
                        }
                        //需要上传
                        uploadImage(image);
                    }
                } else {
                    LogUtils.logError("未选择图片。。。。。。。。。。。。");
                }
            }
        }
    }

    private void uploadImage(ImageItem imageItem) {
        File imgFile;
        // The original-image choice is sent to the server as "1" or "0".
        String isOrigin = imageItem.isOrigin ? "1" : "0";
        // Original-size picks and GIF files are uploaded as they are, without compression.
        if (imageItem.isOrigin || imageItem.path.toLowerCase().endsWith(".gif")) {
            imgFile = new File(imageItem.path);
        } else {
            long fileSize = imageItem.size;
            LogUtils.logDebug("---------->size: " + fileSize);
            //异常修复成正常值
            if (imageItem.width > 2000) {
                imageItem.width = 2000;
            }
            if (imageItem.height > 3000) {
                imageItem.height = 3000;
            }
            //根据大小切换质量
            if (fileSize <= 500 * 1024) {
                //小于500k不压缩
                imgFile = new File(imageItem.path);
            } else if (fileSize <= 5 * 1024 * 1024) { //小于5M，返回默认压缩百分比（98%）
                imgFile = ImageCompressor.compressWithOptions(mContext, imageItem.path, imageItem.width, imageItem.height, 98);
            } else if (fileSize <= 10 * 1024 * 1024) { //小于10M，返回压缩百分比（95%）
                imgFile = ImageCompressor.compressWithOptions(mContext, imageItem.path, imageItem.width, imageItem.height, 95);
            } else if (fileSize <= 15 * 1024 * 1024) { //小于15M，返回压缩百分比（92%）
                imgFile = ImageCompressor.compressWithOptions(mContext, imageItem.path, imageItem.width, imageItem.height, 92);
            } else {
                imgFile = ImageCompressor.compressWithOptions(mContext, imageItem.path, imageItem.width, imageItem.height, 90);
            }
        }

        //上传图片到服务器
        UploadFileMethods.getInstance().uploadImgForChat(imgFile, isOrigin, String.valueOf(System.currentTimeMillis()),
                this, new EditGameAnnounUploadCallback(this));
    }

    /**
     * This holds the announcement entries that publish() sends. It starts empty so publish() has
     * something to serialize even with no announcement.
     */
    JSONArray images = new JSONArray();

    /**
     * This rebuilds imageList from images each time. If any entry fails to parse, it returns
     * early, so imageList keeps only the entries added before the failure and the adapter is not
     * updated.
     */
    final void refreshImages() {
        if (null != images && images.size() > 0) {
            imageList.clear();
            try {
                for (int i = 0; i < images.size(); i++) {
                    ImageBean image = JSON.parseObject(images.get(i).toString(), ImageBean.class);
                    imageList.add(image);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            if (adapter == null) {
                // The adapter is created on the first non-empty refresh and reused after that
                // through updateData.
                adapter = new EditGameAnnounImageAdapter(this, mContext, R.layout.item_show_img, imageList);
                mListView.setAdapter(adapter);
            } else {
                adapter.updateData(imageList);
            }
        }
    }

    private SingleLayoutAdapter<ImageBean> adapter = null;
    ArrayList<ImageBean> imageList = new ArrayList<>();

    /**
     * position is the index of the image in the list. The delete handler receives it when the user
     * confirms.
     */
    final void confirmDeleteImage(int position) {
        AlertDialog builder = new AlertDialog.Builder(mContext)
                .setTitle("提示").setMessage("是否删除此张图片?")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", new EditGameAnnounImageDeleteDialog(this, position))
                .create();
        builder.show();
        builder.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#666666"));
    }

    @Override
    public void onBackPressed() {
        // Back always closes without asking, even for the creator, unlike the text announcement
        // screen.
        finish();
    }

    /**
     * cancleResid and okResid label the negative and positive buttons. needFinish goes to
     * EditGameAnnounFinishDialog and EditGameAnnounSaveDialog.
     */
    private void showConfirmDialog(@StringRes int titleResId, @StringRes int cancleResid, @StringRes int okResid, boolean needFinish) {
        AlertDialog builder = new AlertDialog.Builder(this)
                .setTitle(titleResId)
                .setNegativeButton(cancleResid, new EditGameAnnounFinishDialog(this, needFinish))
                .setPositiveButton(okResid, new EditGameAnnounSaveDialog(this, needFinish))
                .create();
        builder.show();
        builder.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#666666"));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // isCreator is set in initView() during onCreate, and only the creator gets the publish
        // menu.
        if (isCreator) {
            getMenuInflater().inflate(R.menu.group_eidt_announ_menu, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

}
