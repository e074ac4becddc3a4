/*
 * Pairs an icon resource id with a title resource id, both fixed through the constructor and
 * reachable as public fields.
 */
package com.xp.im.model.bean;

public class BeanChatMoreKeyboard {

    public int iconResId;
    public int titleResId;

    public BeanChatMoreKeyboard(int iconResId, int titleResId) {
        this.iconResId = iconResId;
        this.titleResId = titleResId;
    }
}
