/*
 * Holds one banner's url string, which is null until setUrl is called.
 */
package com.xp.im.model.bean;

public class BeanMainGameBanner {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
