/*
 * Wraps one boolean answer, read through isExists and written through setExists.
 */
package com.xp.im.model.bean;

public class CheckUserRegisterBean {

    private boolean isExists;

    public boolean isExists() {
        return isExists;
    }

    public void setExists(boolean exists) {
        isExists = exists;
    }
}
