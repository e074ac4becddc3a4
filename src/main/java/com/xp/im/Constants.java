package com.xp.im;

/**
 * Game and room constants.
 */
public class Constants {
    /** A room jid is the room name followed by this suffix. */
    public static final String ROOM_JID_SUFFIX = AppConstants.MUC_DOMAIN_SUFFIX;
    /** Red packet types of the cow (niuniu) and mine sweeping games. */
    public static final String ENVE_NIUNIU_TYPE = AppConstants.OPTION_2;
    public static final String ENVE_MINE_SWEEPING_TYPE = AppConstants.OPTION_1;
}
