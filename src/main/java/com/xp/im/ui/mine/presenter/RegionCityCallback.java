package com.xp.im.ui.mine.presenter;

import com.xp.im.model.bean.MineRegionCityBean;

import java.util.List;

import e.d.c_2;

class RegionCityCallback implements c_2 {
    final MinePresenter presenter;

    RegionCityCallback(MinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        setCities((List<MineRegionCityBean>) o);
    }

    public void setCities(List<MineRegionCityBean> result) {
        presenter.regionListView.setCities(result);
    }
}
