/*
 * Holds a user profile as three strings, realName, gender and mobile, plus a nested RegionBean.
 * region is a separate object that stays null until setRegion is called, so reading country,
 * province or city needs a null check on it first.
 */
package com.xp.im.model.bean;

/**
 * 个人资料
 */
public class MineUserInfoBean {

    private String realName;
    /**
     * gender is free text; nothing here limits it to fixed values.
     */
    private String gender;
    private String mobile;
    private RegionBean region;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public RegionBean getRegion() {
        return region;
    }

    public void setRegion(RegionBean region) {
        this.region = region;
    }

    /**
     * Region as three plain strings, country, province and city. It holds names only, not the int
     * ids used by the MineRegion beans in this package.
     */
    public static class RegionBean {

        private String country;
        private String province;
        private String city;

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }
    }
}
