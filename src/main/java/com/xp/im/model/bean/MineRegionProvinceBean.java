/*
 * Pairs an int id with a province string; id reads 0 until it is set.
 */
package com.xp.im.model.bean;

public class MineRegionProvinceBean {

    private int id;
    private String province;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
