/*
 * RxJava callback for the response to a red pack amount change. It stores the new amount in the
 * local GroupChatsDb row for the signed-in account and this group jid, posts event 157, and tells
 * the presenter's thunderGameView to show its empty state. The amount is captured at construction,
 * and the response itself is not read.
 */
package com.xp.im.ui.chat.presenter;

import com.xp.im.base.BaseResponse;
import com.xp.im.model.db.GroupChatsDb;
import com.xp.im.model.event.EventCommon;
import com.xp.im.utils.AccountHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;

import rx.functions.Action1;

class RedPackAmountAction implements Action1<BaseResponse> {
    final ChatPresenter presenter;
    final String jid;
    final String redPackAmount;

    RedPackAmountAction(ChatPresenter presenter, String jid, String redPackAmount) {
        this.presenter = presenter;
        this.jid = jid;
        this.redPackAmount = redPackAmount;
    }

    @Override
    public void call(BaseResponse data) {
        handleRedPackAmount(data);
    }

    public void handleRedPackAmount(BaseResponse data) {
        // The row is matched on both login jid and group jid; only the first match is updated, and
        // nothing is written when none exists.
        List<GroupChatsDb> all = DataSupport.where("loginJid = ? and jid = ?",
                AccountHelper.getInstance(presenter.context).getLoginJid(), jid).find(GroupChatsDb.class);
        if (all != null && all.size() > 0) {
            GroupChatsDb db = all.get(0);
            db.setRedPackAmount(redPackAmount);
            db.update(db.getId());
        }
        // The event and the view call happen even when no local row was found.
        EventBus.getDefault().post(new EventCommon(157));
        presenter.thunderGameView.showEmpty();
    }
}
