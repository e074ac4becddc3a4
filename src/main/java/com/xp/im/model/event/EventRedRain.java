/*
 * Carries one step of the red-rain flow through the event bus: a type string, an optional message
 * and an optional server response. There are no setters, so the values are fixed at construction,
 * and any field a constructor does not take stays null.
 */
package com.xp.im.model.event;

import com.xp.im.base.BaseResponse;

/**
 * 红包雨事件。type 为 "start_anim"（开始红包雨）、"check_red_rain_done"（检查结果）
 * 或 "grep_red_rain_done"（抢红包雨结果，msg 为红包 id）；response 为服务器的应答。
 */
public class EventRedRain {
    private String type;
    private String msg;
    private BaseResponse response;

    /**
     * msg and response stay null.
     */
    public EventRedRain(String type) {
        this.type = type;
    }

    /**
     * msg stays null, so a receiver that reads getMsg must handle null.
     */
    public EventRedRain(String type, BaseResponse response) {
        this.type = type;
        this.response = response;
    }

    public EventRedRain(String type, String msg, BaseResponse response) {
        this.type = type;
        this.msg = msg;
        this.response = response;
    }

    public String getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }

    public BaseResponse getResponse() {
        return response;
    }
}
