/*
 * Presence modes, each paired with a status string resource and a status icon resource; offline
 * has no icon and uses -1. toString returns the constant name, so fromString(mode.toString())
 * gives the same mode back. Any other text makes valueOf throw IllegalArgumentException.
 */
package com.xp.im.xmpp;

import com.xp.im.R;

public enum PresenceMode {
    offline(R.string.status_offline, -1),
    dnd(R.string.status_dnd, R.mipmap.status_shield),
    xa(R.string.status_xa, R.mipmap.status_invisible),
    away(R.string.status_away, R.mipmap.status_leave),
    available(R.string.status_online, R.mipmap.status_online),
    chat(R.string.status_chat, R.mipmap.status_qme);

    private final int textId;
    private final int drawableId;

    PresenceMode(int textId, int drawableId) {
        this.textId = textId;
        this.drawableId = drawableId;
    }

    public int getTextId() {
        return textId;
    }

    public int getDrawableId() {
        return drawableId;
    }

    @Override
    public String toString() {
        return name();
    }

    public static PresenceMode fromString(String status) {
        return valueOf(status);
    }
}
