/*
 * Opens the full-screen image viewer at the tapped announcement image. It passes the activity's
 * whole imageList and a start index.
 */
package com.xp.im.ui.group;

import android.view.View;

import com.xp.im.ui.chat.activity.ChatImagesShowActivity;
import com.xp.im.utils.CommonUtils;

class EditGameAnnounImageClick implements View.OnClickListener {
    final EditGameAnnounImageAdapter adapter;
    final int position;

    EditGameAnnounImageClick(EditGameAnnounImageAdapter editGameAnnounImageAdapter, int i) {
        this.adapter = editGameAnnounImageAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        if (!CommonUtils.isFastDoubleClick()) {
            int index = this.position;
            // The stored position is clamped into the list's range. A negative position becomes 0,
            // and one at or past the end becomes the last index; for example, position 5 with 3
            // images gives 2.
            if (index < 0) {
                index = 0;
            }
            int i = index >= this.adapter.activity.imageList.size() ? this.adapter.activity.imageList.size() - 1 : index;
            ChatImagesShowActivity.start(this.adapter.context, this.adapter.activity.imageList, i);
        }
    }
}
