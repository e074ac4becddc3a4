/*
 * Holds one row of game rule data as strings: an angle, a prize, a prize probability and a left
 * title. The left and value accessors are aliases, so setLeft and setPrize write the same prize
 * field, and setValue and setPrizeProbability write the same prizeProbability field. Either naming
 * reads back the last value written by either.
 */
package com.xp.im.model.bean;

public class BeanGameLuckRuleSetting {
    private String angle;
    // 游戏规则界面显示的数据
    private String leftTitle; // 标题

    public String getAngle() {
        return angle;
    }

    public void setAngle(String angle) {
        this.angle = angle;
    }

    private String prizeProbability;

    public String getPrizeProbability() {
        return prizeProbability;
    }

    public void setPrizeProbability(String prizeProbability) {
        this.prizeProbability = prizeProbability;
    }

    private String prize;

    public String getPrize() {
        return prize;
    }

    public void setPrize(String prize) {
        this.prize = prize;
    }

    // 游戏规则界面显示的数据

    public void setLeft(String left) {
        // There is no separate left field, so this overwrites whatever setPrize stored, and
        // getPrize returns it.
        setPrize(left);
    }

    public void setValue(String value) {
        // Same aliasing as setLeft: a later setPrizeProbability call replaces this value.
        setPrizeProbability(value);
    }

    public String getLeft() {
        return getPrize();
    }

    public String getValue() {
        return getPrizeProbability();
    }

    public String getLeftTitle() {
        return leftTitle;
    }

    public void setLeftTitle(String leftTitle) {
        this.leftTitle = leftTitle;
    }
}
