/*
 * Loads the full-size version of a chat image into its PhotoView on click, marks that image as
 * loaded in the local chat-record table, and hooks an ImageDownloadProgressListener to show the
 * download percentage in progressText. That listener reads progressText from this object.
 */
package com.xp.im.ui.chat.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.xp.im.R;
import com.xp.im.model.bean.UploadImgForChatBean;
import com.xp.im.model.db.ChatRecordDb;

import me.jessyan.progressmanager.ProgressManager;

import uk.co.senab.photoview.PhotoView;

class ViewImageClickListener implements View.OnClickListener {
    final ChatImagesShowActivity activity;
    final UploadImgForChatBean.ImageBean imageBean;
    final PhotoView photoView;
    final TextView progressText;

    ViewImageClickListener(ChatImagesShowActivity activity,
                           UploadImgForChatBean.ImageBean bean, PhotoView photoView, TextView progressText) {
        this.activity = activity;
        this.imageBean = bean;
        this.photoView = photoView;
        this.progressText = progressText;
    }

    @Override
    public void onClick(View v) {
        // The current drawable is kept as placeholder so the preview stays visible until the full
        // image arrives; a failed load shows the default image.
        Glide.with(activity).load(imageBean.getRawImage()).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).dontAnimate()
                .placeholder(photoView.getDrawable()).error(R.mipmap.default_image).into(photoView);
        progressText.setVisibility(View.GONE);
        // 修改db字段改变查看状态
        if (null != imageBean && !TextUtils.isEmpty(imageBean.getId())) {
            ChatRecordDb chatRecordDb = new ChatRecordDb();
            chatRecordDb.setIsLoadOrigin("1");
            chatRecordDb.updateAll("img_id = ?", imageBean.getId());
        }

        // Progress is tracked by the raw image URL, the same key Glide loads above.
        ProgressManager.getInstance().addResponseListener(imageBean.getRawImage(), new ImageDownloadProgressListener(this));
    }
}
