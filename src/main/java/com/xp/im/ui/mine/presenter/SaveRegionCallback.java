/*
 * After the server accepts a region change, stores country, province and city separately through
 * the presenter's model. It then shows them joined as one area string on uploadView.
 */
package com.xp.im.ui.mine.presenter;

import com.xp.im.base.BaseResponse;

import rx.functions.Action1;

class SaveRegionCallback implements Action1 {
    final MinePresenter presenter;
    final String country;
    final String province;
    final String city;

    SaveRegionCallback(MinePresenter presenter, String country, String province, String city) {
        this.presenter = presenter;
        this.country = country;
        this.province = province;
        this.city = city;
    }

    @Override
    public void call(Object data) {
        onSaved((BaseResponse) data);
    }

    public void onSaved(BaseResponse response) {
        presenter.modelImpl.saveUserCountry(country);
        presenter.modelImpl.saveUserProvince(province);
        presenter.modelImpl.saveUserCity(city);
        // The parts are joined with single spaces, so country "A", province "B" and city "C" give
        // "A B C". A null part appears as "null".
        presenter.uploadView.setArea(country + " " + province + " " + city);
    }
}
