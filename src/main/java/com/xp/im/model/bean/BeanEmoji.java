/*
 * Holds one emoji as a String name paired with an int resource id.
 */
package com.xp.im.model.bean;

/**
 * 表情实体类
 */
public class BeanEmoji {
    public String name;
    public int resId;

    public BeanEmoji(String name, int resId) {
        this.name = name;
        this.resId = resId;
    }
}
