/*
 * Holds a chat option's type code together with either a count or a text. Each constructor sets
 * one of the two and leaves the other at its default, zero or null.
 */
package com.xp.im.ui.chat.option;

public class ChatOption {

    public static final int TYPE_TEXT = 0;
    public static final int TYPE_IMAGE = 1;
    public int type;
    public String text;
    public int count;

    public ChatOption(int type, int count) {
        this.type = type;
        this.count = count;
    }

    public ChatOption(int type, String text) {
        this.type = type;
        this.text = text;
    }
}
