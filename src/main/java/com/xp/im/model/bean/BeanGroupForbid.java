/*
 * Carries one isGag value, kept as a String rather than a boolean.
 */
package com.xp.im.model.bean;

public class BeanGroupForbid {
    private String isGag;

    public String getIsGag() {
        return isGag;
    }

    public void setIsGag(String isGag) {
        this.isGag = isGag;
    }
}
