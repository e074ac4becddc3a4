/*
 * Groups constant values; the nested Permission class holds the push receive permission name.
 */
package com.xp.im;

public final class PushConstants {

    /**
     * 接收Push消息的权限。
     */
    public static final class Permission {

        public static final String RECEIVE_PERMISSION = "com.xp.im.permission.MIPUSH_RECEIVE";

    }
}
