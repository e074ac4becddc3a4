/*
 * Binds each uploaded image of the game announcement into a grid cell. It sizes the cell, loads
 * the big image with Glide and attaches a tap that opens the image viewer. Only when the
 * activity's isCreator flag is set does a cell also get a long press that asks to delete the
 * image.
 */
package com.xp.im.ui.group;

import android.content.Context;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.xp.im.R;
import com.xp.im.model.bean.UploadImgForChatBean;
import com.xp.im.utils.CommonUtils;
import com.xp.im.utils.adapter.SingleLayoutAdapter;
import com.xp.im.utils.adapter.ViewHolder;

import java.util.List;

class EditGameAnnounImageAdapter extends SingleLayoutAdapter<UploadImgForChatBean.ImageBean> {
    final EditGameAnnounActivity activity;

    EditGameAnnounImageAdapter(EditGameAnnounActivity editGameAnnounActivity, Context context, int i, List list) {
        super(context, i, list);
        this.activity = editGameAnnounActivity;
    }

    @Override
    protected void convert(ViewHolder viewHolder, UploadImgForChatBean.ImageBean imageBean, int i) {
        ViewGroup.LayoutParams layoutParams = viewHolder.getView(R.id.iv_img).getLayoutParams();
        // The height comes from CommonUtils.getImageItemHeight and is set on the layout params
        // before loading, so every cell gets the same height.
        layoutParams.height = CommonUtils.getImageItemHeight(this.context);
        viewHolder.getView(R.id.iv_img).setLayoutParams(layoutParams);
        viewHolder.loadImage(Glide.with(this.activity), R.id.iv_img, imageBean.getBigImage());
        // Both listeners capture the bind position. Later that position indexes the activity's
        // imageList for viewing and its images list for deletion.
        viewHolder.setOnClickListener2(R.id.iv_img, new EditGameAnnounImageClick(this, i));
        if (this.activity.isCreator) {
            viewHolder.setOnLongClickListener2(R.id.iv_img, new EditGameAnnounImageLongClick(this, i));
        }
    }
}
