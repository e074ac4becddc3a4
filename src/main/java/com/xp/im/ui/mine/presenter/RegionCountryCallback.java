/*
 * Delivers the emitted list of MineRegionCountryBean to regionListView.onCountriesLoaded. The cast
 * to a generic List is unchecked, so wrong element types surface only when the view uses them.
 */
package com.xp.im.ui.mine.presenter;

import com.xp.im.model.bean.MineRegionCountryBean;

import java.util.List;

import rx.functions.Action1;

class RegionCountryCallback implements Action1 {
    final MinePresenter presenter;

    RegionCountryCallback(MinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        setCountries((List<MineRegionCountryBean>) o);
    }

    public void setCountries(List<MineRegionCountryBean> result) {
        presenter.regionListView.onCountriesLoaded(result);
    }
}
