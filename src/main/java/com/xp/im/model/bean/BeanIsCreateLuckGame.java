/*
 * Holds one group game setting as five strings: id, name, type, state and way. Each has a getter
 * and a setter that store the value exactly as given, with no parsing, defaults or checks, so
 * every field stays null until it is set.
 */
package com.xp.im.model.bean;

/**
 * 群内快速猜赔率游戏设置
 */
public class BeanIsCreateLuckGame {

    private String id;
    private String name;
    private String type;
    private String state;
    private String way;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getWay() {
        return way;
    }

    public void setWay(String way) {
        this.way = way;
    }
}
