/*
 * Wraps a single status string from a response, with no checks on its value.
 */
package com.xp.im.model.bean;

public class StatusBean {

    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
