/*
 * Click handler for the header avatar in CircleActivityNew; unless isFastClick reports true, it
 * only shows a toast through the activity.
 */
package com.xp.im.ui.circle;

import android.view.View;

import com.xp.im.utils.CommonUtils;

class AvatarClickListener implements View.OnClickListener {

    final CircleActivityNew activity;

    AvatarClickListener(CircleActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (CommonUtils.isFastClick()) {
            return;
        }

        activity.showToast("头像");
    }
}
