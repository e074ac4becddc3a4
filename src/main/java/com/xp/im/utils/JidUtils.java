package com.xp.im.utils;

/**
 * Jid parts.
 */
public class JidUtils {
    /** The room name of a group jid ("room@conference..." gives "room"). */
    public static String toRoomName(String jid) {
        return CommonUtils.getNameFromJid(jid);
    }
}
