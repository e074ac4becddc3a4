/*
 * Rx action that hands each emitted list to the presenter's friendView to display as phone
 * entries.
 */
package com.xp.im.ui.chat.presenter;

import com.xp.im.model.bean.PhoneAddressBean;

import java.util.List;

import rx.functions.Action1;

class PhoneListCallback implements Action1 {
    final ChatPresenter presenter;

    PhoneListCallback(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object s) {
        // This cast is unchecked, so the element type is not verified here. A wrong element type
        // fails only when an element is later used as a PhoneAddressBean.
        onPhoneList((List<PhoneAddressBean>) s);
    }

    public void onPhoneList(List<PhoneAddressBean> phones) {
        presenter.friendView.showPhones(phones);
    }
}
