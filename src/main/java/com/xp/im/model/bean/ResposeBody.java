/*
 * Holds a code string and a url string, stored as given; code is text, so checks must compare
 * exact values.
 */
package com.xp.im.model.bean;

/**
 * 文件上传结果
 */
public class ResposeBody {

    private String code;
    private String url;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
