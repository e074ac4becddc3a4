/*
 * Plain holder pairing a string id with a string name; the setters store each value unchecked.
 */
package com.xp.im.model.bean;

/**
 * 猜赔率游戏类型
 */
public class BeanGameLuckType {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
