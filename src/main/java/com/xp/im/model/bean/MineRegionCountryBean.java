/*
 * Pairs an int id with a country string; id reads 0 until it is set.
 */
package com.xp.im.model.bean;

public class MineRegionCountryBean {

    private int id;
    private String country;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
