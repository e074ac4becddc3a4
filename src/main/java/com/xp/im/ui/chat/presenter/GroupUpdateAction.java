/*
 * RxJava callback for the response to a group settings update. It writes the new multiple, red
 * pack amount and total, and out-death account into the local GroupChatsDb row for the signed-in
 * account and this group jid. It then posts two EventBus notifications and signals whichever
 * presenter view matches the kind of view it was created with. All values are captured at
 * construction, and the response itself is not read.
 */
package com.xp.im.ui.chat.presenter;

import com.xp.im.base.BaseResponse;
import com.xp.im.base.BaseView;
import com.xp.im.model.db.GroupChatsDb;
import com.xp.im.model.event.EventCommon;
import com.xp.im.utils.AccountHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;

import rx.functions.Action1;

class GroupUpdateAction implements Action1<BaseResponse> {
    final ChatPresenter presenter;
    final String jid;
    final String multiple;
    final String redPackAmount;
    final String redPackTotal;
    final String outDeathAccount;
    final BaseView view;

    GroupUpdateAction(ChatPresenter presenter, String jid, String multiple, String redPackAmount, String redPackTotal,
    		String outDeathAccount, BaseView view) {
        this.presenter = presenter;
        this.jid = jid;
        this.multiple = multiple;
        this.redPackAmount = redPackAmount;
        this.redPackTotal = redPackTotal;
        this.outDeathAccount = outDeathAccount;
        this.view = view;
    }

    @Override
    public void call(BaseResponse data) {
        handleGroupUpdate(data);
    }

    public void handleGroupUpdate(BaseResponse data) {
        // Rows are matched on both the login jid and the group jid; only the first match is
        // updated, and nothing is written when none exists.
        List<GroupChatsDb> all = DataSupport.where("loginJid = ? and jid = ?",
                AccountHelper.getInstance(presenter.context).getLoginJid(), jid).find(GroupChatsDb.class);
        if (all != null && all.size() > 0) {
            GroupChatsDb dbGroup = all.get(0);
            dbGroup.setMultiple(multiple);
            dbGroup.setRedPackAmount(redPackAmount);
            dbGroup.setRedPackTotle(redPackTotal);
            dbGroup.setOutDeathAccount(outDeathAccount);
            dbGroup.update(dbGroup.getId());
        }
        // Events 157 and 161, the latter carrying outDeathAccount, are posted even when no local
        // row was found.
        EventBus.getDefault().post(new EventCommon(157));
        EventBus.getDefault().post(new EventCommon(161, outDeathAccount));
        // The captured view only selects the branch; the call goes to the presenter's groupView or
        // huNanGameView field, and any other view type gets no callback.
        if (view instanceof ChatContract.RefreshView) {
            presenter.groupView.showRefreshDone();
        } else if (view instanceof ChatContract.GroupDetailView) {
            presenter.huNanGameView.showEmpty();
        }
    }
}
