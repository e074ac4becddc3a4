/*
 * Handles a tap on a verification entry's approve button. It reports action "1" for the entry to
 * the adapter's listener, the same code VerifyMemberAdapter shows as approved.
 */
package com.xp.im.ui.group.member;

import android.view.View;

import com.xp.im.model.bean.VerifyMemberBean;
import com.xp.im.utils.CommonUtils;

class VerifyEnsureClickListener implements View.OnClickListener {
    final VerifyMemberAdapter adapter;
    final VerifyMemberBean bean;

    VerifyEnsureClickListener(VerifyMemberAdapter verifyMemberAdapter, VerifyMemberBean verifyMemberBean) {
        this.adapter = verifyMemberAdapter;
        this.bean = verifyMemberBean;
    }

    @Override
    public void onClick(View v) {
        // Quick repeat taps, or taps made before a listener is set, are ignored.
        if (!CommonUtils.isFastClick() && this.adapter.actionListener != null) {
            this.adapter.actionListener.onVerifyAction(this.bean, "1");
        }
    }
}
