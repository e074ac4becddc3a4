/*
 * Pairs an int resource id with a title string; resId reads 0 until it is set, because it is a
 * primitive.
 */
package com.xp.im.model.bean;

/**
 * 首页游戏入口
 */
public class BeanMainGame {

    private int resId;
    private String title;

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
