/*
 * RxJava callback that passes a received list of luck rule settings to the presenter's
 * luckGameView.showRules.
 */
package com.xp.im.ui.chat.presenter;

import com.xp.im.base.BaseResponse;
import com.xp.im.model.bean.BeanGameLuckRuleSetting;

import java.util.List;

import rx.functions.Action1;

class LuckRuleAction implements Action1<BaseResponse<List<BeanGameLuckRuleSetting>>> {
    final ChatPresenter presenter;

    LuckRuleAction(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(BaseResponse<List<BeanGameLuckRuleSetting>> data) {
        handleLuckRules(data);
    }

    public void handleLuckRules(BaseResponse<List<BeanGameLuckRuleSetting>> data) {
        // The whole response wrapper is passed, not just its list, so the view unwraps the data
        // itself.
        presenter.luckGameView.showRules(data);
    }
}
