package com.xp.im.ui.mine.presenter;

import com.xp.im.model.bean.MineRegionProvinceBean;

import java.util.List;

import e.d.c_2;

class RegionProvinceCallback implements c_2 {
    final MinePresenter presenter;

    RegionProvinceCallback(MinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        setProvinces((List<MineRegionProvinceBean>) o);
    }

    public void setProvinces(List<MineRegionProvinceBean> result) {
        presenter.regionListView.setProvinces(result);
    }
}
