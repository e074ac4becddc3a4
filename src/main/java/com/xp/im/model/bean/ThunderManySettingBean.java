/*
 * Holds one row of the game settings list: a title on the left and its value.
 */
package com.xp.im.model.bean;

/**
 * 游戏设置列表的一行：标题和值
 */
public class ThunderManySettingBean {

    private String left;
    private String value;

    public ThunderManySettingBean() {
    }

    /**
     * Sets only the title, so the value stays null until setValue is called.
     */
    public ThunderManySettingBean(String left) {
        this.left = left;
    }

    public String getLeft() {
        return left;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
