/*
 * Once a user's picture and nickname arrive, opens the transfer screen for that account. It passes
 * the full jid (account plus "@" plus IM_HOST), the nickname and the picture.
 */
package com.xp.im.ui.main;

import com.xp.im.AppConstants;
import com.xp.im.model.bean.UserPicAndNameBean;
import com.xp.im.ui.main.activity.TransferActivity;

class TransferCallback implements rx.functions.Action1 {

    final MainActivity activity;
    final String account;

    TransferCallback(final MainActivity activity, final String account) {
        this.activity = activity;
        this.account = account;
    }

    @Override
    public void call(Object object) {
        // The emitted item must be a UserPicAndNameBean, or the cast throws ClassCastException.
        UserPicAndNameBean bean = (UserPicAndNameBean) object;
        openTransfer(bean);
    }

    public void openTransfer(final UserPicAndNameBean bean) {
        TransferActivity.start(activity.mContext, this.account + "@" + AppConstants.IM_HOST, bean.getNickName(), bean.getPic());
    }
}
