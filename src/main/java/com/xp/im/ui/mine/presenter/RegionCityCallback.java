/*
 * Delivers the emitted city list to regionListView.onCitiesLoaded. The country and province
 * callbacks follow the same pattern, each feeding its own method on the same view.
 */
package com.xp.im.ui.mine.presenter;

import com.xp.im.model.bean.MineRegionCityBean;

import java.util.List;

import rx.functions.Action1;

class RegionCityCallback implements Action1 {
    final MinePresenter presenter;

    RegionCityCallback(MinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        setCities((List<MineRegionCityBean>) o);
    }

    public void setCities(List<MineRegionCityBean> result) {
        presenter.regionListView.onCitiesLoaded(result);
    }
}
