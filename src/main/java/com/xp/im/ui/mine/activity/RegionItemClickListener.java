/*
 * Handles a tap on a region row in SelectRegionActivity. The activity's level field decides
 * whether the row is a country, a province or a city. Fast repeat taps are ignored.
 */
package com.xp.im.ui.mine.activity;

import android.view.View;

import com.xp.im.model.bean.MineRegionBean;
import com.xp.im.utils.CommonUtils;

class RegionItemClickListener implements View.OnClickListener {
    final SelectRegionActivity.RegionAdapter adapter;
    final MineRegionBean region;

    RegionItemClickListener(SelectRegionActivity.RegionAdapter adapter, MineRegionBean region) {
        this.adapter = adapter;
        this.region = region;
    }

    @Override
    public void onClick(View view) {
        if (!CommonUtils.isFastClick()) {
            if (this.adapter.activity.level == 1) {
                this.adapter.activity.country = region.getName();
                // The country id is kept in regionName because loadCities below needs it together
                // with the province id.
                this.adapter.activity.regionName = region.getId();
                this.adapter.activity.presenter.loadProvinces(this.adapter.activity.regionName);
            } else if (this.adapter.activity.level == 2) {
                this.adapter.activity.province = region.getName();
                this.adapter.activity.presenter.loadCities(this.adapter.activity.regionName, region.getId());
            } else {
                this.adapter.activity.city = region.getName();
                this.adapter.activity.returnResult();
            }
        }
    }
}
