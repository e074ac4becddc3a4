/*
 * Passes the emitted MineRegionProvinceBean list unchanged to regionListView.onProvincesLoaded.
 * Like the country and city callbacks, it keeps no state beyond the presenter reference.
 */
package com.xp.im.ui.mine.presenter;

import com.xp.im.model.bean.MineRegionProvinceBean;

import java.util.List;

import rx.functions.Action1;

class RegionProvinceCallback implements Action1 {
    final MinePresenter presenter;

    RegionProvinceCallback(MinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        setProvinces((List<MineRegionProvinceBean>) o);
    }

    public void setProvinces(List<MineRegionProvinceBean> result) {
        presenter.regionListView.onProvincesLoaded(result);
    }
}
