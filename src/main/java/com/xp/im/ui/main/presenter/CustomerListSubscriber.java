/*
 * Hands a received customer list to the presenter's model through saveCustomerList without
 * inspecting it, so null or empty lists reach the model as they arrive; model must be set before
 * call runs.
 */
package com.xp.im.ui.main.presenter;

import com.xp.im.model.bean.CustomerBean;

import java.util.List;

import rx.functions.Action1;

class CustomerListSubscriber implements Action1<List<CustomerBean>> {

    final MainPresenterImpl presenter;

    CustomerListSubscriber(MainPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(List<CustomerBean> response) {
        saveCustomers(response);
    }

    public void saveCustomers(List<CustomerBean> response) {
        //保存客服列表
        presenter.model.saveCustomerList(response);
    }
}
