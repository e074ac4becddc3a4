/*
 * Pairs an int id with a city string; id reads 0 until it is set.
 */
package com.xp.im.model.bean;

public class MineRegionCityBean {

    private int id;
    private String city;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
