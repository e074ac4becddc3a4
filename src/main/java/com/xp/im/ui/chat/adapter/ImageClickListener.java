/*
 * Opens the chat's image viewer when an image message is tapped. Taps do nothing unless
 * is_upload_done is "1", and in select mode a tap toggles selection instead. Otherwise it loads
 * every chatType 3 record for the adapter's loginJid and targetJid through LitePal. Each record
 * with a non-empty big image becomes an ImageBean. ChatImagesShowActivity then starts at the
 * tapped image's index in that list.
 */
package com.xp.im.ui.chat.adapter;

import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.view.View;

import com.xp.im.model.bean.UploadImgForChatBean;
import com.xp.im.model.db.ChatRecordDb;
import com.xp.im.ui.chat.activity.ChatImagesShowActivity;

import java.util.ArrayList;

import org.litepal.crud.DataSupport;

/**
 * 图片点击查看
 */

class ImageClickListener implements View.OnClickListener {
    final ChatRecordDb record;
    final int position;
    final AppCompatCheckBox checkBox;

    final ChatAdapter adapter;

    ImageClickListener(ChatAdapter adapter, ChatRecordDb record, int position, AppCompatCheckBox checkBox) {
        this.adapter = adapter;
        this.record = record;
        this.position = position;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        if ("1".equals(record.getIs_upload_done())) {
            // 多选模式下切换选中状态
            if (adapter.selectMode) {
                adapter.toggleSelection(record, position, checkBox);
            } else {
                ArrayList<UploadImgForChatBean.ImageBean> imageBeens = new ArrayList<>();
                // The query filters chatType "3" in SQL. The loop re-checks the type and drops
                // records without a big image, so the indexes below refer to this filtered list.
                for (ChatRecordDb imageMsg : DataSupport.where("loginJid = ? and toJid = ? and chatType = ?",
                        adapter.loginJid, adapter.targetJid, String.valueOf(3))
                        .find(ChatRecordDb.class)) {
                    if (3 == imageMsg.getChatType()
                            && !TextUtils.isEmpty(imageMsg.getBigImage())) {
                        UploadImgForChatBean.ImageBean bean = new UploadImgForChatBean.ImageBean();
                        bean.setId(imageMsg.getImg_id());
                        bean.setBigImage(imageMsg.getBigImage());
                        bean.setCreateDate(imageMsg.getImg_createDate());
                        bean.setThumbnails(imageMsg.getThumbnails());
                        bean.setIsRaw(imageMsg.getIsRaw());
                        bean.setRawImage(imageMsg.getRawImage());
                        bean.setHeight(imageMsg.getImg_height());
                        bean.setWidth(imageMsg.getImg_width());
                        bean.setRawSize(imageMsg.getImg_rawSize());
                        bean.setIsLoadOrigin(imageMsg.getIsLoadOrigin());
                        bean.setIsSend(imageMsg.getIsSend());
                        bean.setImg_local_path(imageMsg.getImg_local_path());

                        imageBeens.add(bean);
                    }
                }
                // index stays 0 when the tapped record has no img_id. Otherwise each non-matching
                // entry sets it to -1 and a match breaks with its position, so a match at 2 gives
                // 2 and no match gives -1.
                int index = 0;
                if (!TextUtils.isEmpty(record.getImg_id())) {
                    for (int i = 0; i < imageBeens.size(); i++) {
                        if (record.getImg_id().equals(imageBeens.get(i).getId())) {
                            index = i;
                            break;
                        }
                        index = -1;
                    }
                }
                // 未找到当前图片时默认从第一张开始显示
                if (index < 0) {
                    index = 0;
                }
                // Caps index at the last position; for an empty list, size() - 1 is -1.
                if (index >= imageBeens.size()) {
                    index = imageBeens.size() - 1;
                }

                ChatImagesShowActivity.start(adapter.context, imageBeens, index);
            }
        }
    }
}
